/*
 * Replacement for the public speed-test server that the app measured against (it can't be reached
 * from here): a small HTTP server on this machine's loopback that serves SocketSpeedTester's
 * download body and reads its upload. The HTTP work is the JDK's com.sun.net.httpserver.
 */
package speedtest.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import speedtest.speedtestminilib.SocketSpeedTester;

public class SpeedTestServer {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public SpeedTestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(SocketSpeedTester.DOWNLOAD_PATH, this::download);
        server.createContext(SocketSpeedTester.UPLOAD_PATH, this::upload);
        server.setExecutor(executor);
    }

    /** Runs the server on the port given, 80 by default, until the process is stopped. */
    public static void main(String[] args) throws IOException {
        new SpeedTestServer(args.length > 0 ? Integer.parseInt(args[0]) : 80).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void download(HttpExchange exchange) throws IOException {
        byte[] chunk = new byte[64 * 1024];
        exchange.sendResponseHeaders(200, SocketSpeedTester.DOWNLOAD_SIZE);
        try (OutputStream body = exchange.getResponseBody()) {
            for (int sent = 0; sent < SocketSpeedTester.DOWNLOAD_SIZE; sent += chunk.length) {
                body.write(chunk, 0, Math.min(chunk.length, SocketSpeedTester.DOWNLOAD_SIZE - sent));
            }
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] chunk = new byte[64 * 1024];
        try (InputStream body = exchange.getRequestBody()) {
            while (body.read(chunk) != -1) {
                // The bytes are only read; their arrival is what the client times.
            }
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
