/*
 * Arrival estimations of a hub (/v2/{city}/hubs/{hubId}/estimations): for each stop of the hub, the
 * seconds until each bus of the stop's route (as LiveBuses drives them) reaches the hub, as a range
 * of a minute, stamped now; the Date header carries the server's time.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ArrivalEstimations implements StandInServer.Endpoint {

    @Override
    public MockResponse answer(RecordedRequest request, String[] parts, Path data) throws IOException {
        if (parts.length != 5 || !parts[0].equals("v2") || !parts[2].equals("hubs") || !parts[4].equals("estimations")) {
            return null;
        }
        List<LiveBuses.Route> routes = LiveBuses.routes(data, parts[1]);
        JsonArray hubs = JsonParser.parseString(StandInServer.read(data.resolve(parts[1]).resolve("hubs.json"), "[]"))
                .getAsJsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement element : hubs) {
            JsonObject hub = element.getAsJsonObject();
            if (!hub.get("id").getAsString().equals(parts[3])) {
                continue;
            }
            JsonArray stops = new JsonArray();
            for (JsonElement stopElement : hub.getAsJsonArray("stops")) {
                JsonObject stop = stopElement.getAsJsonObject();
                JsonArray estimations = new JsonArray();
                for (LiveBuses.Route route : routes) {
                    if (route.id != stop.get("route_id").getAsInt()) {
                        continue;
                    }
                    double at = route.progressAt(hub.get("latitude").getAsDouble(), hub.get("longitude").getAsDouble());
                    for (int bus = 0; bus < LiveBuses.BUSES_PER_ROUTE; bus++) {
                        double ahead = at - route.progress(bus, now);
                        int seconds = (int) ((ahead - Math.floor(ahead)) * LiveBuses.ROUND_MINUTES * 60);
                        JsonObject estimation = new JsonObject();
                        estimation.addProperty("bus_id", route.id * 10 + bus);
                        estimation.addProperty("created_at", format("yyyy-MM-dd'T'HH:mm:ssXXX", now));
                        estimation.addProperty("estimated_min", seconds);
                        estimation.addProperty("estimated_max", seconds + 60);
                        estimations.add(estimation);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("id", stop.get("id").getAsLong());
                answer.add("estimations", estimations);
                stops.add(answer);
            }
            JsonObject body = new JsonObject();
            body.addProperty("id", hub.get("id").getAsLong());
            body.addProperty("name", hub.get("name").getAsString());
            body.add("stops", stops);
            // The pattern's z prints this zone's short name, so the Date header ends in UTC,
            // whereas an HTTP date is always written with GMT.
            return StandInServer.ok(body.toString()).setHeader("Date", format("EEE, dd MMM yyyy HH:mm:ss z", now));
        }
        return new MockResponse().setResponseCode(404);
    }

    private static String format(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
