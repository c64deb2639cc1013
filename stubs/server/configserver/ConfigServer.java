// Stand-in for the app's config server (api/queryConfigByKey, api/getPolicyInfo), which is not
// reachable from here: a small HTTP server on this machine answering from a JSON data file
// (stubs/server/config.json), keyed by the request's "key" or "umengid" query value.
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {

    /** Starts the server on 127.0.0.1 (port 0 picks a free one); its base URL is base(server). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            String param = endpoint.equals("getPolicyInfo") ? "umengid" : "key";
            String key = query(exchange.getRequestURI().getRawQuery(), param);
            JsonObject answers = data.getAsJsonObject(endpoint);
            int status = answers == null ? 404 : 200;
            String body = answers == null ? "{\"code\":404,\"msg\":\"no such api\"}"
                    : answers.has(key) ? answers.get(key).toString() : "{\"code\":0,\"msg\":\"unknown key\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** java configserver.ConfigServer [port] [data file] */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/config.json"));
        System.out.println("config server at " + base(server));
    }
}
