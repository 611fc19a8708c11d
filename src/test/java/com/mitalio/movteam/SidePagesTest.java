/*
 * Drives the app's side screens under Robolectric: each test builds a dashboard for a stored
 * driver, picks a drawer item, and follows the started intents into ride history, a booking's
 * page, help and about, checking the texts shown and the intents sent. Each server reply is given
 * with answer before the screen that makes that call opens, and request reads the call back for
 * checks.
 */
package com.mitalio.movteam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;
import com.mitalio.utility.SavedData;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20 and 21: ride history and a booking's page, help, about and the web pages. */
public class SidePagesTest extends AppTest {

    /** The device's geocoder backend, which Robolectric lacks: names any point "Head Office". */
    @Implements(Geocoder.class)
    public static class OfficeGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            // The help test expects this one line both as the office marker's title and in
            // SavedData.getAddress.
            address.setAddressLine(0, "Head Office");
            return Collections.singletonList(address);
        }
    }

    /**
     * Holds one booking; total_amount 287.70 is the sum of fare 200, gst_amount 13.70,
     * total_min_charge 24 and base_fare 50, and the booking page must show it as "₹ 287.70".
     */
    static final String RIDE = "{\"id\":\"501\",\"customer_name\":\"Meena Shah\",\"profile_img\":\"\",\"from_place\":\"City Railway Station\","
            + "\"to_place\":\"Tech Park Gate 2\",\"booking_date\":\"16 Dec 2026\",\"travling_distance\":\"5.2 km\",\"travling_time\":\"12 mins\","
            + "\"fare\":\"200\",\"gst_amount\":\"13.70\",\"total_min_charge\":\"24\",\"ago\":\"2 hours ago\",\"total_amount\":\"287.70\","
            + "\"base_fare\":\"50\",\"payment_method\":\"Cash\"}";

    /**
     * Setting up the activity makes the per_day_count call, so its zero-count reply must be given
     * first; the request afterwards reads that call back.
     */
    private DashboardActivity dashboard() throws Exception {
        storeDriver("101", "Ravi");
        SavedData.saveUpload_Document("AllDone");
        answer("per_day_count", "{\"status\":200,\"booking_count\":\"0\",\"total_count\":\"0\"}");
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        request("per_day_count");
        return dashboard;
    }

    /**
     * Runs the drawer entry's handler directly, as a tap on that menu item would.
     */
    private static void choose(DashboardActivity dashboard, int item) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void historyListsRidesAndARowOpensItsPage() throws Exception {
        DashboardActivity dashboard = dashboard();
        choose(dashboard, R.id.nav_history);
        // The reply is given after the drawer choice but before open, because the history screen
        // makes this call as it starts.
        answer("BookingHistory", "{\"status\":200,\"array_data\":[" + RIDE + "]}");
        Order_HistoryActivity history = open(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("101", request("BookingHistory").get("token"));
        RecyclerView list = history.recyclerView;
        // Rows can be read only after the reply has set an adapter.
        waitFor(() -> list.getAdapter() != null);
        // A RecyclerView binds rows only during a layout pass, and Robolectric runs none on its
        // own; an exact 1000 by 2000 measure and layout makes row 0 exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("Meena Shah", ((TextView) row.findViewById(R.id.authore_tv)).getText().toString());
        assertEquals("City Railway Station", ((TextView) row.findViewById(R.id.pick_up_tv)).getText().toString());
        assertEquals("Tech Park Gate 2", ((TextView) row.findViewById(R.id.drop_location_tv)).getText().toString());

        click(row);
        BookingDescribtionActivity booking = open(shadowOf(history).getNextStartedActivity());
        assertEquals("City Railway Station", booking.pickUpTv.getText().toString());
        assertEquals("Tech Park Gate 2", booking.dropUpTv.getText().toString());
        assertEquals("\u20B9 287.70", booking.totalAmountTv.getText().toString());
        click(booking.sendInvoiceBtn);
        assertEquals("DashboardActivity", started(booking));
    }

    @Test
    public void historyShowsTheServersRefusal() throws Exception {
        storeDriver("101", "Ravi");
        answer("BookingHistory", "{\"status\":404,\"message\":\"Unknown driver\"}");
        // No dashboard here: the history screen opens on its own, and the 404 reply's message must
        // appear as a toast.
        Robolectric.setupActivity(Order_HistoryActivity.class);
        waitFor(() -> "Unknown driver".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(shadows = OfficeGeocoder.class)
    public void helpCallsMailsAndShowsTheOffice() throws Exception {
        DashboardActivity dashboard = dashboard();
        choose(dashboard, R.id.nav_help);
        HelpActivity help = open(shadowOf(dashboard).getNextStartedActivity());
        click(help.callImg);
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:5550100000", call.getDataString());
        click(help.mailImg);
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The one-slot array lets the lambda hand the map out; the fragment posts the callback to
        // the main looper, so map[0] stays null until the idle below runs it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) help.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Head Office", map[0].getMarkers().get(0).getTitle());
        assertEquals(12.3456789, map[0].getCameraTarget().latitude, 1e-9);
        assertEquals(17, map[0].getZoom(), 0);
        assertEquals("Head Office", SavedData.getAddress());
    }

    @Test
    public void aboutOpensTheTermsAndPrivacyPages() throws Exception {
        DashboardActivity dashboard = dashboard();
        choose(dashboard, R.id.nav_terms_condition);
        AboutActivity about = open(shadowOf(dashboard).getNextStartedActivity());
        click(about.termsConditionTv);
        WebActivity web = open(shadowOf(about).getNextStartedActivity());
        // Both URLs come from server.url, so they match whatever port the test server was given.
        assertEquals(server.url("/mobile_app/admin/terms_condition").toString(), shadowOf(web.webView).getLastLoadedUrl());
        click(about.privacyPolicyTv);
        web = open(shadowOf(about).getNextStartedActivity());
        assertEquals(server.url("/mobile_app/admin/privacy_policy").toString(), shadowOf(web.webView).getLastLoadedUrl());
    }
}
