/*
 * Stand-in for the app's servers (the tour content API, Firebase's Firestore and Remote Config),
 * on okhttp's MockWebServer. It answers the endpoints that the app calls from the data files under
 * stubs/data, computing what the app expects from each request. pointAppAtThis() sets the app's
 * base-URL settings (system properties) to this server on 127.0.0.1.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer implements AutoCloseable {

    private final MockWebServer server = new MockWebServer();
    private final Path data;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile boolean failing;

    public StandInServer() {
        this(Paths.get("stubs", "data"));
    }

    public StandInServer(Path data) {
        this.data = data;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getMethod() + " " + request.getPath());
                if (failing) {
                    return new MockResponse().setResponseCode(503);
                }
                try {
                    return answer(request);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    public StandInServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    /** Points every base URL setting of the app at this server. */
    public StandInServer pointAppAtThis() {
        System.setProperty("bbt.api.url", url("/v2/"));
        System.setProperty("bbt.firestore.url", url("/firestore"));
        System.setProperty("bbt.remoteconfig.url", url("/remoteconfig"));
        System.setProperty("bbt.bookings.url", url("/bookings/"));
        System.setProperty("bbt.magento.url", url("/"));
        System.setProperty("bbt.directions.url", url("/directions/"));
        System.setProperty("bbt.websocket.url", url("/live/").replace("http://", "ws://"));
        System.setProperty("bbt.tickets.url", url("/"));
        return this;
    }

    /** While set, every request answers 503. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** "METHOD path" of every request so far, oldest first. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    /** Answers a request, or gives null for one it does not serve. */
    interface Endpoint {
        MockResponse answer(RecordedRequest request, String[] parts, Path data) throws IOException;
    }

    /** The endpoints beyond the content API and Firebase's, each in a class of its own. */
    private final List<Endpoint> endpoints = List.of(new BookingsEndpoint(), new ArrivalEstimations(),
            new WalkingDirections(), new LiveBuses(() -> failing), new Disruptions(), new TicketsEndpoint());

    private MockResponse answer(RecordedRequest request) throws IOException {
        String path = request.getRequestUrl().encodedPath();
        String[] parts = path.substring(1).split("/");
        for (Endpoint endpoint : endpoints) {
            MockResponse response = endpoint.answer(request, parts, data);
            if (response != null) {
                return response;
            }
        }
        if (parts[0].equals("v2")) {
            return contentApi(request, parts);
        }
        if (parts[0].equals("firestore") && parts.length == 2) {
            return json(file("firestore", parts[1] + ".json"), "{}");
        }
        if (parts[0].equals("firestore") && parts.length == 3) {
            JsonElement document = JsonParser.parseString(read(file("firestore", parts[1] + ".json"), "{}"))
                    .getAsJsonObject().get(parts[2]);
            return document == null ? new MockResponse().setResponseCode(404) : ok(document.toString());
        }
        if (parts[0].equals("remoteconfig")) {
            return json(file("remoteconfig.json"), "{}");
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse contentApi(RecordedRequest request, String[] parts) throws IOException {
        if (parts.length == 2 && parts[1].equals("cities")) {
            return json(file("cities.json"), "[]");
        }
        if (parts.length == 3 && parts[2].equals("disruptions")) {
            return json(file(parts[1], "disruptions.json"), "{\"scheduled\": [], \"realtime\": [], \"status\": {}}");
        }
        if (parts.length == 3 && (parts[2].equals("routes") || parts[2].equals("hubs")
                || parts[2].equals("attractions"))) {
            Path file = file(parts[1], parts[2] + ".json");
            if (!Files.exists(file)) {
                return new MockResponse().setResponseCode(404);
            }
            String body = read(file, "[]");
            String etag = "\"" + sha1(body) + "\"";
            // Only an If-None-Match equal to this one quoted tag gives 304. HTTP also lets the
            // header list several tags, use *, or carry a weak W/ tag, and each of those gets the
            // full 200 body here.
            if (etag.equals(request.getHeader("If-None-Match"))) {
                return new MockResponse().setResponseCode(304).setHeader("ETag", etag);
            }
            return ok(body).setHeader("ETag", etag);
        }
        return new MockResponse().setResponseCode(404);
    }

    private Path file(String... names) {
        Path path = data;
        for (String name : names) {
            path = path.resolve(name);
        }
        return path;
    }

    static String read(Path file, String missing) throws IOException {
        return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : missing;
    }

    private static MockResponse json(Path file, String missing) throws IOException {
        return ok(read(file, missing));
    }

    static MockResponse ok(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
