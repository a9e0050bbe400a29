/*
 * Single-method contract through which an implementer reports, as a boolean, its handling of a
 * back press.
 */
package com.zaltatro.efile.utils;

public interface IFragmentBackHandler {
    boolean onBackPressed();
}
