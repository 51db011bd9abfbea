/*
 * Stand-in for the outside servers, a small HTTP server on this machine: the app's own server
 * (AppConfigInfo's URL), which takes what the app posts and keeps it, and the picture-book web API
 * and book storage, whose fixed http:// addresses reach it as their proxy. GET answers with the
 * file under data/ named by the path, or by path_category_id.json when a category_id is asked for.
 * Tests and the start command run it on 127.0.0.1.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
                File file = post ? null : dataFile(exchange.getRequestURI());
                boolean found = post || file != null;
                byte[] answer = file != null ? Files.readAllBytes(file.toPath())
                        : (post ? "{\"code\":0}" : "{\"code\":404}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", file == null || file.getName().endsWith(".json")
                        ? "application/json" : "application/octet-stream");
                exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
    }

    private static File dataFile(URI uri) {
        File data = new File(System.getProperty("standin.data", "../stubs/standin/data"));
        String query = uri.getQuery() == null ? "" : uri.getQuery();
        Matcher category = Pattern.compile("(?:^|&)category_id=([\\w-]+)").matcher(query);
        File file = category.find() ? new File(data, uri.getPath() + "_" + category.group(1) + ".json")
                : new File(data, uri.getPath());
        return file.isFile() ? file : null;
    }

    /** Sends the app's requests to fixed http:// addresses here, as their proxy. */
    public void routeFixedUrlsHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
