/* Stand-in for svgandroid's SVG (com.larvalabs.svgandroid), because that library is not served
   here. Its drawable is a plain grey square placeholder. */
package com.larvalabs.svgandroid;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class SVG {
    SVG() {
    }

    public Drawable getDrawable() {
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(Color.GRAY);
        placeholder.setSize(100, 100);
        return placeholder;
    }
}
