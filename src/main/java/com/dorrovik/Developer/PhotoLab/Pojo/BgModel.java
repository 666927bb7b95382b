/*
 * Holds one int image value with a getter and a setter.
 */
package com.dorrovik.Developer.PhotoLab.Pojo;

public class BgModel {
    int image;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
