/*
 * Declares an empty final class with no state and no methods.
 */
package com.zaltatro.efile.view;

public final class SpacerViewE {
}
