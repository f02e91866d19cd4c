/*
 * Static one-line helpers that forward to View: set a background, make a view visible, or attach a
 * click listener.
 */
package com.ixrovel.android.utils;

import android.view.View;

public final class ViewUtils {
   public static void setBackground(View view, android.graphics.drawable.Drawable background) { view.setBackground(background); }
   public static void setVisible(View view) { view.setVisibility(View.VISIBLE); }
   public static void setOnClickListener(View view, View.OnClickListener listener) { view.setOnClickListener(listener); }
}
