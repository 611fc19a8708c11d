/*
 * Holds one stored profile in memory and owns the SQL that creates and drops its table. Each field
 * maps to the TEXT column of the same name, and the accessors only read and write those fields.
 */
package com.mitalio.movteam.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * One row of the UserProfile table, keyed by user_id.
 */
public class UserProfileModel {
    /**
     * Primary key: the table can't hold two rows with the same id.
     */
    private String user_id;
    private String email;
    private String contact;
    private String name;
    private String image;
    private String last_name;
    /**
     * shop_name, shop_address, referal_number and business_type are columns too, but LoginActivity
     * sets none of these four.
     */
    private String shop_name;
    private String shop_address;
    private String user_type;
    private String referal_number;
    private String business_type;

    /**
     * IF NOT EXISTS lets this run on every open without failing when the table is already there.
     * It never alters an existing table, so a new column also needs the table dropped and created
     * again.
     */
    public static void creteTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS UserProfile (user_id TEXT PRIMARY KEY, email TEXT, contact TEXT, name TEXT, image TEXT, last_name TEXT, shop_name TEXT, shop_address TEXT, user_type TEXT, referal_number TEXT, business_type TEXT)");
    }

    public static void dropTable(SQLiteDatabase db) {
        // Deletes every stored profile along with the table. creteTable must run again before the
        // next read or write.
        db.execSQL("DROP TABLE IF EXISTS UserProfile");
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getReferal_number() {
        return referal_number;
    }

    public void setReferal_number(String referal_number) {
        this.referal_number = referal_number;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }
}
