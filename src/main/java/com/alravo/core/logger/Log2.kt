/*
 * Every method forwards straight to the orhanobut Logger, so its settings decide what is printed
 * and where.
 */
package com.alravo.core.logger

import com.orhanobut.logger.Logger

/**
 * The one log facade of the engine. The engine's files reached it under several package names;
 * all of them write through the orhanobut Logger that LoggerConfig sets up.
 */
object Log2 {
    @JvmStatic
    fun d(msg: Any?) = Logger.d(msg)

    @JvmStatic
    fun i(msg: String) = Logger.i(msg)

    @JvmStatic
    fun w(msg: String) = Logger.w(msg)

    @JvmStatic
    fun e(msg: String) = Logger.e(msg)

    /** A message with its detail, e.g. the text of the exception that caused it. */
    @JvmStatic
    fun e(msg: String, detail: String?) = Logger.e("$msg: %s", detail)

    @JvmStatic
    fun json(json: Any) = Logger.json(json.toString())

    /**
     * These four pass msg and args as a format string with its arguments.
     */
    @JvmStatic
    fun debug(msg: String, vararg args: Any?) = Logger.d(msg, *args)

    @JvmStatic
    fun info(msg: String, vararg args: Any?) = Logger.i(msg, *args)

    @JvmStatic
    fun warn(msg: String, vararg args: Any?) = Logger.w(msg, *args)

    @JvmStatic
    fun error(msg: String, vararg args: Any?) = Logger.e(msg, *args)
}

/**
 * logh writes at warning level and flogf at info level.
 */
fun logd(msg: String) = Logger.d(msg)

fun loge(msg: String) = Logger.e(msg)

fun logh(msg: String) = Logger.w(msg)

fun flogf(msg: String) = Logger.i(msg)
