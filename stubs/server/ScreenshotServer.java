// Stand-in for the screenshot server.
package server;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;

public class ScreenshotServer {

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        Map<String, String> codes = new HashMap<>();
        dir.mkdirs();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI()
                .getPath(), answer = null;
            File file = new File(dir, path);
            if (path.equals("/upload")) {
                file = new File(dir, System.nanoTime() + ".png");
                Files.copy(exchange.getRequestBody(), file.toPath());
                answer = "http://" + exchange.getRequestHeaders()
                    .getFirst("Host") + "/" + file.getName();
            } else if (path.equals("/accesscode")) {
                String code = UUID.randomUUID()
                    .toString()
                    .substring(0, 8);
                codes.put(exchange.getRequestURI()
                    .getQuery()
                    .replaceAll(".*username=([^&]*).*", "$1"), code);
                answer = "[MinePix] Your access code is " + code;
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
                + (answer != null ? answer : file.getName()));
            byte[] body = answer != null ? answer.getBytes("UTF-8")
                : file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(answer != null || file.isFile() ? 200 : 404, body.length);
            exchange.getResponseBody()
                .write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
