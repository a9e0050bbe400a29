/*
 * Wraps either a cause or a message; the tracker uses both forms when announcing fails.
 */
package com.alravo.core.utils

/** An error of the engine handed to the app's EngineExceptionListener. */
class EngineException : Exception {
    constructor(cause: Throwable) : super(cause)

    constructor(message: String) : super(message)
}
