/*
 * Stand-in for the remote translation API, which can't be reached here. Machine translation itself
 * is what no served package does here: each sentence comes back marked with the target language,
 * for example "[en] 你好。", in place of a real translation.
 *
 * Usage: java apistub.TranslateApiServer <port>
 * Serves POST <base path>/common/<src>-<dst>/translate on 127.0.0.1.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateApiServer {

    // Matched on the raw path, so an encoded slash (common%2Fzh-en) does not route here.
    private static final Pattern ROUTE = Pattern.compile(".*/common/([^/-]+)-([^/-]+)/translate");
    private static final Pattern SENTENCE_END = Pattern.compile("(?<=[。！？.!?])");
    private static final Gson GSON = new Gson();

    static class TranslateRequest {
        String text;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TranslateApiServer::handle);
        server.start();
        System.out.println("Translation API stand-in on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Matcher route = ROUTE.matcher(exchange.getRequestURI().getRawPath());
        if (!route.matches() || !"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 404, Collections.singletonMap("message", "not found"));
            return;
        }
        String apikey = exchange.getRequestHeaders().getFirst("apikey");
        if (apikey == null || apikey.isEmpty()) {
            reply(exchange, 401, Collections.singletonMap("message", "missing apikey"));
            return;
        }
        TranslateRequest request;
        try {
            request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), TranslateRequest.class);
        } catch (JsonParseException e) {
            request = null;
        }
        if (request == null || request.text == null || request.text.trim().isEmpty()) {
            reply(exchange, 400, Collections.singletonMap("message", "empty text"));
            return;
        }
        String mark = "[" + route.group(2) + "] ";
        List<Map<String, Object>> translated = new ArrayList<>();
        for (String piece : SENTENCE_END.split(request.text)) {
            String sentence = piece.trim();
            if (sentence.isEmpty()) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("src_text", sentence);
            item.put("text", mark + sentence);
            translated.add(item);
        }
        Map<String, Object> entry = new HashMap<>();
        entry.put("translated", translated);
        entry.put("translationId", String.valueOf(System.currentTimeMillis()));
        Map<String, Object> body = new HashMap<>();
        body.put("retcode", 0);
        body.put("translation", Collections.singletonList(entry));
        reply(exchange, 200, body);
    }

    private static void reply(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
