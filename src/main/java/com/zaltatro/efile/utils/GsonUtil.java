/*
 * Wraps Gson so that malformed JSON gives null instead of throwing; callers must check for null.
 */
package com.zaltatro.efile.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.efile.data.epg.EpgData;

import java.util.List;

/**
 * JSON replies to objects with Gson.
 */
public class GsonUtil {

    /** The object of the JSON text, or null when it does not parse. */
    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        try {
            // A new Gson instance is built per call; null or empty input also yields null.
            return new Gson().fromJson(jsonData, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The EPG entries of a JSON array, or null when it does not parse. */
    public static List<EpgData> parseListJsonWithGson(String jsonData) {
        try {
            // The anonymous TypeToken subclass keeps the element type, so the list holds EpgData
            // objects rather than generic maps.
            return new Gson().fromJson(jsonData, new TypeToken<List<EpgData>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
