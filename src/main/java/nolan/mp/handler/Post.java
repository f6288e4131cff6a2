/*
 * Sends screenshots and access-code requests by HTTP POST to the server named by the
 * minepix.server property, which defaults to localhost:8080. upload posts a file's bytes with the
 * player fields as the query and turns the first answer line into a chat link. accessCodeuri posts
 * an empty body with the username and session flag, and hands the answer line to its caller.
 * lastFileModified picks the file to send.
 */
package nolan.mp.handler;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Scanner;

/**
 * Talks to the screenshot server at the system property minepix.server.
 */
public class Post {

    /**
     * Returns the regular file with the latest modification time, keeping the first one seen on a
     * tie, or null if the folder holds no regular file.
     */
    public static File lastFileModified(String dir) {
        File newest = null;
        for (File file : new File(dir).listFiles()) {
            if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }

    public static void upload(File file, String username, String location, String mode, String time,
        String validSession) {
        try {
            String link = request(Files.readAllBytes(file.toPath()), "/upload", "username", username, "location",
                location, "mode", mode, "time", time, "valid", validSession);
            ScreenshotTick.addChatLink("[MinePix] Uploaded to %s", link);
        } catch (IOException e) {
            ScreenshotTick.addChatMessage("[MinePix] Could not connect to the Screenshot Server.");
        }
    }

    public static String accessCodeuri() throws IOException {
        return request(new byte[0], "/accesscode", "username", ScreenshotTick.getUsername(), "valid",
            ScreenshotTick.getValidSession());
    }

    // Returns the first line of the answer to a POST of body with the fields as its query
    private static String request(byte[] body, String path, String... fields) throws IOException {
        String url = System.getProperty("minepix.server", "http://localhost:8080") + path;
        for (int i = 0; i < fields.length; i += 2) {
            // Fields come as name, value pairs, so their count must be even, and only values are
            // URL-encoded: username Steve, valid 1 gives ?username=Steve&valid=1.
            url += (i == 0 ? "?" : "&") + fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Output has to be enabled before getOutputStream, and doing so turns the default GET into
        // a POST.
        conn.setDoOutput(true);
        conn.getOutputStream()
            .write(body);
        try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
            return in.nextLine();
        }
    }
}
