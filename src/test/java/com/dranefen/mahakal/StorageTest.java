/*
 * Checks, under Robolectric, that the database keeps liked names in insertion order with
 * duplicates, that the application's onCreate loads them into OpenApp's shared list, and that
 * deleting a name removes every row holding it.
 */
package com.dranefen.mahakal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * Maps models to their names, keeping their order, so the result can be compared with
     * Arrays.asList.
     */
    static List<String> names(List<CategoryModel> models) {
        List<String> names = new ArrayList<>();
        for (CategoryModel model : models) {
            names.add(model.getWallPaperImage());
        }
        return names;
    }

    @Test
    public void startLoadsStoredNamesAndLaunchesTheGrid() {
        OpenApp app = (OpenApp) RuntimeEnvironment.getApplication();
        assertTrue(OpenApp.categoryModelArrayList.isEmpty());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry is the liked-wallpapers grid.
        assertEquals(LikedWallPaper.class.getName(), launch.getComponent().getClassName());

        OpenApp.databaseHelper.addEntry("shiva");
        OpenApp.databaseHelper.addEntry("trident");
        // Running onCreate again reloads the stored rows into the shared list, in the order they
        // were added.
        app.onCreate();
        assertEquals(Arrays.asList("shiva", "trident"), names(OpenApp.categoryModelArrayList));
    }

    @Test
    public void storesReadsAndDeletesEveryRowOfAName() {
        DatabaseHelper helper = OpenApp.databaseHelper;
        helper.addEntry("shiva");
        helper.addEntry("trident");
        helper.addEntry("shiva");
        assertEquals(Arrays.asList("shiva", "trident", "shiva"), names(helper.getImagefromDB()));
        Cursor cursor = helper.getAllData();
        assertEquals(3, cursor.getCount());
        cursor.close();

        // A second helper sees the same three rows, so the data lives in the database and not in
        // one helper object.
        DatabaseHelper restarted = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(3, restarted.getImagefromDB().size());
        restarted.deleteTitle("shiva");
        // Deleting through the second helper drops both shiva rows, as seen through the first.
        assertEquals(Arrays.asList("trident"), names(helper.getImagefromDB()));
    }
}
