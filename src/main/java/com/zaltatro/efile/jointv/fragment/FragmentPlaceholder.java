/*
 * Declares an empty final class with no fields or methods.
 */
package com.zaltatro.efile.jointv.fragment;

public final class FragmentPlaceholder {
}
