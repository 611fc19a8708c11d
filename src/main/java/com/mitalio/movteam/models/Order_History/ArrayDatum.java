/*
 * Holds one record whose fields Gson fills from the JSON keys named in @SerializedName, with a
 * getter and setter for each field. Every value stays a String, amounts and distances included, so
 * parsing numbers is left to callers. Implementing Serializable lets the whole object go through
 * Java serialization, which works because every field is a String.
 */
package com.mitalio.movteam.models.Order_History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArrayDatum  implements Serializable {


    /**
     * Returns null when the JSON had no payment_method key, as every other getter here does for
     * its own key.
     */
    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    @SerializedName("payment_method")
    @Expose
    private String payment_method;

    /**
     * Kept as the raw text the server sends; no set of allowed values is checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * customer_name and profile_img bind to camel-case fields only through these annotations.
     */
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    @SerializedName("from_place")
    @Expose
    private String fromPlace;
    @SerializedName("to_place")
    @Expose
    private String toPlace;
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    /**
     * The JSON key is spelled "travling_distance" and must stay so to match incoming data; the
     * Java name can change freely while the annotation keeps the key.
     */
    @SerializedName("travling_distance")
    @Expose
    private String travlingDistance;
    @SerializedName("travling_time")
    @Expose
    private String travlingTime;
    /**
     * fare, gstAmount, totalMinCharge, totalAmount and base_fare are separate strings, and nothing
     * here checks that they add up.
     */
    @SerializedName("fare")
    @Expose
    private String fare;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    @SerializedName("total_min_charge")
    @Expose
    private String totalMinCharge;
    /**
     * Taken as sent; this class does not compute it from bookingDate.
     */
    @SerializedName("ago")
    @Expose
    private String ago;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("vehical_name")
    @Expose
    private String vehicalName;

    /**
     * Unlike most fields, its Java name equals the JSON key, hence the getBase_fare and
     * setBase_fare accessor names.
     */
    @SerializedName("base_fare")
    @Expose
    private String base_fare;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    public String getToPlace() {
        return toPlace;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getTravlingDistance() {
        return travlingDistance;
    }

    public void setTravlingDistance(String travlingDistance) {
        this.travlingDistance = travlingDistance;
    }

    public String getTravlingTime() {
        return travlingTime;
    }

    public void setTravlingTime(String travlingTime) {
        this.travlingTime = travlingTime;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(String gstAmount) {
        this.gstAmount = gstAmount;
    }

    public String getTotalMinCharge() {
        return totalMinCharge;
    }

    public void setTotalMinCharge(String totalMinCharge) {
        this.totalMinCharge = totalMinCharge;
    }

    public String getAgo() {
        return ago;
    }

    public void setAgo(String ago) {
        this.ago = ago;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVehicalName() {
        return vehicalName;
    }

    public void setVehicalName(String vehicalName) {
        this.vehicalName = vehicalName;
    }

    public String getBase_fare() {
        return base_fare;  
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }
}
