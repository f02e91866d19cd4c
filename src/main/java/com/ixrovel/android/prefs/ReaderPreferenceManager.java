/*
 * Empty final class with no members, handed to the reader view's constructor.
 */
package com.ixrovel.android.prefs;

public final class ReaderPreferenceManager {
}
