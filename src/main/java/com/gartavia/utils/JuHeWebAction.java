/*
 * Sends form data by HTTP POST and hands the trimmed UTF-8 reply to a callback. Each request runs
 * on its own new thread, so the caller never blocks, and the callback runs on that worker thread,
 * not the main thread. The system property juhe.server, read at every request, redirects each
 * request to another scheme, host and port. PayTest uses this to point payment callbacks at its
 * local server.
 */
package com.gartavia.utils;

import android.util.Log;

import com.gartavia.callback.JuHeWebResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class JuHeWebAction {

    private static final JuHeWebAction instance = new JuHeWebAction();

    public static JuHeWebAction getInstance() {
        return instance;
    }

    /**
     * 在后台线程以表单 POST params 到 url，把服务器返回的内容交给 result（失败时为空字符串）。
     * 设置了系统属性 juhe.server（如 http://127.0.0.1:8080）时，用它替换 url 的协议和主机。
     */
    public void doPostAction(final String url, final String params, final JuHeWebResult result) {
        // A fresh thread per call, with no pool or queue, so replies to several calls may arrive
        // in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays "" unless the whole exchange succeeds, so any failure (bad URL, timeout,
                // HTTP error status, null params) reaches result as "".
                String res = "";
                try {
                    URL target = new URL(url);
                    String server = System.getProperty("juhe.server");
                    if (server != null && !server.isEmpty()) {
                        // getFile keeps the path and query, so only the scheme, host and port are
                        // replaced; PayTest's server sees the original path, such as
                        // "/Api/Callback/pay/...".
                        target = new URL(server + target.getFile());
                    }
                    HttpURLConnection conn = (HttpURLConnection) target.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    // Connect and read each time out after 10 seconds; a timeout lands in the
                    // catch and gives "".
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    // HttpURLConnection throws here for a 4xx or 5xx status, so the error body is
                    // never read and the result is "".
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // read returns -1 at the end of the stream; with a non-empty buffer it never
                    // returns 0, so "> 0" ends the loop exactly at the end.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    in.close();
                    // Trimmed, so a trailing newline or spaces from the server are not part of
                    // res.
                    res = body.toString("UTF-8").trim();
                } catch (Exception e) {
                    Log.d("kxd", "doPostAction " + url + " fail: " + e);
                }
                // Called exactly once per request, on success or failure, on this worker thread;
                // an exception it throws is not caught here.
                result.result(res);
            }
        }).start();
    }
}
