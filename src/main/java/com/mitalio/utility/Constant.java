package com.mitalio.utility;

public class Constant {
    public static final String BASEPaytm_URL = "http://payments.example/school/Paytm_api/";
    public static final String BASE_URL = "http://rides.example/mobile_app/admin/Api/DriverApi/";
    public static final String Updarelatlon_URL = "http://rides.example/mobile_app/admin/Api/Updarelatlon/";

    public interface URL {
        String UploadDocument = BASE_URL + "UploadDocument";
    }
}
