/*
 * Only holds a log tag formed from the simple class name and a suffix.
 */
package com.zaltatro.efile.controls.datebindings;

public class DateBindingAccountUtil {
    private final static String TAG = DateBindingAccountUtil.class.getSimpleName() + ":wqm";
}
