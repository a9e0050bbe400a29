/*
 * Six levels in ascending priority, from VERBOSE to ASSERT, so value grows with severity.
 */
package com.alravo.core.utils

import android.util.Log

/** The lowest level the engine logs; the values are android.util.Log's priorities. */
enum class LogLevel(val value: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT)
}
