/*
 * SQLiteOpenHelper for the "MOV Team" database. onCreate hands table creation to
 * UserProfileModel.creteTable, and onUpgrade drops through UserProfileModel.dropTable and then
 * recreates, so raising DATABASE_VERSION reruns that drop-and-create.
 */
package com.mitalio.movteam.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataManager extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "MOV Team";
    public static final int DATABASE_VERSION = 1;

    public DataManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        UserProfileModel.creteTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        UserProfileModel.dropTable(sqLiteDatabase);
        onCreate(sqLiteDatabase);
    }

}
