/*
 * Declares an empty final class with no fields or methods.
 */
package com.zaltatro.efile.controls.httppost;

public final class HttpPostStubFour {
}
