/*
 * Saves, lists and clears user profile rows in the UserProfile table through a DataManager. Each
 * public data method fetches its own connection into the shared db field, using open for writing
 * and read for reading, and closes it before returning, so callers need no open/close pairing.
 * Saving is an upsert keyed by user_id. The constructor also publishes itself as the static
 * instance that getInstance returns.
 */
package com.mitalio.movteam.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mitalio.utility.ErrorMessage;

import java.util.ArrayList;

public class UserProfileHelper {
    private static UserProfileHelper instance;
    private DataManager dm;
    private SQLiteDatabase db;
    Context cx;

    /**
     * Each construction overwrites the static instance, so getInstance returns the most recently
     * built helper.
     */
    public UserProfileHelper(Context context) {
        instance = this;
        this.cx = context;
        dm = new DataManager(context, DataManager.DATABASE_NAME, null, DataManager.DATABASE_VERSION);
    }

    /**
     * Reassigns the shared db field through read(), even when called from insertUserProfileModel,
     * whose following insert or update then runs on that connection.
     */
    private boolean isExist(UserProfileModel am) {
        read();
        String selectQuery = "select * from UserProfile where user_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(am.getUser_id())});
        // moveToFirst is true when at least one row has this user_id, and the cursor is closed on
        // both branches.
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;//exist
        } else {
            cursor.close();
            return false;//not exist
        }

    }

    /**
     * Returns null until the first helper has been constructed.
     */
    public static UserProfileHelper getInstance() {
        return instance;
    }

    public void open() {
        db = dm.getWritableDatabase();
    }

    public void close() {
        db.close();
    }

    public void read() {
        db = dm.getReadableDatabase();
    }

    /**
     * If a row with this user_id exists, its columns are overwritten, and otherwise a row is
     * added, so saving the same user_id twice updates the first row instead of adding another.
     */
    public void insertUserProfileModel(UserProfileModel data) {
        open();
        ContentValues cv = new ContentValues();
        cv.put("user_id", data.getUser_id());
        cv.put("email", data.getEmail());
        cv.put("contact", data.getContact());
        cv.put("name", data.getName());
        cv.put("image", data.getImage());
        cv.put("last_name", data.getLast_name());
        cv.put("shop_name", data.getShop_name());
        cv.put("shop_address", data.getShop_address());
        cv.put("user_type", data.getUser_type());
        cv.put("referal_number", data.getReferal_number());
        cv.put("business_type", data.getBusiness_type());

        if (!isExist(data)) {
            ErrorMessage.E("insert successfully");
            db.insert("UserProfile", null, cv);
        } else {
            ErrorMessage.E("update successfully" + data.getUser_id());
            db.update("UserProfile", cv, "user_id=?", new String[]{String.valueOf(data.getUser_id())});
        }
        close();
    }

    public ArrayList<UserProfileModel> getUserProfileModel() {
        ArrayList<UserProfileModel> arrayList = new ArrayList<>();
        read();
        Cursor cursor = db.rawQuery("select * from UserProfile", null);
        // An empty table skips the loop and returns an empty list; the do-while reads a row before
        // advancing, which is why the count check must come first.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                UserProfileModel data = new UserProfileModel();
                // Columns are looked up by name, so their order in the table does not matter here.
                data.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                data.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                data.setContact(cursor.getString(cursor.getColumnIndex("contact")));
                data.setName(cursor.getString(cursor.getColumnIndex("name")));
                data.setImage(cursor.getString(cursor.getColumnIndex("image")));
                data.setLast_name(cursor.getString(cursor.getColumnIndex("last_name")));
                data.setShop_name(cursor.getString(cursor.getColumnIndex("shop_name")));
                data.setShop_address(cursor.getString(cursor.getColumnIndex("shop_address")));
                data.setUser_type(cursor.getString(cursor.getColumnIndex("user_type")));
                data.setReferal_number(cursor.getString(cursor.getColumnIndex("referal_number")));
                data.setBusiness_type(cursor.getString(cursor.getColumnIndex("business_type")));
                arrayList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return arrayList;
    }

    public void delete() {
        // Any exception from opening, deleting or closing is caught and dropped, so the caller is
        // not told whether rows were removed.
        try {
            open();
            // A null where clause deletes every row but leaves the table in place.
            db.delete("UserProfile", null, null);
            close();
        } catch (Exception ex) {

        }
    }
}
