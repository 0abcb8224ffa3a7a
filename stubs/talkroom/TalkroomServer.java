// Stand-in for the talkroom server, which can't be had here: an HTTP server on 127.0.0.1 that
// answers the config request (confiq) from AppConfig.json beside this file, answers "ok" to the
// rest (keeponline), and records each request as "path body".
package talkroom;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TalkroomServer implements HttpHandler {
    public final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public String config = Files.readString(Paths.get("stubs/talkroom/AppConfig.json"));
    // While true, answers wait, to play a slow server.
    public volatile boolean hold;

    public TalkroomServer() throws IOException {
        server.createContext("/talkroom/", this);
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes()));
        try {
            while (hold) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            return;
        }
        byte[] answer = (path.endsWith("/confiq") ? config : "ok").getBytes();
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    // The base URL to give Constant.baseUrl.
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/talkroom/";
    }

    public void stop() {
        server.stop(0);
    }
}
