/*
 * Keeps a set of string values in the app's default SharedPreferences, each kept as a key constant
 * with a getter and a saver. Every accessor goes through getInstance, which fetches the
 * preferences object once and caches it in a static field that all methods share. Getters return
 * an empty string for a key that was never saved, so callers cannot tell an unset value from one
 * saved as empty. Savers use apply, which updates the in-memory copy at once and writes to disk
 * later.
 */
package com.mitalio.utility;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitalio.movteam.MyApplication;

/*
 * This class deals with all saved data in preferences.
 */
public class SavedData {
    /**
     * Cached preferences object, null until the first getInstance call and then reused by every
     * getter and saver in the class.
     */
    static SharedPreferences prefs;

    /**
     * The first call creates the preferences object from MyApplication.getInstance() and stores
     * it, and later calls return that same object, so callers never need to hold a Context
     * themselves.
     */
    public static SharedPreferences getInstance() {
        if (prefs == null) {
            // The default preferences file is shared by the whole package, so every key string in
            // this class lives in one namespace and must stay distinct from the others.
            prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());

        }
        return prefs;
    }

    /**
     * The key strings, not the constant names, are what gets written to storage, so renaming a
     * string leaves values saved under the old key unreachable.
     */
    private static final String FCM_ID = "fcm_id";

    public static String getFCM_ID() {
        // The empty-string default is also what callers get after a value was removed, so an empty
        // result means either "never saved" or "cleared".
        return getInstance().getString(FCM_ID, "");
    }

    public static void saveFCM_ID(String fcm_id) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(FCM_ID, fcm_id);
        // apply returns without waiting for the disk write, and a read right after it in the same
        // process already sees the new value from memory.
        editor.apply();
    }


    /**
     * The constant keeps its name as written, and the stored key is "userName".
     */
    private static final String USerName = "userName";


    public static String getUSerName() {
        return getInstance().getString(USerName, "");
    }

    public static void saveUserName(String USerName1) {
        SharedPreferences.Editor editor = getInstance().edit();
        // Passing null here removes the key, and getUSerName then returns the empty default.
        editor.putString(USerName, USerName1);
        editor.apply();
    }


    private static final String userImage = "userImage";


    public static String getUserImage() {
        return getInstance().getString(userImage, "");
    }

    public static void saveUserImage(String Image) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(userImage, Image);
        editor.apply();
    }

    private static final String MOBILE_NUM = "mobile";

    public static String getMobileNum() {
        return getInstance().getString(MOBILE_NUM, "");
    }

    public static void saveMobileNum(String mobile) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(MOBILE_NUM, mobile);
        editor.apply();
    }

    private static final String Longitude = "Longitude";


    /**
     * Coordinates are stored and returned as text, so a caller must parse the value and handle the
     * empty default before using it as a number.
     */
    public static String getLongitude() {
        return getInstance().getString(Longitude, "");
    }

    public static void saveLongitude(String Longitude1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Longitude, Longitude1);
        editor.apply();
    }


    /**
     * Keys are case-sensitive, so this one is lowercase "latitude" while the longitude key above
     * is capitalized, and each must be looked up with exactly its own spelling.
     */
    private static final String Latitude = "latitude";

    public static String getLatitude() {
        return getInstance().getString(Latitude, "");
    }

    public static void saveLatitude(String Latitude1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Latitude, Latitude1);
        editor.apply();
    }

    /**
     * Stored under "Address" with a capital letter, separate from any lowercase "address" key.
     */
    private static final String Address = "Address";

    public static String getAddress() {
        return getInstance().getString(Address, "");
    }

    public static void saveAddress(String Address1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Address, Address1);
        editor.apply();
    }


    /**
     * The user id is kept as a string, and the empty default stands for no saved id.
     */
    private static final String USERID = "userID";


    public static String getuserId() {
        return getInstance().getString(USERID, "");
    }

    public static void saveuserId(String userId) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(USERID, userId);
        editor.apply();
    }


    private static final String USERCONTACT = "userContact";


    public static String getuserContact() {
        return getInstance().getString(USERCONTACT, "");
    }

    public static void saveuserContact(String userContact1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(USERCONTACT, userContact1);
        editor.apply();
    }


    /**
     * getChekcData and saveCheckData have different spellings but both use this one key, so they
     * read and write the same value.
     */
    private static final String CHEKC_DATA = "CHEKC_DATA";


    public static String getChekcData() {
        return getInstance().getString(CHEKC_DATA, "");
    }

    public static void saveCheckData(String CHEKC_DATA1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(CHEKC_DATA, CHEKC_DATA1);
        editor.apply();
    }

    private static final String EMAIL = "email";


    public static String getEmail() {
        return getInstance().getString(EMAIL, "");
    }

    public static void saveEmail(String email) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(EMAIL, email);
        editor.apply();
    }

    private static final String CITY = "city";


    public static String getCity() {
        return getInstance().getString(CITY, "");
    }

    public static void saveCity(String City) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(CITY, City);
        editor.apply();
    }

    /**
     * The stored key is the generic "status", so any other code that writes "status" into the
     * default preferences overwrites this value.
     */
    private static final String Driver_Status = "status";


    public static String getDriver_Status() {
        return getInstance().getString(Driver_Status, "");
    }

    public static void saveDriver_Status(String Status) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Driver_Status, Status);
        editor.apply();
    }

    /**
     * Whatever string a caller saves here comes back unchanged, and no list of allowed values is
     * checked in this class.
     */
    private static final String Current_Page = "current_page";


    public static String getCurrent_Page() {
        return getInstance().getString(Current_Page, "");
    }

    public static void saveCurrent_Page(String Current_Page1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Current_Page, Current_Page1);
        editor.apply();
    }

    private static final String Upload_Document = "UploadDocument";

    public static String getUpload_Document() {
        return getInstance().getString(Upload_Document, "");
    }

    public static void saveUpload_Document(String Upload_Document1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Upload_Document, Upload_Document1);
        editor.apply();
    }

    private static final String Register = "Register";


    public static String getRegister() {
        return getInstance().getString(Register, "");
    }

    public static void saveRegister(String Register1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Register, Register1);
        editor.apply();
    }

    /**
     * Paired with the next key: both are plain strings, and this class does not keep them in step
     * with each other.
     */
    private static final String Ride_Status = "Ride_Status";


    public static String getRide_Status() {
        return getInstance().getString(Ride_Status, "");
    }

    public static void saveRide_Status(String Ride_Status1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Ride_Status, Ride_Status1);
        editor.apply();
    }

    /**
     * The stored key is "Ride_result" with a lowercase r, which differs from the constant's
     * spelling.
     */
    private static final String Ride_Result = "Ride_result";


    public static String getRide_Result() {
        return getInstance().getString(Ride_Result, "");
    }

    public static void saveRide_Result(String Ride_result) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Ride_Result, Ride_result);
        editor.apply();
    }

    private static final String Commercial = "Commercial";


    /**
     * Despite the "_Result" in its name, this getter reads the "Commercial" key that
     * saveCommercial writes.
     */
    public static String getCommercial_Result() {
        return getInstance().getString(Commercial, "");
    }

    public static void saveCommercial(String Commercial1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Commercial, Commercial1);
        editor.apply();
    }

    /**
     * This key and the vehicle, card and permit keys that follow each store one string per user,
     * with no check on its format.
     */
    private static final String Vehicle_insurance = "Vehicle_insurance";


    public static String getVehicle_insurance() {
        return getInstance().getString(Vehicle_insurance, "");
    }

    public static void saveVehicle_insurance(String Vehicle_insurance1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Vehicle_insurance, Vehicle_insurance1);
        editor.apply();
    }


    private static final String Vehicle_registration = "Vehicle_registration";


    public static String getVehicle_registration() {
        return getInstance().getString(Vehicle_registration, "");
    }

    public static void saveVehicle_registration(String Vehicle_registration1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Vehicle_registration, Vehicle_registration1);
        editor.apply();
    }

    /**
     * Stored under lowercase "pan_card", unlike the capitalized keys around it.
     */
    private static final String Pan_card = "pan_card";


    public static String getPan_card() {
        return getInstance().getString(Pan_card, "");
    }

    public static void savePan_card(String Pan_card1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Pan_card, Pan_card1);
        editor.apply();
    }

    private static final String Vehicle_permit = "Vehicle_permit";


    public static String getVehicle_permit() {
        return getInstance().getString(Vehicle_permit, "");
    }

    public static void saveVehicle_permit(String Vehicle_permit1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Vehicle_permit, Vehicle_permit1);
        editor.apply();
    }


    private static final String Adhar_card = "Adhar_card";


    public static String getAdhar_card() {
        return getInstance().getString(Adhar_card, "");
    }

    /**
     * Like every saver here, this overwrites any earlier value under the same key, and the last
     * apply to run wins.
     */
    public static void saveAdhar_card(String Adhar_card1) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(Adhar_card, Adhar_card1);
        editor.apply();
    }
}
