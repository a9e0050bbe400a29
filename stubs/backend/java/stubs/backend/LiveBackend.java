/*
 * register() adds these handlers to BackendStub's shared table, where they outlive stop(); calling
 * it again only replaces them. epg and title both build on programmes(), which re-reads
 * live/schedule.json on every request and turns each daily "at" time into epoch seconds in the
 * system zone. Each programme stops when the next one starts, and the day's last programme stops
 * at the next midnight. replay numbers its entries from start in steps of SEGMENT_SECONDS and
 * cycles through the sorted .ts files. For example, offset=25 gives three entries of 10, 10 and 5
 * seconds, with t = S, S+10 and S+20.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * BACKEND STAND-IN, live TV part (stubs/backend; compiled with the tests). Answers the live requests whose
 * reply depends on the request or on the clock, from the data files under stubs/backend/data:
 * - GET /api/v1/live/epg?id=ID        : the channel's guide (EpgInfo {id, name, data:[{start, stop, title,
 *                                        desc}]}, epoch seconds) for four days, yesterday to the day after
 *                                        tomorrow, from the daily schedule in live/schedule.json;
 * - GET /api/v1/live/epg/title?id=ID  : the current programme and the next two, as a JSON array;
 * - GET /api/v1/live/replay/ID.m3u8?start=S&offset=SEC : a finished (VOD) HLS playlist of SEC seconds for a
 *                                        channel whose entry in api/v1/live/all.json has "back": true, made of
 *                                        the short segments in api/v1/live/seg/, each naming the channel and
 *                                        the time it was recorded at (?id=ID&t=S+10k);
 * - GET /resource/speedtest.ts        : the speed-test file on the stream's server (the speed test reads it
 *                                        from the playing stream's host and port, or from the fallback address
 *                                        in the setting speedtest_url), sent at a steady limited rate so that
 *                                        the screen measures a speed over some seconds;
 * - GET /backend-servers/servers.php  : the network phase's server list (read from the setting speedtest_url):
 *                                        one server, this one, whose download (/speedtest/garbage.php) is the
 *                                        same paced file and whose ping (/speedtest/empty.php) is empty.
 * The channel list, live playlists, segments and logos are plain data files (api/v1/live/all.json,
 * api/v1/live/media/ID.m3u8, api/v1/live/seg/N.ts, ch/ID.jpg) that BackendStub serves by path.
 * Register once with {@link #register()}.
 */
public final class LiveBackend {
    private static final int SEGMENT_SECONDS = 10;
    /** 256 KB a second (2 Mb/s) for three seconds. */
    private static final int SPEEDTEST_RATE = 256 * 1024;

    private LiveBackend() {
    }

    public static void register() {
        BackendStub.handle("/api/v1/live/epg", LiveBackend::epg);
        BackendStub.handle("/api/v1/live/epg/title", LiveBackend::title);
        BackendStub.handle("/api/v1/live/replay/", LiveBackend::replay);
        BackendStub.Handler speedTestFile = r -> new BackendStub.Answer(200, "video/mp2t",
                new byte[SPEEDTEST_RATE * 3], SPEEDTEST_RATE);
        BackendStub.handle("/resource/speedtest.ts", speedTestFile);
        BackendStub.handle("/backend-servers/servers.php", r -> BackendStub.Answer.json(200, "[{\"name\":\"stand-in\","
                + "\"server\":\"" + BackendStub.baseUrl() + "/speedtest/\",\"dlURL\":\"garbage.php\",\"pingURL\":\"empty.php\"}]"));
        BackendStub.handle("/speedtest/garbage.php", speedTestFile);
        BackendStub.handle("/speedtest/empty.php", r -> new BackendStub.Answer(200, "text/plain", new byte[0]));
    }

