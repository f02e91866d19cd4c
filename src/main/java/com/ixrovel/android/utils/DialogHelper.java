/*
 * Static wrapper that creates a ProgressDialog and shows it at once, with the given texts and
 * flags.
 */
package com.ixrovel.android.utils;

import android.app.ProgressDialog;

public final class DialogHelper {
   public static ProgressDialog showProgressDialog(android.content.Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) { return ProgressDialog.show(context, title, message, indeterminate, cancelable); }
}
