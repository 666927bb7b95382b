/*
 * Holds one int image value behind a getter and setter; it is 0 until set.
 */
package com.Gp.Developer.PhotoLab.Pojo;

public class BgModel {
    int image;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
