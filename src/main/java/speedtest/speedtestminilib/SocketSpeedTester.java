/*
 * Both tests block the calling thread, open a fresh socket per run and close it through
 * try-with-resources. setListener must be called first, since every progress step calls the
 * listener without a null check. sendHeaders writes the request head and readResponseHead parses
 * the reply head with readLine. bitsPerSecond turns the bytes moved and the elapsed time into each
 * reported speed.
 */
package speedtest.speedtestminilib;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Measures download and upload speed with plain HTTP/1.1 over a socket: a GET of a fixed-size
 * body, and a POST of a fixed number of bytes. Progress and speed so far go to the listener as the
 * bytes move; upload's last speed is taken when the server's reply has arrived.
 */
public class SocketSpeedTester {

    public static final String DOWNLOAD_PATH = "/speedtest/download";
    public static final String UPLOAD_PATH = "/speedtest/upload";
    public static final int DOWNLOAD_SIZE = 4 * 1024 * 1024;
    public static final int UPLOAD_SIZE = 2 * 1024 * 1024;
    private static final int CHUNK = 32 * 1024;

    private final String host;
    private final int port;
    private SpeedTestListener listener;

    public SocketSpeedTester(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setListener(SpeedTestListener listener) {
        this.listener = listener;
    }

    public void startDownload() throws IOException {
        try (Socket socket = new Socket(host, port)) {
            sendHeaders(socket.getOutputStream(), "GET " + DOWNLOAD_PATH, -1);
            // The same buffered stream reads the head and then the body, so body bytes buffered
            // while reading the head are not lost.
            InputStream in = new BufferedInputStream(socket.getInputStream());
            long length = readResponseHead(in);
            if (length < 0) {
                // Without a Content-Length the download expects DOWNLOAD_SIZE bytes, which is
                // 4,194,304.
                length = DOWNLOAD_SIZE;
            }
            byte[] buffer = new byte[CHUNK];
            long start = System.nanoTime();
            long received = 0;
            int read;
            // Reading stops once length bytes have arrived, even if the server sends more, or at
            // end of stream.
            while (received < length && (read = in.read(buffer)) != -1) {
                received += read;
                // The percent uses integer division: 1,048,576 of 4,194,304 bytes gives 25.
                listener.onDownloadProgress(received * 100 / length);
                listener.onDownloadSpeed(bitsPerSecond(received, start));
            }
            if (received < length) {
                throw new IOException("Download ended after " + received + " of " + length + " bytes");
            }
        }
    }

    public void startUpload() throws IOException {
        try (Socket socket = new Socket(host, port)) {
            OutputStream out = socket.getOutputStream();
            sendHeaders(out, "POST " + UPLOAD_PATH, UPLOAD_SIZE);
            byte[] buffer = new byte[CHUNK];
            long start = System.nanoTime();
            long sent = 0;
            while (sent < UPLOAD_SIZE) {
                // The last chunk is cut to what remains; the body is UPLOAD_SIZE zero bytes, sent
                // as 64 chunks of 32 KiB.
                int count = (int) Math.min(buffer.length, UPLOAD_SIZE - sent);
                out.write(buffer, 0, count);
                sent += count;
                listener.onUploadProgress(sent * 100 / UPLOAD_SIZE);
                listener.onUploadSpeed(bitsPerSecond(sent, start));
            }
            out.flush();
            // Reading the status line fails the upload on a non-2xx reply; the body of the reply
            // is not read.
            readResponseHead(new BufferedInputStream(socket.getInputStream()));
            // The send buffer takes the body at once; the server replies once it has read it all.
            listener.onUploadSpeed(bitsPerSecond(sent, start));
        }
    }

    private void sendHeaders(OutputStream out, String requestLine, long contentLength) throws IOException {
        String head = requestLine + " HTTP/1.1\r\nHost: " + host + "\r\nConnection: close\r\n"
                + (contentLength >= 0 ? "Content-Length: " + contentLength + "\r\n" : "") + "\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /**
     * Reads the status line and headers; a status other than 2xx fails. Returns the
     * Content-Length, or -1 when there is none.
     */
    private static long readResponseHead(InputStream in) throws IOException {
        String status = readLine(in);
        String[] parts = status.split(" ");
        // A status line such as "HTTP/1.1 204 No Content" passes because its second word starts
        // with 2. A line with no space throws, and so does "HTTP/1.1 404 Not Found".
        if (parts.length < 2 || !parts[1].startsWith("2")) {
            throw new IOException("Unexpected response: " + status);
        }
        long length = -1;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            // Header names are matched without regard to case, and a later Content-Length replaces
            // an earlier one. A value that is not a number throws NumberFormatException.
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Long.parseLong(line.substring("content-length:".length()).trim());
            }
        }
        return length;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        // Lines end at a line feed. Carriage returns are dropped wherever they occur in the line,
        // and end of stream before the line feed throws.
        while ((c = in.read()) != '\n') {
            if (c == -1) {
                throw new IOException("Connection closed in the response head");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("US-ASCII");
    }

    private static long bitsPerSecond(long bytes, long startNanos) {
        // At least one nanosecond avoids dividing by zero; 2,097,152 bytes in one second gives
        // 16,777,216 bits per second.
        long elapsed = Math.max(1, System.nanoTime() - startNanos);
        return bytes * 8 * 1_000_000_000L / elapsed;
    }
}
