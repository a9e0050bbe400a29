/*
 * URL string helpers. Resolution works on character offsets: parseUrlParts marks where scheme,
 * path, query and fragment sit, resolve uses those offsets to splice a base prefix with the
 * reference, and normalizePath then removes dot segments by editing the same StringBuilder in
 * place. The remaining helpers build a query string, cut a URL down to its origin, and read a
 * Range header from a map.
 */
package com.alravo.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UrlUtils {
    /**
     * 将相对地址基于 baseUrl 解析为 uri
     */
    public static Uri resolve(String baseUrl, String anchor) {
        // Null base or anchor counts as an empty string. Each branch below copies a base prefix
        // chosen from the offsets and appends the anchor; branches that yield a new path run
        // normalizePath over just that path span.
        StringBuilder pathBuilder = new StringBuilder();

        baseUrl = baseUrl == null ? "" : baseUrl;
        anchor = anchor == null ? "" : anchor;
        int[] baseParts = parseUrlParts(baseUrl);
        int[] anchParts = parseUrlParts(anchor);
        String targetPath;
        if (anchParts[0] != -1) {
            // 绝对路径
            pathBuilder.append(anchor);
            normalizePath(pathBuilder, anchParts[1], anchParts[2]);
            targetPath = pathBuilder.toString();
        } else if (anchParts[3] == 0) {
            // 空地址或仅含片段
            pathBuilder.append(baseUrl, 0, baseParts[3])
                    .append(anchor);
            targetPath = pathBuilder.toString();
        } else if (anchParts[2] == 0) {
            pathBuilder.append(baseUrl, 0, baseParts[2])
                    .append(anchor);
            targetPath = pathBuilder.toString();
        } else if (anchParts[1] != 0) {
            int baseLimit = baseParts[0] + 1;
            pathBuilder.append(baseUrl, 0, baseLimit)
                    .append(anchor);
            targetPath = normalizePath(
                    pathBuilder,
                    baseLimit + anchParts[1],
                    baseLimit + anchParts[2]
            );
        } else if (anchor.charAt(anchParts[1]) == '/') {
            pathBuilder.append(baseUrl, 0, baseParts[1])
                    .append(anchor);
            targetPath = normalizePath(
                    pathBuilder,
                    baseParts[1],
                    baseParts[1] + anchParts[2]
            );
        } else {
            if (baseParts[0] + 2 < baseParts[1]
                    && baseParts[1] == baseParts[2]) {
                pathBuilder.append(baseUrl, 0, baseParts[1])
                        .append('/')
                        .append(anchor);
                targetPath = normalizePath(
                        pathBuilder,
                        baseParts[1],
                        baseParts[1] + 1 + anchParts[2]
                );
            } else {
                int clip = baseUrl.lastIndexOf('/', baseParts[2] - 1);
                int baseLimit = clip == -1 ? baseParts[1] : clip + 1;
                pathBuilder.append(baseUrl, 0, baseLimit)
                        .append(anchor);
                targetPath = normalizePath(
                        pathBuilder,
                        baseParts[1],
                        baseLimit + anchParts[2]
                );
            }
        }
        return Uri.parse(targetPath);
    }

    /**
     * Removes "." and ".." elements inside [pathBeg, pathEnd) by deleting from input and shrinking
     * pathEnd to match; any query or fragment after the span only shifts left. An empty span
     * returns the input unchanged.
     */
    public static String normalizePath(StringBuilder input, int pathBeg, int pathEnd) {
        if (pathBeg >= pathEnd) {
            return input.toString();
        }

        // A leading slash is kept and skipped so that the first element starts after it.
        if (input.charAt(pathBeg) == '/') {
            pathBeg++;
        }

        int elementBeg = pathBeg;
        for (int index = pathBeg; index <= pathEnd; index++) {
            int elementEnd;

            // An element ends at pathEnd or just past its '/', so the trailing slash is deleted
            // together with the element.
            if (index == pathEnd) {
                elementEnd = index;
            } else if (input.charAt(index) == '/') {
                elementEnd = index + 1;
            } else {
                continue;
            }

            // A "." element is deleted and index is reset so that the scan resumes at the same
            // elementBeg; e.g. "a/./b" becomes "a/b".
            if (index == elementBeg + 1 && input.charAt(elementBeg) == '.') {
                input.delete(elementBeg, elementEnd);
                pathEnd -= elementEnd - elementBeg;
                index = elementBeg - 1;
            } else if (index == elementBeg + 2 && input.charAt(elementBeg) == '.' &&
                    input.charAt(elementBeg + 1) == '.') {
                // Stepping back two characters lands inside the previous element, so lastIndexOf
                // finds the slash before it, and that element plus "../" are deleted: "a/b/../c"
                // becomes "a/c". clipBegin never goes below pathBeg, so a ".." at the root is just
                // dropped.
                elementBeg -= 2;
                int segBegin = input.lastIndexOf("/", elementBeg) + 1;
                int clipBegin = segBegin > pathBeg ? segBegin : pathBeg;
                input.delete(clipBegin, elementEnd);
                pathEnd -= elementEnd - clipBegin;
                index = segBegin - 1;
            }

            elementBeg = index + 1;
        }

        return input.toString();
    }

    /**
     * Emits key=value pairs joined by '&' in the map's iteration order, using only the first value
     * of each list. Keys are not encoded, and each list needs at least one entry for get(0). A
     * null or empty map gives null.
     */
    public static String buildQuery(Map<String, List<String>> queries) {
        if (queries == null || queries.size() == 0) {
            return null;
        }
        Iterator<String> keys = queries.keySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (keys.hasNext()) {
            String key = keys.next();
            List<String> values = queries.get(key);
            String value = values.get(0);
            if (!android.text.TextUtils.isEmpty(value)) {
                try {
                    // Encodes as UTF-8 form data, so "a b&c" becomes "a+b%26c"; every Java
                    // platform must support UTF-8, so the catch is not expected to run.
                    value = URLEncoder.encode(value, "utf-8");
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            sb.append("&").append(key).append("=").append(value);
        }
        int len = sb.length();
        if (len <= 1) {
            return null;
        }
        // Drops the '&' written before the first pair, e.g. {k=[v w]} gives "k=v+w".
        return sb.substring(1);
    }

    public static URL getOrigin(URL url) throws MalformedURLException {
        String protocol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        String origin = String.format("%s://%s", protocol, host);
        if (port >= 0) {
            origin = String.format("%s:%d", origin, port);
        }
        return new URL(origin);
    }

    public static int[] parseUrlParts(String data) {
        int[] urlParts = new int[4];

        // Null or empty input yields [-1,0,0,0], which resolve takes as an empty relative
        // reference.
        if (android.text.TextUtils.isEmpty(data)) {
            urlParts[0] = -1;
            return urlParts;
        }

        int pos, limit = data.length();
        pos = data.indexOf('#');
        if (pos != -1) {
            limit = pos;
        }
        int fragmentBeg = limit;

        pos = data.indexOf('?');
        if (pos != -1 && pos < limit) {
            limit = pos;
        }

        int slash = data.indexOf('/');
        int pathBeg = slash != -1 && slash < limit ? slash : limit;
        int colon = data.indexOf(':');
        // A colon counts only before the first '/' ahead of the query, so "a/b:c" has no scheme; a
        // missing colon also gives -1.
        int schemeBeg = colon < pathBeg ? colon : -1;
        boolean validSchemeChar = schemeBeg + 2 < limit;
        // With schemeBeg -1 this tests characters 0 and 1, which detects a leading "//" as in a
        // protocol-relative reference.
        boolean hierPart = validSchemeChar
                && data.charAt(schemeBeg + 1) == '/'
                && data.charAt(schemeBeg + 2) == '/';

        int possHost;

        if (hierPart) {
            int pathBegLook = data.indexOf('/', schemeBeg + 3);
            // The path starts at the first '/' after the authority, or at the path end if there is
            // none. Without "//" it starts right after the colon, or at 0.
            possHost = pathBegLook != -1 && pathBegLook <= limit
                    ? pathBegLook : limit;
        } else {
            possHost = schemeBeg + 1;
        }
        urlParts[0] = schemeBeg;
        urlParts[1] = possHost;
        urlParts[2] = limit;
        urlParts[3] = fragmentBeg;
        return urlParts;
    }

    public static String getRangeHeader(Map<String, String> headers) {
        // Only the lowercase, capitalized and uppercase spellings are tried, in that order.
        String rangeHeader = headers.get("range");
        if (rangeHeader == null) {
            rangeHeader = headers.get("Range");
        }
        if (rangeHeader == null) {
            rangeHeader = headers.get("RANGE");
        }
        // "bytes=0-" asks for the whole body from the first byte, so it is reported as no range.
        if (rangeHeader != null && rangeHeader.equals("bytes=0-")) {
            rangeHeader = null;
        }
        return rangeHeader;
    }
}
