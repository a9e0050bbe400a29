/*
 * Delegates length and type to the wrapped body, but routes every read through a ProgressSource
 * that reports to progressListener.
 */
package com.alravo.core.segment

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Okio

class ProgressResponseBody(val responseBody: ResponseBody, val progressListener: ProgressListener) :
    ResponseBody() {

    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    /**
     * Created once and reused, so repeated source() calls share one ProgressSource and its chunk
     * state.
     */
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(ProgressSource(this, responseBody.source()))
        }
        return bufferedSource!!
    }
}
