/*
 * Reads annotation options from SharedPreferences; the panel visibility flag is false when it is
 * unset, so the panel starts hidden.
 */
package com.ixrovel.android.reader.annotations;

public final class AnnotationSettings {
   private final android.content.SharedPreferences preferences;

   public AnnotationSettings(android.content.SharedPreferences preferences) { this.preferences = preferences; }
   public boolean isAnnotationPanelVisible() { return preferences.getBoolean("annotation_panel_visible", false); }
}
