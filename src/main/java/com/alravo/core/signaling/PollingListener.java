/*
 * Callbacks for a polling connection: error, open with result code, message array, close.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;

public interface PollingListener {
    void onError(Exception e);

    void onOpen(int resultCode);

    void onMessage(JsonArray response);

    void onClose();
}
