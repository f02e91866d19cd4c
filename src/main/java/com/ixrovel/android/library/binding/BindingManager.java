/*
 * Empty final class with no members, passed to the reader view's constructor.
 */
package com.ixrovel.android.library.binding;

public final class BindingManager {
}
