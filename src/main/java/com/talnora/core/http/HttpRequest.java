/*
 * Blocking helpers for a form POST and a GET. Both open the connection through open, with
 * 15-second connect and read timeouts, and both take the body through read. They return the body
 * as UTF-8 text only for status 200. A non-200 status gives null, and any exception is logged as a
 * warning and also gives null. The calls block, so Android callers must run them off the main
 * thread.
 */
package com.talnora.core.http;

import com.talnora.core.tools.EfunLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpRequest {
    private static final int TIMEOUT = 15000;

    /**
     * Posts the parameters form-urlencoded and returns the body; null when the request fails.
     */
    public static String post(String url, Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            // Both keys and values are URL-encoded, and a null value is sent as empty. For
            // example, {a="x y", b=null} gives "a=x+y&b=", in the map's iteration order.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            // read disconnects the connection, so nothing needs closing here.
            return read(conn);
        } catch (Exception e) {
            // The catch covers every Exception, including runtime ones such as a bad URL, so the
            // caller only ever sees null.
            EfunLogUtil.logW("post " + url + " failed: " + e);
            return null;
        }
    }

    /**
     * Gets the URL and returns the body; null when the request fails.
     */
    public static String get(String url) {
        try {
            return read(open(url));
        } catch (Exception e) {
            EfunLogUtil.logW("get " + url + " failed: " + e);
            return null;
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws Exception {
        try {
            // A non-200 status returns null without reading the body, and the finally still
            // disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            in.close();
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
