/*
 * Keeps wallpaper names in a single-column SQLite table and hands them back as CategoryModel
 * objects for the liked-wallpaper screens. addEntry inserts a name, getImagefromDB and getAllData
 * read every row, and deleteTitle removes rows by name; each call opens its database through the
 * helper and stores it in the shared db field.
 */
package com.dranefen.mahakal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "database_name";
    private static final int DATABASE_VERSION =1;
    public static final String DB_TABLE ="table_image";
    private static final String KEY_NAME = "image_name";
    private static final String KEY_IMAGE = "image_data";
    /**
     * The table has no key or unique constraint, so adding the same name twice stores two rows.
     */
    private static final String CREATE_TABLE_IMAGE="CREATE TABLE "+ DB_TABLE + "("+
            KEY_NAME +" TEXT" +");";


    SQLiteDatabase db;
    CategoryModel categoryModel;
    byte[] image;
    ArrayList<CategoryModel> categoryModelsArraylist;


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE_IMAGE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping and recreating discards every saved name when the version number rises.
        db.execSQL("DROP TABLE IF EXISTS "+DB_TABLE);
        onCreate(db);
    }


    public void addEntry(String name)throws SQLiteException{

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_NAME,name);
        db.insert(DB_TABLE,null,contentValues);

    }

    public Cursor getAllData(){

        db = this.getWritableDatabase();
        // Returns an open cursor that the caller must close, as OpenApp does after reading column
        // 0.
        return db.rawQuery("select * from "+DB_TABLE,null);

    }

    public ArrayList<CategoryModel> getImagefromDB()
    {
        db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM " + DB_TABLE, null);
        categoryModelsArraylist = new ArrayList<>();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                categoryModel = new CategoryModel();
                // Column 0 is image_name, the only column the table defines.
                categoryModel.setWallPaperImage(cursor.getString(0));
                categoryModelsArraylist.add(categoryModel);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return categoryModelsArraylist;
    }



    public void deleteTitle(String title){
        db = this.getWritableDatabase();
        // Removes every row whose name equals title, so duplicates all go at once.
        db.delete(DB_TABLE, KEY_NAME +"= ? ", new String[] { String.valueOf(title) });
        db.close();
    }
}
