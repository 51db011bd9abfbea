/*
 * Stand-in for the app's own server (AppConfigInfo's URL), an outside service: a small HTTP server
 * on this machine that takes what the app posts and keeps it. Tests and the start command run it
 * on 127.0.0.1 and point AppConfigInfo's URLs at it.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer {
    private final HttpServer server;
    /** What was posted, as "path body", in order. */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                boolean post = "POST".equals(exchange.getRequestMethod());
                if (post) {
                    received.add(exchange.getRequestURI().getPath() + " " + body);
                }
                byte[] answer = (post ? "{\"code\":0}" : "{\"code\":404}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(post ? 200 : 404, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }
}
