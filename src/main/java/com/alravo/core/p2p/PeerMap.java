/*
 * Keeps data channels by string key in a concurrent map. Callers get new lists built from its
 * values: either every channel, or only the available ones in sorted order.
 */
package com.alravo.core.p2p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PeerMap {
    public final Map<String, DataChannel> channels = new ConcurrentHashMap<>();

    public final List<DataChannel> getChannels() {
        return new ArrayList<>(channels.values());
    }

    public final ArrayList<DataChannel> getReadyChannels() {
        ArrayList<DataChannel> resultChannels = new ArrayList<>(30);
        Collection<DataChannel> channels = this.channels.values();
        for (DataChannel channel : channels) {
            if (channel.isAvailable()) {
                resultChannels.add(channel);
            }
        }

        // The order comes from DataChannel's own compareTo; the 30 above is only an initial
        // capacity, not a limit.
        Collections.sort(resultChannels);
        return resultChannels;
    }
}
