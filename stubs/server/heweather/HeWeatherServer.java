// Stand-in for HeWeather's servers (search.heweather.net, free-api.heweather.net), which can't be
// had here: a loopback HTTP server for the tests and the start. It serves the cities of a data file
// (entries in the forecast's shape) and points the app's heweather.server setting at itself.
package heweather;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class HeWeatherServer {

    public static HttpServer start(String dataFile) throws IOException {
        final JsonArray cities = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The handler reads only number and location from the query and never checks key,
                // so this stub accepts any key. HeWeather's own service answers a request without
                // a valid key with a status other than ok.
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
                JsonObject entry = new JsonObject();
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/top")) {
                    // the first N cities
                    JsonArray basic = new JsonArray();
                    int number = Integer.parseInt(query.get("number"));
                    for (int i = 0; i < Math.min(number, cities.size()); i++) {
                        basic.add(cities.get(i).getAsJsonObject().get("basic"));
                    }
                    entry.add("basic", basic);
                    entry.addProperty("status", "ok");
                } else if (path.equals("/s6/weather/forecast")) {
                    entry.addProperty("status", "unknown location");
                    for (JsonElement city : cities) {
                        JsonObject c = city.getAsJsonObject();
                        if (c.getAsJsonObject("basic").get("location").getAsString().equals(query.get("location"))) {
                            entry = c.deepCopy();
                            entry.addProperty("status", "ok");
                        }
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = ("{\"HeWeather6\":[" + entry + "]}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.setProperty("heweather.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
