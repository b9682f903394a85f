/*
 * Drives the liked-wallpapers grid and the full-screen pager under Robolectric, fetching images
 * from a local HTTP server on the loopback address. Each test starts with two liked names stored
 * and loaded, but only trident.jpg is served, so any view showing a bitmap must be trident's.
 * Images arrive from a background fetch, so the checks poll the main looper before looking at
 * drawables.
 */
package com.dranefen.mahakal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperImageServer server;

    @Before
    public void storeTwoNamesAndServeTheSecondImage() throws Exception {
        // Rows must be stored before onCreate runs, because that is when the shared list is filled
        // from the database.
        OpenApp.databaseHelper.addEntry("shiva");
        OpenApp.databaseHelper.addEntry("trident");
        ((OpenApp) RuntimeEnvironment.getApplication()).onCreate();
        // Only the second name has an image, so an image shown proves which name was loaded.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder.getRoot(), "trident.jpg"));
        server = new WallpaperImageServer(folder.getRoot());
        // Points image fetches at the local server, which answers 404 for any name without a file.
        OpenApp.imageAddress = server.address();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the image view shows a fetched image, for five seconds at most. */
    static boolean showsServedImage(ImageView image) throws InterruptedException {
        // Idling runs whatever the background fetch posted to the main thread. The sleep gives the
        // fetch time to finish between tries.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return image.getDrawable() instanceof BitmapDrawable;
    }

    /**
     * Returns the resource id the drawable was created from, so the ic_like and ic_dis_like icons
     * can be told apart.
     */
    static int drawableId(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsLikedImagesOpensTheTappedOneAndGoesBack() throws Exception {
        LikedWallPaper activity = Robolectric.buildActivity(LikedWallPaper.class).setup().get();
        GridView grid = activity.findViewById(R.id.liked_wallpaper_list);
        // Idling lets the grid lay out, giving one child for each stored name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        assertTrue(showsServedImage((ImageView) grid.getChildAt(1).findViewById(R.id.liked_wall_paper_image)));

        // Tapping position 1 should start the pager with that position and the tag that makes it
        // load liked names.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWallpaper.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("LikedWallPaper", intent.getStringExtra("activityName"));

        activity.findViewById(R.id.back_likeImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerOpensOnTheTappedWallpaperAndTogglesItsLike() throws Exception {
        ActivityController<LikedWallPaper> controller = Robolectric.buildActivity(LikedWallPaper.class).setup();
        LikedWallPaper grid = controller.get();
        GridView gridView = grid.findViewById(R.id.liked_wallpaper_list);
        gridView.performItemClick(null, 1, 1);
        // Building the pager from the intent the grid started carries the position and the liked
        // tag through.
        ShowWallpaper activity = Robolectric.buildActivity(ShowWallpaper.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.wallpaper_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, ShowWallpaper.likeImage.getVisibility());

        ImageView shown = null;
        // The pager also keeps neighbouring pages as children. Only the trident page gets a
        // bitmap, so shown ends up on it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = pager.getChildAt(i).findViewById(R.id.wall_paper_image);
            if (showsServedImage(page)) {
                shown = page;
            }
        }
        assertNotNull(shown);
        // Tapping the page reveals the like icon, showing the liked state because trident is in
        // the list.
        shown.performClick();
        assertEquals(View.VISIBLE, ShowWallpaper.likeImage.getVisibility());
        assertEquals(R.drawable.ic_like, drawableId(ShowWallpaper.likeImage));

        // The first tap finds trident in the shared list, so it is removed from both stores and
        // the icon turns to disliked.
        ShowWallpaper.likeImage.performClick();
        assertFalse(StorageTest.names(OpenApp.databaseHelper.getImagefromDB()).contains("trident"));
        assertFalse(StorageTest.names(OpenApp.categoryModelArrayList).contains("trident"));
        assertEquals(R.drawable.ic_dis_like, drawableId(ShowWallpaper.likeImage));
        // Pausing and resuming the grid rebuilds it from current data, leaving one entry.
        controller.pause().resume();
        assertEquals(1, gridView.getAdapter().getCount());
        // Setting the liked icon first shows that the next page tap resets it from the current
        // state, which is now disliked.
        ShowWallpaper.likeImage.setImageResource(R.drawable.ic_like);
        shown.performClick();
        assertEquals(R.drawable.ic_dis_like, drawableId(ShowWallpaper.likeImage));

        // With trident gone, this tap adds it back to both stores and restores the liked icon.
        ShowWallpaper.likeImage.performClick();
        assertTrue(StorageTest.names(OpenApp.databaseHelper.getImagefromDB()).contains("trident"));
        assertTrue(StorageTest.names(OpenApp.categoryModelArrayList).contains("trident"));
        assertEquals(R.drawable.ic_like, drawableId(ShowWallpaper.likeImage));
    }
}
