package stubs.backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * BACKEND STAND-IN, VOD part (stubs/backend; compiled with the tests). Answers the catalogue requests of the
 * movies, series and kids screens from the data files under stubs/backend/data/vod:
 * - GET /vod/list/NAME (movies.m3u, kids.m3u, movies_rec.m3u, kids_rec.m3u, series_rec.json): the file with
 *   "{BASE}" replaced by this server's base URL, because the playlists carry the full stream and image
 *   addresses and the port is chosen at start;
 * - GET /vod/player_api?action=ACTION[&vod_id=ID | &series_id=ID]: the API the app reaches through its url9
 *   ("…action=" + what it asks): get_vod_info → api/vod_info/ID.json, get_series_categories →
 *   api/series_categories.json, get_series → api/series.json, get_series_info → api/series_info/ID.json
 *   ("{BASE}" replaced the same way); anything else or an unknown id: 404.
 * Streams (vod/media/ID.m3u8, finished HLS playlists over vod/seg/N.ts) and art (vod/img/*.png) are plain
 * data files that BackendStub serves by path. The addresses to give the app: {@link #listUrl(String)} for
 * url6/url66/url_*_rec, {@link #apiUrl()} for url9 and {@link #mediaUrl()} for url11.
 * Register once with {@link #register()}.
 */
public final class VodBackend {
    private VodBackend() {
    }

    public static void register() {
        BackendStub.handle("/vod/list/", r -> file("list/" + r.path.substring("/vod/list/".length())));
        BackendStub.handle("/vod/player_api", VodBackend::api);
    }

    public static String listUrl(String name) {
        return BackendStub.baseUrl() + "/vod/list/" + name;
    }

    public static String apiUrl() {
        return BackendStub.baseUrl() + "/vod/player_api?action=";
    }

    public static String mediaUrl() {
        return BackendStub.baseUrl() + "/vod/media/";
    }

    private static BackendStub.Answer api(BackendStub.Request r) throws IOException {
        String action = r.query.get("action");
        if ("get_vod_info".equals(action)) {
            return file("api/vod_info/" + r.query.get("vod_id") + ".json");
        } else if ("get_series_categories".equals(action)) {
            return file("api/series_categories.json");
        } else if ("get_series".equals(action)) {
            return file("api/series.json");
        } else if ("get_series_info".equals(action)) {
            return file("api/series_info/" + r.query.get("series_id") + ".json");
        }
        return BackendStub.Answer.json(404, "{}");
    }

    /** vod/PATH with "{BASE}" replaced; 404 when it is missing or leaves the vod directory. */
    private static BackendStub.Answer file(String path) throws IOException {
        File root = new File(BackendStub.dataDir(), "vod").getCanonicalFile();
        File f = new File(root, path).getCanonicalFile();
        if (!f.toPath().startsWith(root.toPath()) || !f.isFile()) {
            return BackendStub.Answer.json(404, "{}");
        }
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{BASE}", BackendStub.baseUrl());
        String type = f.getName().endsWith(".json") ? "application/json; charset=utf-8" : "audio/x-mpegurl; charset=utf-8";
        return new BackendStub.Answer(200, type, text.getBytes(StandardCharsets.UTF_8));
    }
}
