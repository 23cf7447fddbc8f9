// Stand-in for the app's resource server (https://{assets,resources,storage,cdn}.example/PhotoEditor/...):
// a small static HTTP server, bound to 127.0.0.1, serving the data folder stubs/resource-server/data
// (catalogue JSON for every endpoint of app/resource/ResourceApi.java, admob_control.json, and the
// placeholder images and frame zips they point at; regenerate it with stubs/resource-server/make_data.py).
//
// Start (from the repository root, JDK 17):  java stubs/resourceserver/ResourceServer.java
// Settings (system property, else environment variable, else default):
//   resource.server.port  / RESOURCE_SERVER_PORT   port on 127.0.0.1                 (8787)
//   resource.server.data  / RESOURCE_SERVER_DATA   data folder                       (stubs/resource-server/data)
//   resource.server.base  / RESOURCE_SERVER_BASE   base URL written into the JSON    (http://127.0.0.1:<port>/)
// A catalogue asked for under a resource folder (PhotoEditor/<folder>/<file>.json, as the app builds
// it from key_folder_api) is served from PhotoEditor/<file>.json.
// "{{server}}" in a .json file is replaced by that base URL, so the images and zips the catalogues
// point at are fetched from this server too. An image path that is missing from the data folder gets
// a generated grey placeholder PNG (and a log line), so a catalogue never shows a broken picture.
// The app is pointed at this server by app.resource.ResourceHostOverride (-Dresource.server=...).
package resourceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ResourceServer {
    private final Path dataDir;
    private final String base;

    private ResourceServer(Path dataDir, String base) {
        this.dataDir = dataDir;
        this.base = base;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(setting("resource.server.port", "RESOURCE_SERVER_PORT", "8787"));
        Path data = Paths.get(setting("resource.server.data", "RESOURCE_SERVER_DATA", "stubs/resource-server/data"))
                .toAbsolutePath().normalize();
        String base = setting("resource.server.base", "RESOURCE_SERVER_BASE", "http://127.0.0.1:" + port + "/");
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        if (!Files.isDirectory(data)) {
            System.err.println("No data folder at " + data + " (run stubs/resource-server/make_data.py)");
            System.exit(2);
        }
        ResourceServer handler = new ResourceServer(data, base);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", handler::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Resource server on http://127.0.0.1:" + port + "/ serving " + data + " (JSON base " + base + ")");
    }

    private static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value == null || value.isEmpty() ? fallback : value;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(exchange, 405, "text/plain", "Method not allowed\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = URI.create(exchange.getRequestURI().getRawPath()).getPath();
            // collapse "//" (a base URL with an empty folder can produce it) and strip the leading "/"
            String relative = path.replaceAll("/+", "/").replaceFirst("^/", "");
            Path file = dataDir.resolve(relative).normalize();
            if (!file.startsWith(dataDir)) {
                send(exchange, 403, "text/plain", "Forbidden\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!Files.isRegularFile(file)) {
                file = catalogueInAnyFolder(relative, file);
            }
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                String name = file.getFileName().toString().toLowerCase();
                if (name.endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{{server}}", base).getBytes(StandardCharsets.UTF_8);
                }
                log(exchange, 200, relative);
                send(exchange, 200, contentType(name, body), body);
            } else if (isImage(relative)) {
                log(exchange, 200, relative + " (placeholder)");
                send(exchange, 200, "image/png", placeholderPng());
            } else {
                log(exchange, 404, relative);
                send(exchange, 404, "application/json", "{\"error\":\"not found\"}\n".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The app puts its resource folder (key_folder_api, "v1" by default, or none) between
     * "PhotoEditor/" and the catalogue file: every folder is served the one catalogue at
     * PhotoEditor/<file>.json. Other paths are returned as they are.
     */
    private Path catalogueInAnyFolder(String relative, Path file) {
        String[] parts = relative.split("/");
        if (parts.length == 3 && parts[0].equals("PhotoEditor") && parts[2].toLowerCase().endsWith(".json")) {
            Path shared = dataDir.resolve(parts[0]).resolve(parts[2]).normalize();
            if (shared.startsWith(dataDir)) {
                return shared;
            }
        }
        return file;
    }

    private static boolean isImage(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".webp");
    }

    private static String contentType(String name, byte[] body) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".zip")) {
            return "application/zip";
        }
        // placeholders named .jpg are PNG data: say what the bytes are
        if (body.length > 4 && (body[0] & 0xFF) == 0x89 && body[1] == 'P' && body[2] == 'N' && body[3] == 'G') {
            return "image/png";
        }
        if (body.length > 2 && (body[0] & 0xFF) == 0xFF && (body[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void log(HttpExchange exchange, int status, String what) {
        System.out.println(exchange.getRequestMethod() + " " + status + " /" + what);
    }

    /** A 32x32 grey PNG (RGB, 8 bit). */
    private static byte[] placeholderPng() throws IOException {
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                byte v = (byte) (x < 2 || y < 2 || x >= size - 2 || y >= size - 2 ? 0x80 : 0xC8);
                raw[i++] = v;
                raw[i++] = v;
                raw[i++] = v;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] kind = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(kind);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(kind);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
