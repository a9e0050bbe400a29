/*
 * Declares an empty final class with no fields or methods.
 */
package com.zaltatro.efile.utils.security;

public final class SecurityMarker {
}
