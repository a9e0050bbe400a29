package com.alravo.core.segment

import k5.b0_2
import k5.u_2
import okio.BufferedSource
import okio.Okio

class ProgressResponseBody(val responseBody: b0_2, val progressListener: ProgressListener) :
    b0_2() {

    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): u_2? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(ProgressSource(this, responseBody.source()))
        }
        return bufferedSource!!
    }
}
