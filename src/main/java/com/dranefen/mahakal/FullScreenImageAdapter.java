/*
 * Supplies full-screen wallpaper pages to a ViewPager from a list of CategoryModel entries. Each
 * page is inflated from a layout, and Glide fetches its image from OpenApp.imageAddress plus the
 * entry's name plus ".jpg". Tapping a page calls ShowWallpaper.showAnimation and sets
 * ShowWallpaper.likeImage to the liked or not-liked icon by looking the entry's name up in
 * OpenApp.categoryModelArrayList.
 */
package com.dranefen.mahakal;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity _activity;
    private ArrayList<CategoryModel> _imageList;
    private ImageView wallpaper_image;
    private LayoutInflater inflater;
    DatabaseHelper databaseHelper;
    String wallPaperName, wallPaperPath;

    // constructor
    public FullScreenImageAdapter(Activity activity,
                                  ArrayList<CategoryModel> imageList) {
        this._activity = activity;
        this._imageList = imageList;
        databaseHelper = new DatabaseHelper(activity);

    }

    @Override
    public int getCount() {
        return this._imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast holds because instantiateItem returns the inflated root, which this comparison
        // expects to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);


        wallpaper_image = view.findViewById(R.id.wall_paper_image);
        // For a name "sky" this builds "sky.jpg", which is then appended to the image address.
        wallPaperName = _imageList.get(position).getWallPaperImage().toString()+".jpg";
        wallPaperPath = OpenApp.imageAddress+wallPaperName;

        Glide.with(_activity).load(wallPaperPath).into(wallpaper_image);
        wallpaper_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWallpaper.showAnimation();
                // The icon is set to not-liked on each non-matching entry and to liked on a match,
                // so it ends liked if any name matches, not-liked otherwise, and unchanged when
                // the liked list is empty.
                for(int i=0;i<OpenApp.categoryModelArrayList.size();i++)
                {
                    if(OpenApp.categoryModelArrayList.get(i).getWallPaperImage().equals(_imageList.get(position).getWallPaperImage())){
                        ShowWallpaper.likeImage.setImageResource(R.drawable.ic_like);
                        break;
                    }
                    ShowWallpaper.likeImage.setImageResource(R.drawable.ic_dis_like);
                }

            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }
}
