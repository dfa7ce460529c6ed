/*
 * The content API's disruptions (/v2/{city}/disruptions) from stubs/data/{city}/disruptions.json.
 * The app shows only the disruptions of the current day, so the dates of the file are moved: the
 * earliest schedule_start to the time of the request, every other date by the same amount.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Disruptions implements StandInServer.Endpoint {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final String[] DATES = {"schedule_start", "schedule_end"};

    @Override
    public MockResponse answer(RecordedRequest request, String[] parts, Path data) throws IOException {
        if (parts.length != 3 || !parts[0].equals("v2") || !parts[2].equals("disruptions")) {
            return null;
        }
        Path file = data.resolve(parts[1]).resolve("disruptions.json");
        if (!Files.exists(file)) {
            return null;
        }
        JsonObject body = JsonParser.parseString(StandInServer.read(file, "{}")).getAsJsonObject();
        OffsetDateTime earliest = null;
        for (JsonObject disruption : disruptions(body)) {
            OffsetDateTime start = OffsetDateTime.parse(disruption.get("schedule_start").getAsString(), FORMAT);
            earliest = earliest == null || start.isBefore(earliest) ? start : earliest;
        }
        if (earliest != null) {
            long shift = earliest.until(OffsetDateTime.now(earliest.getOffset()), ChronoUnit.SECONDS);
            for (JsonObject disruption : disruptions(body)) {
                for (String name : DATES) {
                    OffsetDateTime date = OffsetDateTime.parse(disruption.get(name).getAsString(), FORMAT);
                    disruption.addProperty(name, FORMAT.format(date.plusSeconds(shift)));
                }
            }
        }
        return StandInServer.ok(body.toString());
    }

    private static List<JsonObject> disruptions(JsonObject body) {
        List<JsonObject> all = new ArrayList<>();
        for (String list : new String[] {"scheduled", "realtime"}) {
            if (body.has(list)) {
                for (JsonElement element : body.getAsJsonArray(list)) {
                    all.add(element.getAsJsonObject());
                }
            }
        }
        return all;
    }
}
