// Stand-in for the face-attribute (age/gender) web service that CheckAPI calls; no served package
// does this. A plain local HTTP service on this machine's loopback interface that answers every
// request with an empty face list ({"face":[]}) in the format CheckAPI reads: no estimate is made.
package ej.easyjoy.faceeyekey;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class FaceAgeStandInService {
    private static ServerSocket server;

    private FaceAgeStandInService() {
    }

    /** Starts the service once (any free port) and returns its base URL. */
    public static synchronized String url() {
        try {
            if (server == null) {
                server = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
                Thread thread = new Thread(FaceAgeStandInService::serve, "face-age-stand-in");
                thread.setDaemon(true);
                thread.start();
            }
            return "http://localhost:" + server.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                int length = 0;
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                for (int i = 0; i < length && in.read() != -1; i++) {
                    // the request body (the picture) is read and dropped
                }
                byte[] body = "{\"face\":[]}".getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }
}
