/*
 * Final class with no members, so it declares a type and nothing else.
 */
package com.zaltatro.efile.jointv.activity;

public final class EmptyMarker {
}
