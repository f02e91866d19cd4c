/*
 * Actions a reader tap can trigger; SHOW_MENU toggles the toolbar.
 */
package com.ixrovel.android.library.model;

public enum ReaderAction {
   SHOW_MENU
}
