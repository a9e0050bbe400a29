/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zaltatro.efile.adapter;

public final class AdapterPlaceholder {
}
