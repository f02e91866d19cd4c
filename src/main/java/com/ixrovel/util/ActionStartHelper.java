/*
 * Empty final class with no members, passed to the reader view's constructor.
 */
package com.ixrovel.util;

public final class ActionStartHelper {
}
