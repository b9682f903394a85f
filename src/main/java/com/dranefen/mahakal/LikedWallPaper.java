/*
 * Shows the wallpapers saved in the database as a grid and opens ShowWallpaper for a tapped cell,
 * passing the cell's position and "LikedWallPaper" as the source screen name. The grid's adapter
 * is rebuilt from the database in onCreate and again in each onResume.
 */
package com.dranefen.mahakal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class LikedWallPaper extends AppCompatActivity {

    GridView likedWallpaperGrid;
    private LikedWallpaperAdapter likedWallpaperAdapter;
    ImageView back_likeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_wall_paper);


        likedWallpaperGrid = findViewById(R.id.liked_wallpaper_list);
        back_likeImage = findViewById(R.id.back_likeImage);

        likedWallpaperAdapter = new LikedWallpaperAdapter(this,OpenApp.databaseHelper.getImagefromDB());
        likedWallpaperGrid.setAdapter(likedWallpaperAdapter);

        likedWallpaperGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ShowWallpaper.class);
                // The position is the grid index, which follows the row order returned by
                // getImagefromDB.
                intent.putExtra("position", position);
                intent.putExtra("activityName","LikedWallPaper");
                startActivity(intent);
            }
        });

        back_likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here picks up names added or removed on other screens while this one was
        // paused; it also runs right after onCreate on first launch.
        likedWallpaperAdapter = new LikedWallpaperAdapter(this,OpenApp.databaseHelper.getImagefromDB());
        likedWallpaperGrid.setAdapter(likedWallpaperAdapter);

    }
}
