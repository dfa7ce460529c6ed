/*
 * Stand-in for the bookings API (OCTO check-in lookup and bookings by uuid, under bbt.bookings.url)
 * and the website's booking-token encoder (bbt.magento.url). Bookings come from bookings.json; each
 * is found by its supplier reference and the last name on it. A "startsInDays" in the file becomes
 * the localDateTimeStart of that many days from the request, at the first opening hour, with its
 * offset as +0000 (the Java runtime's SimpleDateFormat, unlike Android's, does not read +00:00).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class BookingsEndpoint implements StandInServer.Endpoint {

    @Override
    public MockResponse answer(RecordedRequest request, String[] parts, Path data) throws IOException {
        String path = String.join("/", parts);
        if (path.equals("bookings/octo/checkin/lookup") && request.getMethod().equals("POST")) {
            JsonObject checkin = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            JsonArray found = find(data, null, checkin.get("reference").getAsString(),
                    checkin.get("verification").getAsString());
            if (found.isEmpty()) {
                return notFound();
            }
            JsonObject body = new JsonObject();
            body.add("bookings", found);
            return StandInServer.ok(body.toString());
        }
        if (parts.length == 4 && path.startsWith("bookings/octo/bookings/")) {
            JsonArray found = find(data, parts[3], request.getRequestUrl().queryParameter("checkin[reference]"),
                    request.getRequestUrl().queryParameter("checkin[verification]"));
            return found.isEmpty() ? notFound() : StandInServer.ok(found.get(0).toString());
        }
        if (path.equals("rest/default/V1/ventrata-bms/token/encode") && request.getMethod().equals("POST")) {
            JsonObject input = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()
                    .getAsJsonObject("encodeInput");
            String plain = input.get("reference").getAsString() + ":" + input.get("lastname").getAsString();
            String token = Base64.getUrlEncoder().withoutPadding().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
            return StandInServer.ok(new JsonPrimitive(token).toString());
        }
        return null;
    }

    /** The bookings with that reference and last name (and uuid, when given), as the API gives them. */
    private static JsonArray find(Path data, String uuid, String reference, String lastName) throws IOException {
        JsonArray found = new JsonArray();
        if (reference == null || lastName == null) {
            return found;
        }
        for (JsonElement element : JsonParser.parseString(StandInServer.read(data.resolve("bookings.json"), "[]")).getAsJsonArray()) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("supplierReference").getAsString().equalsIgnoreCase(reference.trim())
                    && booking.remove("lastName").getAsString().equalsIgnoreCase(lastName.trim())
                    && (uuid == null || booking.get("uuid").getAsString().equals(uuid))) {
                found.add(dated(booking));
            }
        }
        return found;
    }

    private static JsonElement dated(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(BookingsEndpoint::dated);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement days = object.remove("startsInDays");
            if (days != null) {
                String from = object.getAsJsonArray("openingHours").get(0).getAsJsonObject().get("from").getAsString();
                object.addProperty("localDateTimeStart",
                        LocalDate.now(ZoneOffset.UTC).plusDays(days.getAsLong()) + "T" + from + ":00+0000");
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                dated(entry.getValue());
            }
        }
        return element;
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json")
                .setBody("{\"error\": \"BOOKING_NOT_FOUND\", \"errorMessage\": \"No booking matches this reference and last name\"}");
    }
}
