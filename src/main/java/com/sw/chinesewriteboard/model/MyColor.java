/*
 * Pairs a display name with an Android colour int; the name is fixed once built, while the colour
 * can be changed in place through setColor.
 */
package com.sw.chinesewriteboard.model;

/**
 * A named colour of the copybook panel.
 */
public class MyColor {
    private final String name;
    private int color;

    public MyColor(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
