// Stand-in for the home-automation server (outside this project, not to be had): a small working
// replacement on loopback, on a free port. It keeps the devices' state (from a JSON file or from
// its caller), answers the favourites from it, applies the five toggles to it, checks the token
// (401 when wrong) and answers success false with a message for an unknown id.
package homeserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class HomeServer implements AutoCloseable {
    private final HttpServer server;
    private final JsonObject state;
    private final String token;

    /**
     * state holds the token the server accepts under "token" and the five device lists under the
     * names of the favourites answer.
     */
    public HomeServer(JsonObject state) throws IOException {
        this.state = state;
        this.token = state.remove("token").getAsString();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static HomeServer fromFile(Path file) throws IOException {
        return new HomeServer(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The state of the device with that id in that list. */
    public synchronized int stateOf(String list, int id) {
        return find(list, id).get("state").getAsInt();
    }

    /** Changes a device's state here, as another controller would. */
    public synchronized void setState(String list, int id, int value) {
        find(list, id).addProperty("state", value);
    }

    /** Removes a device here, as another controller would. */
    public synchronized void remove(String list, int id) {
        state.getAsJsonArray(list).remove(find(list, id));
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!("token " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "{\"detail\":\"Invalid token.\"}");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            JsonObject answer;
            synchronized (this) {
                if (path.equals("/favourites")) {
                    answer = result(true, "OK");
                    answer.add("data", state.deepCopy());
                } else {
                    JsonObject body = JsonParser.parseReader(
                            new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                    switch (path) {
                        case "/loads/toggle":
                            answer = apply("favLoads", List.of(body.get("id")), body.get("state"), body.get("value"));
                            break;
                        case "/dali/groups/control":
                            answer = applyDali("favDaliGroups", body);
                            break;
                        case "/dali/lights/control":
                            answer = applyDali("favDaliLight", body);
                            break;
                        case "/hue/state":
                            answer = apply("favHueLight", List.of(body.get("id")), body.get("state"), null);
                            break;
                        case "/doorlocks/toggle":
                            answer = apply("favDoorLock", List.of(body.get("id")), body.get("state"), null);
                            break;
                        default:
                            send(exchange, 404, "{\"detail\":\"Not found.\"}");
                            return;
                    }
                }
            }
            send(exchange, 200, new Gson().toJson(answer));
        }
    }

    private JsonObject applyDali(String list, JsonObject body) {
        return apply(list, body.getAsJsonArray("ids"),
                body.getAsJsonArray("values").get(0).getAsJsonObject().get("value"), null);
    }

    /** Sets the state (and the value, when given) of every device in ids, or of none if one is unknown. */
    private JsonObject apply(String list, Iterable<JsonElement> ids, JsonElement newState, JsonElement value) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject device = find(list, id.getAsInt());
            if (device == null) {
                return result(false, "No device with id " + id);
            }
            devices.add(device);
        }
        for (JsonObject device : devices) {
            device.add("state", newState);
            if (value != null) {
                device.add("value", value);
            }
        }
        return result(true, "Done");
    }

    private JsonObject find(String list, int id) {
        for (JsonElement device : state.getAsJsonArray(list)) {
            if (device.getAsJsonObject().get("id").getAsInt() == id) {
                return device.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("message", message);
        return result;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
