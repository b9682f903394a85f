/*
 * Adapts a list of CategoryModel entries to a grid of wallpaper thumbnails. getView reuses
 * recycled cells through a ViewHolder kept in the view's tag, sizes each image from the current
 * display size, and has Glide load it from OpenApp.imageAddress plus the entry's name plus ".jpg".
 */
package com.dranefen.mahakal;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public class LikedWallpaperAdapter extends BaseAdapter {

    private Context activity;
    private List<CategoryModel> liked_wall_paper_List;

    private int height;

    public LikedWallpaperAdapter(Context activity, List<CategoryModel> liked_wall_paper_List) {
        this.activity = activity;
        this.liked_wall_paper_List = liked_wall_paper_List;

    }

    @Override
    public int getCount() {
        return liked_wall_paper_List.size();
    }

    @Override
    public CategoryModel getItem(int position) {
        return liked_wall_paper_List.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, as rows carry no separate id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new cell is inflated and tagged with its holder only when no recycled view is offered;
        // otherwise the stored holder saves repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.liked_image_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // On a 1080 by 1920 display this gives (1920 - 171) / 2 = 874 pixels high and (1080 - 20)
        // / 2 = 530 wide, each roughly half the display.
        int imageHeight = (display.getHeight() - 171) / 2;
        int imageWidth = (display.getWidth() - 20) / 2;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.liked_wall_paper.setLayoutParams(imageParams);


        Glide.with(activity).load(OpenApp.imageAddress + liked_wall_paper_List.get(position).getWallPaperImage().toString() + ".jpg").into(holder.liked_wall_paper);

        return convertView;
    }

    private class ViewHolder {
        public ImageView liked_wall_paper;

        public ViewHolder(View view) {
            liked_wall_paper = view.findViewById(R.id.liked_wall_paper_image);
        }
    }
}
