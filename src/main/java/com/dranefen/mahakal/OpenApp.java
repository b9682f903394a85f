/*
 * At application start, loads every name stored by DatabaseHelper into the static
 * categoryModelArrayList, which FullScreenImageAdapter searches to choose the like icon; the
 * helper itself is kept in a static field shared with LikedWallPaper.
 */
package com.dranefen.mahakal;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;

public class OpenApp extends Application {

    public static DatabaseHelper databaseHelper;
    public static ArrayList<CategoryModel> categoryModelArrayList;
    // Where the wallpaper images are fetched from: address + name + ".jpg".
    public static String imageAddress = "https://wallpapers.example/app/images/";
    @Override
    public void onCreate() {
        super.onCreate();

        categoryModelArrayList = new ArrayList<>();
        databaseHelper = new DatabaseHelper(this);
        Cursor cursor = databaseHelper.getAllData();
        // With no rows the cursor is closed and the list stays empty.
        if(cursor.getCount() == 0){
            cursor.close();
            return;
        }

        while (cursor.moveToNext()){
            CategoryModel categoryModel = new CategoryModel();
            categoryModel.setWallPaperImage(cursor.getString(0));
            categoryModelArrayList.add(categoryModel);
        }
        cursor.close();

    }
}
