package com.mitalio.utility;

public class Constant {
    public static final String BASEPaytm_URL = "https://payments.example/school/Paytm_api/";
    public static final String BASE_URL = "https://rides.example/mobile_app/admin/Api/DriverApi/";
    public static final String Updarelatlon_URL = "https://rides.example/mobile_app/admin/Api/Updarelatlon/";
    public static final String Terms_Condition_URL = "https://rides.example/mobile_app/admin/terms_condition";
    public static final String Privacy_Policy_URL = "https://rides.example/mobile_app/admin/privacy_policy";

    public interface URL {
        String UploadDocument = BASE_URL + "UploadDocument";
    }

    /**
     * With the system property movteam.server set (for example http://127.0.0.1:8080/), the
     * scheme and host of url are replaced by it; otherwise url is returned as it is.
     */
    public static String server(String url) {
        String root = System.getProperty("movteam.server");
        return root == null ? url : url.replaceFirst("^https?://[^/]+/", root);
    }
}
