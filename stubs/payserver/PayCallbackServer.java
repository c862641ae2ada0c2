/*
 * Stand-in for the SDK's pay-callback server (https://sdk-server.example/Api/Callback/…), which can't be had here:
 * a small working replacement on the JDK's HTTP server, on a port of this machine. It reads the posted form and
 * answers "success" for a purchase token it has not seen, "请求凭证重复" for one it has, and "fail" when
 * purchaseToken or juheOrderId is empty. Start by hand: java -cp target/classes payserver.PayCallbackServer [port]
 */
package payserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayCallbackServer implements HttpHandler {
    /** Each form received, with its request path under "path". */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Set<String> seenTokens = new HashSet<>();
    private final HttpServer server;

    /** Listens on 127.0.0.1 at port (0: a free one). */
    public PayCallbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Api/Callback/", this);
        server.start();
    }

    /** The address to give the juhe.server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        form.put("path", exchange.getRequestURI().getPath());
        received.add(form);
        String token = form.get("purchaseToken");
        String answer;
        if (token == null || token.isEmpty() || form.get("juheOrderId") == null || form.get("juheOrderId").isEmpty()) {
            answer = "fail";
        } else {
            synchronized (seenTokens) {
                answer = seenTokens.add(token) ? "success" : "请求凭证重复";
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    public static void main(String[] args) throws IOException {
        PayCallbackServer server = new PayCallbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("pay-callback server on " + server.url() + " (set -Djuhe.server=" + server.url() + ")");
    }
}
