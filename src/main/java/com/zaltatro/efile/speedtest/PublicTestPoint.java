/*
 * Holds one server entry that Gson fills from the list; only server, dlURL and ping are read
 * through the accessors here.
 */
package com.zaltatro.efile.speedtest;

/**
 * One public speed-test server of the server list that SpeedTestActivity downloads and reads with Gson
 * (the JSON names are those of the list: name, server, dlURL, ulURL, pingURL, getIpURL). ping is filled in
 * by the activity's own ping, -1 when it failed.
 */
public class PublicTestPoint {
    private String name, server, dlURL, ulURL, pingURL, getIpURL;
    /**
     * Public, so the activity can also read or write it directly without the setter.
     */
    public int ping = -1;

    public String getServer() {
        return server;
    }

    public String getDlURL() {
        return dlURL;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    @Override
    public String toString() {
        // Prints only name, server and ping.
        return "PublicTestPoint{name=" + name + ", server=" + server + ", ping=" + ping + "}";
    }
}
