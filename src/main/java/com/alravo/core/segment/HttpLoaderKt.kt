/*
 * Fetches one segment asynchronously with OkHttp and reports the result to a LoaderCallback. In
 * stream mode an interceptor wraps the response body in ProgressResponseBody, so reading the body
 * feeds the ProgressListener built here. That listener forwards chunks to the SegmentBuilder that
 * onResponse creates once headers arrive. The builder is shared through a Ref because the listener
 * exists before the response does. Otherwise the whole body is read and passed to
 * callback.onResponse.
 */
package com.alravo.core.segment

import com.alravo.core.logger.LoggerConfig
import com.alravo.core.p2p.LoaderCallback
import com.alravo.core.utils.InsecureHttpClient
import com.alravo.core.logger.Log2
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

/**
 * Replaces the response's body with a ProgressResponseBody so that each read reports to
 * progressListener; a response without a body passes through unchanged.
 */
private fun interceptProgress(progressListener: ProgressListener, chain: Interceptor.Chain): Response {
    val request = chain.request();
    var response = chain.proceed(request)
    val body = response.body()

    if (body != null) {
        val progressResponse = response.newBuilder()
            .body(ProgressResponseBody(body, progressListener)).build()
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
    callFactory: Call.Factory?,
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

    // Stays null until onResponse sees a positive content length; until then, and for bodies of
    // unknown length, updates are dropped.
    val segmentStreamRef = Ref.ObjectRef<SegmentBuilder?>()
    val progressListener: ProgressListener = object : ProgressListener {
        // Runs on the thread reading the body. It locks the builder and then its listener list,
        // and records the chunk in sentPackets. Each listener gets its own duplicate, so their
        // positions are independent. After the final chunk the list is cleared.
        override fun update(buffer: ByteBuffer, done: Boolean) {
            segmentStreamRef.element?.let {
                synchronized(it) {
                    // An empty chunk is ignored, including its done flag.
                    if (!buffer.hasRemaining()) return
                    if (done) it.finished = true
                    synchronized(it.listeners) {
                        it.sentPackets.add(buffer)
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

        // ProgressSource.close sends the whole buffered body here, so in stream mode onResponse
        // still fires once the body has been fully read and closed.
        override fun bodyComplete(data: ByteArray, contentType: String) {
            callback.onResponse(data, contentType)
        }

        override fun onError(reason: String) {
            Log2.e(reason)
            segmentStreamRef.element?.destroy()
        }
    }

    // A supplied factory must be an OkHttpClient, or the cast throws; null falls back to the
    // shared InsecureHttpClient client.
    var httpClient = callFactory as OkHttpClient?
        ?: InsecureHttpClient.instance.client
    // The derived client shares the base client's settings, but only it carries the progress
    // interceptor.
    if (stream) {
        httpClient = httpClient.newBuilder()
            .addInterceptor { chain -> interceptProgress(progressListener, chain) }.build()
    }

    // A no-store cache control keeps segments out of the HTTP cache for this request.
    val builder = Request.Builder().url(url).removeHeader("User-Agent")
        .cacheControl(CacheControl.Builder().noStore().build()).method("GET", null)
    if (requestHeaders != null) {
        for ((key, value) in requestHeaders) {
            builder.addHeader(key, value)
        }
    }
    val req = builder.build()
    val c = httpClient.newCall(req)

    c.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A cancelled call reports nothing; any other I/O failure reports status code 0.
            if (call.isCanceled) return
            e.printStackTrace()
            callback.onFailure(segment.segId, 0, false)
        }

        override fun onResponse(call: Call, res: Response) {
            // Used as the content type only when the response has no content-type header.
            val defaultContentType = when (segment) {
                is DashSegment -> DashSegment.defaultContentType
                is HlsSegment -> HlsSegment.defaultContentType
                else -> ""
            }
            try {
                val mimeType = res.header("content-type", defaultContentType) ?: ""
                val body = res.body() ?: throw Exception("response body is null")
                val contentLength = body.contentLength()
                // The body is not read here. The callback, which must be a SegmentLoaderCallback
                // or the cast throws into the catch below, gets the open byte stream, and reading
                // it drives the ProgressSource chunks.
                if (stream) {
                    if (contentLength > 0) {
                        // For example, a 1,500,000-byte body gets a builder of that size; a
                        // chunked body reports -1, so the callback receives null.
                        segmentStreamRef.element =
                            SegmentBuilder(sn, level, segId, contentLength.toInt())
                    }
                    (callback as SegmentLoaderCallback).onResponseStream(
                        body.byteStream(), mimeType, contentLength, segmentStreamRef.element
                    )
                } else {
                    // Reads the whole body into memory; if the call was cancelled during the read,
                    // no callback is made.
                    val bytes = body.bytes()
                    body.close()
                    if (!call.isCanceled) {
                        callback.onResponse(bytes, mimeType)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a missing body or a failed cast, is reported with the
                // HTTP status code.
                callback.onFailure(segment.segId, res.code(), false)
            }
        }
    })
}
