/*
 * Holds a single wallpaper name string, read and changed through one getter and one setter.
 */
package com.dranefen.mahakal;

public class CategoryModel {

    private String wallPaperImage;

    public String getWallPaperImage() {
        return wallPaperImage;
    }

    public void setWallPaperImage(String wallPaperImage) {
        this.wallPaperImage = wallPaperImage;
    }
}
