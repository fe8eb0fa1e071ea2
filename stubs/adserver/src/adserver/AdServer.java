/*
 * Stand-in for the app's ad server, which is outside code: it serves, on 127.0.0.1 only, the
 * advert list of adverts.json and the images under images/, at the paths that the app asks for.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AdServer {
    private static final Path ROOT = Paths.get("stubs", "adserver");

    private AdServer() {
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/advertManager/api/advert/getNotExpired",
                exchange -> send(exchange, "application/json", ROOT.resolve("adverts.json")));
        server.createContext("/advertManager/images/", exchange -> send(exchange, "image/png",
                ROOT.resolve(exchange.getRequestURI().getPath().substring("/advertManager/".length()))));
        server.start();
        return server;
    }

    /** The address that the app's Constants.webAPIUrl names on the real server. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/advertManager/";
    }

    private static void send(HttpExchange exchange, String type, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
