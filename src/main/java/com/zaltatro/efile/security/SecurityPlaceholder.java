/*
 * Declares an empty final class in the security package, with no members.
 */
package com.zaltatro.efile.security;

public final class SecurityPlaceholder {
}
