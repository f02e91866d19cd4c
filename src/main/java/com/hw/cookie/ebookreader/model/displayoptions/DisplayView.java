/*
 * Display views a reader can switch to; only WEB is defined.
 */
package com.hw.cookie.ebookreader.model.displayoptions;

public enum DisplayView {
   WEB
}
