/*
 * Callbacks for a signaling connection opening, closing, and delivering scoped JSON messages.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;

public interface SignalListener {
    void onOpen();
    void onMessage(JsonObject jsonObject, String scope);
    void onClose();
}