    private static JsonObject readJson(String path) throws IOException {
        File file = new File(BackendStub.dataDir(), path);
        return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The channel's programmes over four days, each {start, stop, title, desc}; null for an unknown channel. */
    static List<JsonObject> programmes(String id) throws IOException {
        JsonObject schedule = readJson("live/schedule.json");
        if (id == null || !schedule.has(id)) {
            return null;
        }
        JsonArray day = schedule.getAsJsonObject(id).getAsJsonArray("programmes");
        ZoneId zone = ZoneId.systemDefault();
        LocalDate first = LocalDate.now(zone).minusDays(1);
        List<JsonObject> list = new ArrayList<>();
        for (int d = 0; d < 4; d++) {
            LocalDate date = first.plusDays(d);
            long nextMidnight = date.plusDays(1).atStartOfDay(zone).toEpochSecond();
            for (int i = 0; i < day.size(); i++) {
                JsonObject p = day.get(i).getAsJsonObject();
                long start = date.atTime(LocalTime.parse(p.get("at").getAsString())).atZone(zone).toEpochSecond();
                long stop = i + 1 < day.size()
                        ? date.atTime(LocalTime.parse(day.get(i + 1).getAsJsonObject().get("at").getAsString())).atZone(zone).toEpochSecond()
                        : nextMidnight;
                JsonObject e = new JsonObject();
                e.addProperty("start", start);
                e.addProperty("stop", stop);
                e.addProperty("title", p.get("title").getAsString());
                e.addProperty("desc", p.get("desc").getAsString());
                list.add(e);
            }
        }
        return list;
    }

    private static BackendStub.Answer epg(BackendStub.Request request) throws IOException {
        String id = request.query.get("id");
        List<JsonObject> list = programmes(id);
        if (list == null) {
            return BackendStub.Answer.json(404, "{}");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("name", readJson("live/schedule.json").getAsJsonObject(id).get("name").getAsString());
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        info.add("data", data);
        return BackendStub.Answer.json(200, info.toString());
    }

    private static BackendStub.Answer title(BackendStub.Request request) throws IOException {
        List<JsonObject> list = programmes(request.query.get("id"));
        if (list == null) {
            return BackendStub.Answer.json(404, "[]");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray titles = new JsonArray();
        for (JsonObject p : list) {
            if (p.get("stop").getAsLong() > now && titles.size() < 3) {
                titles.add(p);
            }
        }
        return BackendStub.Answer.json(200, titles.toString());
    }

    private static BackendStub.Answer replay(BackendStub.Request request) throws IOException {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (!name.endsWith(".m3u8")) {
            return BackendStub.Answer.json(404, "{}");
        }
        String id = name.substring(0, name.length() - 5);
        if (!hasCatchUp(id)) {
            return BackendStub.Answer.json(404, "{}");
        }
        long offset;
        long start;
        try {
            offset = Long.parseLong(request.query.getOrDefault("offset", "3600"));
            start = Long.parseLong(request.query.getOrDefault("start", "0"));
        } catch (NumberFormatException e) {
            return BackendStub.Answer.json(400, "{}");
        }
        if (offset <= 0) {
            return BackendStub.Answer.json(400, "{}");
        }
        String[] segments = new File(BackendStub.dataDir(), "api/v1/live/seg").list((dir, n) -> n.endsWith(".ts"));
        java.util.Arrays.sort(segments);
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n")
                .append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n')
                .append("#EXT-X-MEDIA-SEQUENCE:0\n");
        int k = 0;
        for (long left = offset; left > 0; left -= SEGMENT_SECONDS, k++) {
            m3u8.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, left)).append(".0,\n")
                    .append("../seg/").append(segments[k % segments.length])
                    .append("?id=").append(id).append("&t=").append(start + (long) k * SEGMENT_SECONDS).append('\n');
        }
        m3u8.append("#EXT-X-ENDLIST\n");
        return new BackendStub.Answer(200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean hasCatchUp(String id) throws IOException {
        for (JsonElement group : readJson("api/v1/live/all.json").getAsJsonArray("list")) {
            for (JsonElement live : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject l = live.getAsJsonObject();
                if (id.equals(l.get("id").getAsString())) {
                    return l.has("back") && l.get("back").getAsBoolean();
                }
            }
        }
        return false;
    }
}
