/*
 * Stand-in for the wallpaper image server (OpenApp.imageAddress), which can't be reached here: it
 * serves GET /<name>.jpg from a folder on 127.0.0.1 and a free port, 404 where there is no such file.
 */
package com.dranefen.mahakal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WallpaperImageServer {

    private final HttpServer server;

    public WallpaperImageServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> serve(exchange, new File(folder, exchange.getRequestURI().getPath())));
        server.start();
    }

    private static void serve(HttpExchange exchange, File file) throws IOException {
        if (!exchange.getRequestMethod().equals("GET") || !file.getName().endsWith(".jpg") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] image = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(image);
            }
        }
        exchange.close();
    }

    /** The address to put in OpenApp.imageAddress. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
