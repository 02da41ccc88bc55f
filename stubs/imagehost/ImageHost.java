/*
 * Stand-in for the wallpapers' image host, which the data file's URLs name as localhost:18080: a
 * small HTTP server on this machine that hands out the placeholder images in stubs/imagehost/images
 * by file name (a query such as ?w=400 is ignored). The port is the setting imagehost.port.
 */
package imagehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ImageHost {
    private static HttpServer server;

    /** Starts the host once per process; later calls keep the running one. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        File images = new File(System.getProperty("imagehost.dir", "stubs/imagehost/images"));
        server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("imagehost.port", 18080)), 0);
        server.createContext("/", exchange -> serve(exchange, images));
        server.start();
    }

    private static void serve(HttpExchange exchange, File images) throws IOException {
        File file = new File(images, new File(exchange.getRequestURI().getPath()).getName());
        try (HttpExchange ex = exchange) {
            if (!file.isFile()) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
