/*
 * The live-bus web socket of the stand-in server (bbt.websocket.url + city id): buses drive round
 * each route of the city (its polyline, closed into a loop) at a steady pace, and every open socket
 * gets each bus's position, one JSON message per bus, every second. While the server is set failing,
 * open sockets are dropped as a lost connection would be. ArrivalEstimations reads the same buses.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class LiveBuses implements StandInServer.Endpoint {

    /** Minutes for one round of a route. */
    static final double ROUND_MINUTES = 40;
    /** Buses on each route, evenly spaced. */
    static final int BUSES_PER_ROUTE = 2;

    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in live buses");
        thread.setDaemon(true);
        return thread;
    });

    private final BooleanSupplier failing;

    LiveBuses(BooleanSupplier failing) {
        this.failing = failing;
    }

    @Override
    public MockResponse answer(RecordedRequest request, String[] parts, Path data) throws IOException {
        if (parts.length != 2 || !parts[0].equals("live")) {
            return null;
        }
        List<Route> routes = routes(data, parts[1]);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            private ScheduledFuture<?> sending;

            @Override
            public void onOpen(WebSocket socket, Response response) {
                sending = timer.scheduleAtFixedRate(() -> {
                    if (failing.getAsBoolean()) {
                        socket.cancel();
                        sending.cancel(false);
                        return;
                    }
                    long now = System.currentTimeMillis();
                    for (Route route : routes) {
                        for (int bus = 0; bus < BUSES_PER_ROUTE; bus++) {
                            socket.send(route.position(bus, now).toString());
                        }
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                sending.cancel(false);
                socket.close(code, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                if (sending != null) {
                    sending.cancel(false);
                }
            }
        });
    }

    /** The routes of the city's routes.json. */
    static List<Route> routes(Path data, String city) throws IOException {
        List<Route> routes = new ArrayList<>();
        JsonArray array = JsonParser.parseString(StandInServer.read(data.resolve(city).resolve("routes.json"), "[]"))
                .getAsJsonArray();
        for (JsonElement element : array) {
            routes.add(new Route(element.getAsJsonObject()));
        }
        return routes;
    }

    /** A route as a loop of points (latitude, longitude), with the buses that drive round it. */
    static final class Route {
        final int id;
        private final List<double[]> points = new ArrayList<>();
        private final double[] start;   // distance of each point from the first, in degrees
        private final double length;

        Route(JsonObject json) {
            id = json.get("id").getAsInt();
            for (String point : json.get("offset_coordinates").getAsString().trim().split("\\s+")) {
                String[] lngLat = point.split(",");
                points.add(new double[] {Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])});
            }
            start = new double[points.size() + 1];
            for (int i = 0; i < points.size(); i++) {
                start[i + 1] = start[i] + distance(points.get(i), points.get((i + 1) % points.size()));
            }
            length = start[points.size()];
        }

        private static double distance(double[] a, double[] b) {
            return Math.hypot(a[0] - b[0], a[1] - b[1]);
        }

        /** How far round the loop (0 to 1) the bus is at the time. */
        double progress(int bus, long timeMs) {
            double rounds = timeMs / (ROUND_MINUTES * 60_000) + (double) bus / BUSES_PER_ROUTE;
            return rounds - Math.floor(rounds);
        }

        /** How far round the loop (0 to 1) the point nearest to the place is. */
        double progressAt(double latitude, double longitude) {
            int nearest = 0;
            for (int i = 1; i < points.size(); i++) {
                if (distance(points.get(i), new double[] {latitude, longitude})
                        < distance(points.get(nearest), new double[] {latitude, longitude})) {
                    nearest = i;
                }
            }
            return start[nearest] / length;
        }

        /** The bus's message: where it is, and which way it is heading. */
        JsonObject position(int bus, long timeMs) {
            double along = progress(bus, timeMs) * length;
            int i = 0;
            while (start[i + 1] < along) {
                i++;
            }
            double[] from = points.get(i);
            double[] to = points.get((i + 1) % points.size());
            double f = (along - start[i]) / (start[i + 1] - start[i]);
            double north = to[0] - from[0];
            double east = to[1] - from[1];
            JsonObject json = new JsonObject();
            json.addProperty("id", id * 10 + bus);
            json.addProperty("registration", "bt" + id + bus);
            json.addProperty("latitude", from[0] + f * north);
            json.addProperty("longitude", from[1] + f * east);
            json.addProperty("routeId", id);
            json.addProperty("direction", Math.abs(north) > Math.abs(east) ? (north > 0 ? "north" : "south")
                    : (east > 0 ? "east" : "west"));
            json.addProperty("liveguide", bus == 0);
            return json;
        }
    }
}
