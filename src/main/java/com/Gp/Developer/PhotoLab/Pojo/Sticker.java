/*
 * Holds one int sticker value behind a getter and setter; it is 0 until set.
 */
package com.Gp.Developer.PhotoLab.Pojo;

public class Sticker {
    int sticker;

    public int getSticker() {
        return sticker;
    }

    public void setSticker(int sticker) {
        this.sticker = sticker;
    }
}
