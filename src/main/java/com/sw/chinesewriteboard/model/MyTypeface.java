/*
 * Pairs a display name with an Android Typeface; both are fixed at construction, so another font
 * means a new instance.
 */
package com.sw.chinesewriteboard.model;

import android.graphics.Typeface;

/**
 * A named font of the copybook panel.
 */
public class MyTypeface {
    private final String name;
    private final Typeface typeface;

    public MyTypeface(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
