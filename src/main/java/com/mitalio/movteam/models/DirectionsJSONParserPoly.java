/*
 * Turns a routing response held in a JSONObject into lists of points. parse walks routes, then
 * legs, then steps, and passes each step's encoded polyline string to decodePoly. Every decoded
 * coordinate is appended, as a map with "lat" and "lng" strings, to one flat path per route. The
 * distance and duration text recorded while walking legs is what getDistance and getDuration
 * return, so those getters hold values only after parse has run.
 */
package com.mitalio.movteam.models;

import com.google.android.gms.maps.model.LatLng;
import com.mitalio.utility.ErrorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsJSONParserPoly {



    /**
     * Overwritten for every leg, so after parse it holds the text of the last leg of the last
     * route, and null before parse.
     */
    private String FinalDistance;
    private String Finalduration;

    public List<List<HashMap<String, String>>> parse(JSONObject jObject){



        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String,String>>>() ;
        JSONArray jRoutes = null;
        JSONArray jLegs = null;
        JSONArray jSteps = null;


        try {

            jRoutes = jObject.getJSONArray("routes");

            for(int i=0;i<jRoutes.length();i++){
                jLegs = ( (JSONObject)jRoutes.get(i)).getJSONArray("legs");
                List path = new ArrayList<HashMap<String, String>>();


                for(int j=0;j<jLegs.length();j++){

                    FinalDistance = ((JSONObject) jLegs.get(j)).getJSONObject("distance").getString("text");
                    ErrorMessage.E("FinalDistance"+FinalDistance);

                    Finalduration = ((JSONObject) jLegs.get(j)).getJSONObject("duration").getString("text");
                    ErrorMessage.E("Finalduration"+Finalduration);


                    jSteps = ( (JSONObject)jLegs.get(j)).getJSONArray("steps");


                    for(int k=0;k<jSteps.length();k++){
                        // Each step's polyline.points string; a missing key throws, which ends
                        // parsing through the catch blocks below.
                        String polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");




                        List<LatLng> list = decodePoly(polyline);

                        for(int l=0;l<list.size();l++){
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(list.get(l).latitude) );
                            hm.put("lng", Double.toString(list.get(l).longitude) );
                            path.add(hm);
                        }

                    }

                }
                routes.add(path);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }


        return routes;
    }

    // Decodes an encoded polyline string into a list of coordinates
    private List<LatLng> decodePoly(final String encodedPath) {
        // Each coordinate is stored as a signed difference from the previous one, in units of 1e-5
        // degrees, split into 5-bit chunks offset by 63; lat and lng accumulate those differences.
        final int len = encodedPath.length();
        final List<LatLng> path = new ArrayList<LatLng>();
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int result = 0;
            int shift = 0;
            int b;
            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit marks a negative value: 'A' gives result=2 and adds 1, while 'B'
            // gives result=3 and adds ~1 = -2.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            shift = 0;
            result = 0;
            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            // Example: "A?" yields lat 1 and lng 0, so the point is (0.00001, 0); input whose
            // characters run out in the middle of a number throws from charAt.
            path.add(new LatLng((double) lat / 1E5, (double) lng / 1E5));
        }


        return path;
    }
    public String getDistance() {
        return FinalDistance;
    }

    public String getDuration() {
        return Finalduration;
    }



}
