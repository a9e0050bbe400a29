/*
 * Handles the reply to the hello POST that opens an HTTP polling session, marking it running and
 * passing the version or an error to the polling listener.
 */
package com.alravo.core.signaling

import com.google.gson.JsonObject
import com.alravo.core.utils.JsonUtils
import com.alravo.core.utils.getInt
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HttpPollingCallback(private val polling: HttpPolling, private val onOpened: () -> Unit) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A failed hello marks polling stopped so no poll starts; a cancelled call reports
        // nothing.
        polling.stopped = true
        if (call.isCanceled) return
        polling.listener?.onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Set before onOpened, whose lambda from SignalingMain starts the poll loop.
        polling.running = true
        onOpened.invoke()
        val strBody = response.body()!!.string()
        val json = JsonUtils.fromJson(strBody, JsonObject::class.java)
        if (json != null) {
            val v = json.getInt("ver")
            polling.listener?.onOpen(v)
        } else {
            // A reply that is not a JSON object is reported as an error with no exception.
            polling.listener?.onError(null)
        }
    }
}
