/*
 * Stand-in for the online backgrounds server (utbgs.BackgroundListTask, BackgroundAdapter, DownloadTask):
 * serves, on this machine, the placeholder pictures held under stubs/server/Blender/<Category>/ and,
 * for any Blender/<Category>/<name>.json, the list of that category's pictures in the shape
 * BackgroundListTask reads: {"Applications":[{"Show": thumbnail url, "Use": picture url}]}.
 * Run: java stubs/server/BackgroundServer.java [PORT]   (default 8089, Global.encryptedBaseUrl)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class BackgroundServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        // The pictures sit beside this source file, whatever the working directory.
        Path root = Path.of(BackgroundServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, root));
        server.start();
        System.out.println("Background server on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange exchange, Path root) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        byte[] body;
        String type;
        if (file.toString().endsWith(".json") && file.startsWith(root.resolve("Blender"))) {
            // The category's list, with URLs on the host the client asked.
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/"
                    + root.relativize(file.getParent()).toString().replace(File.separatorChar, '/') + "/";
            String[] names = file.getParent().toFile().list((dir, name) -> name.endsWith(".png"));
            if (names == null) {
                names = new String[0];
            }
            Arrays.sort(names);
            StringBuilder json = new StringBuilder("{\"Applications\":[");
            for (int i = 0; i < names.length; i++) {
                json.append(i > 0 ? "," : "").append("{\"Show\":\"").append(base).append(names[i])
                        .append("\",\"Use\":\"").append(base).append(names[i]).append("\"}");
            }
            body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (file.startsWith(root.resolve("Blender")) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            type = "image/png";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
