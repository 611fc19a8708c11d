/*
 * Declares the HTTP endpoints for Retrofit, which builds an implementation from this interface;
 * each path is resolved against the base URL given to the Retrofit builder. Form-encoded methods
 * send @Field values as key=value pairs, and multipart methods send each @Part as its own body
 * section. Every method returns a Call<ResponseBody> that does nothing until execute or enqueue is
 * called and runs once. It hands back the raw body, so the caller must parse the JSON and close
 * the body.
 */
package com.mitalio.utility;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LoadInterface {


    @FormUrlEncoded
    @POST("UpdateProfile1")
    Call<ResponseBody> updateProfile_withoutimage(@Field("first_name") String mName, @Field("last_name") String mLast_Name, @Field("mobile") String mMobile,
                                                  @Field("email") String mEmail, @Field("token") String mLogin_Token, @Field("device_id") String FcmToken);


    /**
     * Text parts need RequestBody values; the unnamed file part must be a MultipartBody.Part that
     * already carries its form name and file name.
     */
    @Multipart
    @POST("UpdateProfile1")
    Call<ResponseBody> updateProfile(@Part("first_name") RequestBody mName, @Part("last_name") RequestBody mLast_Name, @Part("mobile") RequestBody mMobile,
                                     @Part("email") RequestBody mEmail, @Part("token") RequestBody mLogin_Token, @Part("device_id") RequestBody FcmToken, @Part MultipartBody.Part file);





    /**
     * Field keys are sent exactly as written, so they must match what the server reads.
     */
    @FormUrlEncoded
    @POST("registeruser")
    Call<ResponseBody> userRagistration(@Field("first_name") String mName, @Field("last_name") String mLast_Name, @Field("mobile") String mMobile,
                                        @Field("email") String mEmail, @Field("password") String mPassword, @Field("device_id") String FcmToken);


    @FormUrlEncoded
    @POST("userlogin")
    Call<ResponseBody> user_login(@Field("email") String mEmail, @Field("password") String pasword, @Field("device_id") String FcmToken);

    /**
     * GET requests here take no parameters, so the path alone picks the data.
     */
    @GET("getcategory")
    Call<ResponseBody> getcategory();

    @GET("getservicetype")
    Call<ResponseBody> getservicetype();

    /**
     * The FCM token goes under device_id, the same key that registration and login use.
     */
    @FormUrlEncoded
    @POST("UpdateFcmToken")
    Call<ResponseBody> UpdateFcmToken(@Field("user_type") String user_type, @Field("token") String mLogin_token, @Field("device_id") String fcm_tokwn);


    /**
     * The path ends in .php; being relative like the others, it resolves against whichever base
     * URL the Retrofit instance was built with.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<ResponseBody> generateChecksum(@Field("order_id") String order_id, @Field("cust_id") String cust_id, @Field("amount") String amount, @Field("CHANNEL_ID") String CHANNEL_ID);

    @GET("sale_status_history")
    Call<ResponseBody> sale_status_history();

    @FormUrlEncoded
    @POST("forgat_pass")
    Call<ResponseBody> forgat_pass(@Field("email") String mEmail);

    @FormUrlEncoded
    @POST("get_model")
    Call<ResponseBody> get_model(@Field("company_id") String company_id);

    @GET("getcompany")
    Call<ResponseBody> getcompany();

    @GET("getcity")
    Call<ResponseBody> getcity();


    /**
     * All four ids go as separate form fields; passing null for one omits that key from the
     * request.
     */
    @FormUrlEncoded
    @POST("getservicebyid")
    Call<ResponseBody> getservicebyid(
            @Field("city_id") String city_id,
            @Field("model_id") String model_id,
            @Field("company_id") String company_id,
            @Field("service_cat") String service_cat
    );


    /**
     * The Java name differs from the path: calling front_page posts to course_list.
     */
    @FormUrlEncoded
    @POST("course_list")
    Call<ResponseBody> front_page(@Field("token") String mId);

    /**
     * The key is "lavel_id", not level_id; the server receives whatever string is written here.
     */
    @FormUrlEncoded
    @POST("paper_list")
    Call<ResponseBody> paper_list(@Field("course_id") String mCoures_Id, @Field("lavel_id") String mLevel_id, @Field("token") String mLogin_Token);


    @FormUrlEncoded
    @POST("subject_list")
    Call<ResponseBody> subject_list(@Field("course_id") String mCoures_Id, @Field("lavel_id") String mLevel_id, @Field("paper_id") String mPaper_Id, @Field("token") String mLogin_Token);


   /**
    * Nine form fields go in one POST; amounts and percentages travel as strings, so formatting
    * them is up to the caller.
    */
   @FormUrlEncoded
    @POST("course_order")
    Call<ResponseBody> course_order(@Field("course_id") String mCoures_Id,
                                    @Field("token") String mLogin_Token,
                                    @Field("payment_method") String mPayment_Method,
                                    @Field("tranjection_id") String mTranjection_Id,
                                    @Field("paid_amount") String mPaid_Amount,
                                    @Field("coupon_discount_per") String mCoupon_discount_per,
                                    @Field("discounted_price") String mDiscounted_price,
                                    @Field("coupon_name") String mCoupon_Name,
                                    @Field("total_price") String mTotal_Price

   );


    /**
     * Takes the same four identifiers as subject_list, plus subject_id.
     */
    @FormUrlEncoded
    @POST("url_list")
    Call<ResponseBody> url_list(@Field("course_id") String mCoures_Id, @Field("lavel_id") String mLevel_id,
                                @Field("paper_id") String mPaper_Id,@Field("subject_id") String mSubject_Id, @Field("token") String mLogin_Token);

    /**
     * Like user_noti and front_page, this posts the login token alone under the key token.
     */
    @FormUrlEncoded
    @POST("per_day_count")
    Call<ResponseBody> per_day_count(@Field("token") String mId);


    @FormUrlEncoded
    @POST("user_noti")
    Call<ResponseBody> user_noti(@Field("token") String mId);

    /**
     * myOrder posts to course_history_by_user; the method name is not the path.
     */
    @FormUrlEncoded
    @POST("course_history_by_user")
    Call<ResponseBody> myOrder(@Field("token") String mLogin_Token);

    @FormUrlEncoded
    @POST("user_history")
    Call<ResponseBody> user_history(@Field("token") String mLogin_Token);

    /**
     * Cart calls use the key auth_token, while most course calls use token, so each method must
     * keep its own key.
     */
    @FormUrlEncoded
    @POST("add_to_cart")
    Call<ResponseBody> add_to_cart(@Field("auth_token") String mAuth_Token, @Field("product_id") String mProduct_Id,
                                   @Field("quantity") String mQuntity);

      @FormUrlEncoded
    @POST("getCartByUserId")
    Call<ResponseBody> getCartByUserId(@Field("auth_token") String mAuth_Token);


    /**
     * editaddress sends these same four keys and adds address_id.
     */
    @FormUrlEncoded
    @POST("add_address")
    Call<ResponseBody> add_address(@Field("address_var") String mAddress_Var,  @Field("latitude_var") String mLattitude_Var,
                                   @Field("longitude_var") String mLongitude_Var,
                                   @Field("auth_token_var") String mAuth_Token_Var);

    /**
     * This call sends transaction_id, while course_order sends tranjection_id; each key goes to
     * the server exactly as spelled.
     */
    @FormUrlEncoded
    @POST("confirmOrder")
    Call<ResponseBody> confirmOrder(@Field("auth_token") String mAuth_Token,
                                   @Field("payment_method") String mPayment_Method,
                                   @Field("transaction_id") String mTransaction_Id,
                                   @Field("address") String mAddress,
                                    @Field("delivery_time") String mDelevery_Time

           );

    /**
     * Only coupon_name is sent; course_order takes the coupon results as separate fields.
     */
    @FormUrlEncoded
    @POST("checkCoupon")
    Call<ResponseBody> checkCoupon(@Field("coupon_name") String mCoupon_name);

    @GET("listCoupon")
    Call<ResponseBody> listCoupon();

    @FormUrlEncoded
    @POST("editaddress")
    Call<ResponseBody> editaddress(@Field("address_id") String mAddress_ID,
                                   @Field("address_var") String mAddress_Var,
                                   @Field("latitude_var") String mLattitude_Var,
                                   @Field("longitude_var") String mLongitude_Var,
                                   @Field("auth_token_var") String mAuth_Token_Var);

    @FormUrlEncoded
    @POST("deleteAddress")
    Call<ResponseBody> deleteAddress(@Field("address_id") String mAddress_ID);

    /**
     * Removes by auth_token and product_id; unlike add_to_cart, it sends no quantity.
     */
    @FormUrlEncoded
    @POST("RemoveToCart")
    Call<ResponseBody> RemoveToCart(@Field("auth_token") String mAuth_token,
                                    @Field("product_id") String mProduct_ID);


    @FormUrlEncoded
    @POST("Get_address")
    Call<ResponseBody> Get_address(@Field("auth_token") String mAuth_token);

    @FormUrlEncoded
    @POST("EmptyCart")
    Call<ResponseBody> EmptyCart(@Field("auth_token") String mAuth_token);


    /**
     * Uses token rather than auth_token, unlike the other product and cart calls around it.
     */
    @FormUrlEncoded
    @POST("productDetails")
    Call<ResponseBody> productDetails(@Field("token") String mToken,
                                      @Field("product_id") String mProduct_ID);

    @FormUrlEncoded
    @POST("reviewProduct")
    Call<ResponseBody> reviewProduct(@Field("auth_token") String mAuth_token,
                                      @Field("product_id") String mProduct_ID,
                                     @Field("review") String mReview,
                                     @Field("rating") String mRating);


    /**
     * Location is sent as strings under the keys lat and long; longs is only the Java parameter
     * name.
     */
    @FormUrlEncoded
    @POST("DriverLogin")
    Call<ResponseBody> login( @Field("contact") String mContact,
                              @Field("device_id") String device_id,
                              @Field("device_type") String device_type,
                              @Field("lat") String lat,
                              @Field("long") String longs
    );

    /**
     * Sends the same lat and long keys as login, plus user_type and token.
     */
    @FormUrlEncoded
    @POST("updatelatlon")
    Call<ResponseBody> updatelatlon( @Field("user_type") String user_type,
                                     @Field("token") String token,
                                     @Field("lat") String lat,
                                     @Field("long") String longs
    );



    /**
     * This call uses the key deviceId, while login and registration use device_id.
     */
    @FormUrlEncoded
    @POST("makeBusyFreeByDriverId")
    Call<ResponseBody> makeBusyFreeByDriverId( @Field("token") String mToken_,
                                           @Field("is_free") String mIs_free_,
                                           @Field("deviceId") String mDevice_id_
    );


    /**
     * Only booking_id is sent; DriverAcceptRejectOrder also sends driver_id and approval_status.
     */
    @FormUrlEncoded
    @POST("DriverRejectBooking")
    Call<ResponseBody> DriverRejectBooking(
            @Field("booking_id") String booking_id
    );

    @FormUrlEncoded
    @POST("bookingOtp")
    Call<ResponseBody> bookingOtp(
            @Field("booking_id") String booking_id,
            @Field("otp") String otp,
            @Field("auth_token") String auth_token
    );

    @GET("assigncompleteServiceList")
    Call<ResponseBody> assigncompleteServiceList();


    /**
     * approval_status is sent as a free string; no allowed values are enforced on this side.
     */
    @FormUrlEncoded
    @POST("DriverAcceptRejectOrder")
    Call<ResponseBody> DriverAcceptRejectOrder(
            @Field("booking_id") String booking_id,
            @Field("driver_id") String driver_id,
            @Field("approval_status") String approval_status
    );


    /**
     * Coordinates, distance and duration are all strings, so their units and format are whatever
     * the caller passes.
     */
    @FormUrlEncoded
    @POST("CompleteTrip")
    Call<ResponseBody> CompleteTrip(
            @Field("driver_id") String driver_id,
            @Field("booking_id") String booking_id,
            @Field("sourchPlace_lat") String sourchPlace_lat,
            @Field("sourchPlace_long") String sourchPlace_long,
            @Field("destinationPlace_lat") String destinationPlace_lat,
            @Field("destinationPlace_long") String destinationPlace_long,
            @Field("distance") String distance,
            @Field("duration") String duration,
            @Field("destination_address") String destination_address

    );


    /**
     * Multipart: eight named text parts and one unnamed file part that must carry its own form
     * name.
     */
    @Multipart
    @POST("RegisterDriver")
    Call<ResponseBody> RegisterDriver_URL(

            @Part("driver_name") RequestBody mName_,
            @Part("last_name") RequestBody mLast_Name_,
            @Part("user_contact") RequestBody mMobile_,
            @Part("device_id") RequestBody mDevice_id_,
            @Part("device_type") RequestBody mDevice_type_,
            @Part("city") RequestBody mCity_,
            @Part("lat") RequestBody mlat_,
            @Part("long") RequestBody mlongs_,
            @Part MultipartBody.Part file


    );


    /**
     * Six unnamed file parts, each needing its own form name; if the Retrofit base URL is
     * Constant.BASE_URL, this reaches the same address as Constant.URL.UploadDocument.
     */
    @Multipart
    @POST("UploadDocument")
    Call<ResponseBody> UploadDocument(
            @Part("token") RequestBody mToken_,
            @Part MultipartBody.Part mVerhical_RC_,
            @Part MultipartBody.Part mCommercial_,
            @Part MultipartBody.Part mVerhical_insurance_,
            @Part MultipartBody.Part mVerhical_permit_,
            @Part MultipartBody.Part mPan_card_,
            @Part MultipartBody.Part mAdada_Card_

    );

   /**
    * Posts only the token; reading the returned history is left to the caller.
    */
   @FormUrlEncoded
    @POST("BookingHistory")
    Call<ResponseBody> BookingHistory(@Field("token") String mToken);





}
