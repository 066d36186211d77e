/*
 * Stand-in for the AI play-advice service that ai.advice.AiAdviceCoordinator POSTs to (the real
 * service can't be had here). It runs on the JDK's HTTP server on 127.0.0.1 with an ephemeral
 * port; runs and tests point apiBaseUrl at baseUrl(). It reads the request the app sends
 * (AdvicePayloadMapper's fields cardRanks, high to low, handCards and lastPlayCards) and answers
 * from it with the fields the coordinator reads (advice, requestId, model, action, cards): the
 * smallest single or pair from the hand that beats a single or pair, the smallest single when
 * leading, else PASS. A request without a bearer token gets 401.
 */
package advice.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdviceServerStub {
    private final HttpServer server;
    private final AtomicInteger requestCount = new AtomicInteger();
    private volatile JSONObject lastRequest;
    private volatile String lastAuthorization;

    private AdviceServerStub(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 with a port the system picks. */
    public static AdviceServerStub start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AdviceServerStub stub = new AdviceServerStub(server);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/advice";
    }

    /** Requests answered so far. */
    public int requestCount() {
        return requestCount.get();
    }

    public JSONObject lastRequest() {
        return lastRequest;
    }

    public String lastAuthorization() {
        return lastAuthorization;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, new JSONObject().put("error", "method"));
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).trim().isEmpty()) {
                send(exchange, 401, new JSONObject().put("error", "unauthorized"));
                return;
            }
            JSONObject request;
            try (InputStream in = exchange.getRequestBody()) {
                request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            int number = requestCount.incrementAndGet();
            lastRequest = request;
            lastAuthorization = authorization;
            send(exchange, 200, answer(request, number));
        } catch (JSONException e) {
            try {
                send(exchange, 400, new JSONObject().put("error", "bad_json"));
            } catch (JSONException ignored) {
                exchange.close();
            }
        }
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JSONObject answer(JSONObject request, int number) throws JSONException {
        List<String> play = choosePlay(strings(request.optJSONArray("cardRanks")), strings(request.optJSONArray("handCards")),
                strings(request.optJSONArray("lastPlayCards")));
        boolean pass = play.isEmpty();
        return new JSONObject()
                .put("requestId", "stub-" + number)
                .put("model", "advice-server-stub")
                .put("action", pass ? "PASS" : "PLAY")
                .put("cards", new JSONArray(play))
                .put("advice", pass ? "\u4e0d\u51fa" : "\u51fa " + String.join(" ", play));
    }

    /**
     * ranksHighToLow gives the strength: a later rank is weaker. The hand is searched from the
     * weakest rank up for the first single (or pair) stronger than the last play.
     */
    static List<String> choosePlay(List<String> ranksHighToLow, List<String> hand, List<String> lastPlay) {
        int size;
        int toBeat;
        if (lastPlay.isEmpty()) {
            size = 1;
            toBeat = -1;
        } else if (lastPlay.size() == 1 || (lastPlay.size() == 2 && lastPlay.get(0).equals(lastPlay.get(1)))) {
            size = lastPlay.size();
            toBeat = strength(ranksHighToLow, lastPlay.get(0));
        } else {
            return Collections.emptyList();
        }
        Map<String, Integer> held = new HashMap<>();
        for (String card : hand) {
            held.merge(card, 1, Integer::sum);
        }
        for (int i = ranksHighToLow.size() - 1; i >= 0; i--) {
            String rank = ranksHighToLow.get(i);
            if (strength(ranksHighToLow, rank) > toBeat && held.getOrDefault(rank, 0) >= size) {
                return Collections.nCopies(size, rank);
            }
        }
        return Collections.emptyList();
    }

    private static int strength(List<String> ranksHighToLow, String rank) {
        int index = ranksHighToLow.indexOf(rank);
        return index < 0 ? -1 : ranksHighToLow.size() - 1 - index;
    }

    private static List<String> strings(JSONArray array) {
        List<String> values = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                values.add(array.optString(i));
            }
        }
        return values;
    }
}
