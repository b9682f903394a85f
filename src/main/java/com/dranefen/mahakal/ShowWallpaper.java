/*
 * Shows wallpapers full screen in a swipeable pager and lets the user like or unlike the page in
 * view. A launch tagged as coming from the liked grid fills the list from the database, and the
 * pager opens at the passed position. Each tap on the like icon updates both OpenApp's in-memory
 * liked list and the database, then swaps the icon to match.
 */
package com.dranefen.mahakal;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ShowWallpaper extends AppCompatActivity {

    /**
     * Static so that the static showAnimation can reach it. It holds the view of the most recently
     * created instance.
     */
    public static ImageView likeImage;
    ViewPager wallpaperPager;
    ArrayList<CategoryModel> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper);

        wallpaperPager = findViewById(R.id.wallpaper_pager);
        likeImage = findViewById(R.id.like_image);

        // The constant comes first, so a launch without this extra gives false instead of
        // throwing.
        if ("LikedWallPaper".equals(getIntent().getStringExtra("activityName"))) {
            imageList = OpenApp.databaseHelper.getImagefromDB();
        }
        wallpaperPager.setAdapter(new FullScreenImageAdapter(this, imageList));
        // With no position extra, the pager opens on the first page.
        wallpaperPager.setCurrentItem(getIntent().getIntExtra("position", 0));

        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = imageList.get(wallpaperPager.getCurrentItem()).getWallPaperImage();
                boolean liked = false;
                // Walks backwards so that removing an entry doesn't shift the next one checked.
                // For example, with [shiva, trident, shiva] and name shiva, entries 2 and 0 are
                // removed, leaving [trident].
                for (int i = OpenApp.categoryModelArrayList.size() - 1; i >= 0; i--) {
                    if (OpenApp.categoryModelArrayList.get(i).getWallPaperImage().equals(name)) {
                        OpenApp.categoryModelArrayList.remove(i);
                        liked = true;
                    }
                }
                // A match means the page was liked, so the tap unlikes it. No match means the tap
                // adds it once, to both the database and the list.
                if (liked) {
                    OpenApp.databaseHelper.deleteTitle(name);
                    likeImage.setImageResource(R.drawable.ic_dis_like);
                } else {
                    OpenApp.databaseHelper.addEntry(name);
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.setWallPaperImage(name);
                    OpenApp.categoryModelArrayList.add(categoryModel);
                    likeImage.setImageResource(R.drawable.ic_like);
                }
            }
        });
    }

    /**
     * Needs onCreate to have set likeImage first. Fades the icon in from transparent to opaque
     * over 300 ms.
     */
    public static void showAnimation() {
        likeImage.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(300);
        likeImage.startAnimation(fadeIn);
    }
}
