/*
 * Holds one int sticker value with a getter and a setter.
 */
package com.dorrovik.Developer.PhotoLab.Pojo;

public class Sticker {
    int sticker;

    public int getSticker() {
        return sticker;
    }

    public void setSticker(int sticker) {
        this.sticker = sticker;
    }
}
