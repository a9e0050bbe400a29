package com.alravo.core.segment

import com.alravo.core.logger.LoggerConfig
import com.alravo.core.p2p.LoaderCallback
import com.alravo.core.utils.InsecureHttpClient
import logging.Log2
import k5.a0_2
import k5.d_2
import k5.e_2
import k5.f_2
import k5.t_2
import k5.v_2
import k5.y_2
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

private fun interceptProgress(progressListener: ProgressListener, chain: t_2.a_2): a0_2 {
    val request = chain.e();
    var response = chain.b(request)
    val body = response.a()

    if (body != null) {
        val progressResponse = response.k()
            .b(ProgressResponseBody(body, progressListener)).c()
        if (progressResponse != null) {
            response = progressResponse
        }
    }

    return response
}

fun loadSegment(
    segment: SegmentBase,
    requestHeaders: Map<String, String>?,
    callback: LoaderCallback,
    callFactory: e_2.a_2?,
    stream: Boolean,
) {
    val url = segment.urlString
    val sn = segment.sn
    val level = segment.level
    val segId = segment.segId

    var logMessage = "httploader load segment url: $url"
    if (requestHeaders != null && requestHeaders.containsKey("Range")) {
        logMessage += " range ${requestHeaders["Range"]}"
    }
    if (LoggerConfig.isLoggable2()) {
        Log2.d(logMessage)
    }

    val segmentStreamRef = Ref.ObjectRef<SegmentStream?>()
    val progressListener: ProgressListener = object : ProgressListener {
        override fun update(buffer: ByteBuffer, done: Boolean) {
            segmentStreamRef.element?.let {
                synchronized(it) {
                    if (!buffer.hasRemaining()) return
                    if (done) it.finished = true
                    synchronized(it.listeners) {
                        it.buffers.add(buffer)
                        var duplicate: ByteBuffer
                        for (listener in it.listeners) {
                            duplicate = buffer.duplicate()
                            listener.onData(duplicate, it.finished)
                        }
                    }
                    if (it.finished) {
                        it.listeners.clear()
                    }
                }
            }
        }

        override fun bodyComplete(data: ByteArray, contentType: String) {
            callback.onResponse(data, contentType)
        }

        override fun onError(reason: String) {
            Log2.e(reason)
            segmentStreamRef.element?.destroy()
        }
    }

    var httpClient = callFactory as v_2?
        ?: InsecureHttpClient.instance.client
    if (stream) {
        httpClient = httpClient.t()
            .a { chain -> interceptProgress(progressListener, chain) }.c()
    }

    val builder = y_2.a_2().j(url).i("User-Agent")
        .c(d_2.a_2().d().a()).g("GET", null)
    if (requestHeaders != null) {
        for ((key, value) in requestHeaders) {
            builder.a(key, value)
        }
    }
    val req = builder.b()
    val c = httpClient.a(req)

    c.c(object : f_2 {
        override fun onFailure(call: e_2, e: IOException) {
            if (call.i()) return
            e.printStackTrace()
            callback.onFailure(segment.segId, 0, false)
        }

        override fun onResponse(call: e_2, res: a0_2) {
            val defaultContentType = when (segment) {
                is DashSegment -> DashSegment.defaultContentType
                is HlsSegment -> HlsSegment.defaultContentType
                else -> ""
            }
            try {
                val mimeType = res.f("content-type", defaultContentType) ?: ""
                val body = res.a() ?: throw Exception("response body is null")
                val contentLength = body.contentLength()
                if (stream) {
                    if (contentLength > 0) {
                        segmentStreamRef.element =
                            SegmentStream(sn, level, segId, contentLength.toInt())
                    }
                    (callback as SegmentLoaderCallback).onResponseStream(
                        body.byteStream(), mimeType, contentLength, segmentStreamRef.element
                    )
                } else {
                    val bytes = body.bytes()
                    body.close()
                    if (!call.i()) {
                        callback.onResponse(bytes, mimeType)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onFailure(segment.segId, res.c(), false)
            }
        }
    })
}
