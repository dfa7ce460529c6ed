/*
 * Stand-in for the ticket API (bbt.tickets.url): api/v1/getTicket/{bookingReference}/{surname} and
 * api/v1/getTicketStatus/{bookingReference}. Bookings and their tickets come from tickets.json; a
 * booking is found by its reference and the last name of its lead guest, ignoring case. A wrong
 * surname or unknown reference gets a FAILED answer with code 404, and an unknown reference no
 * statuses. Each ticket's days in the file ("validFromInDays", "validTillInDays", "firstUsedInDays")
 * count from the request's day (UTC); its usage lasts "usageInDays" days from its first use. Its
 * state follows from those dates at the request: BEFORE_VP before its validity, USED after its
 * usage, EXPIRED after its validity, LIVE otherwise. Dates are seconds since the epoch, as text.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class TicketsEndpoint implements StandInServer.Endpoint {

    @Override
    public MockResponse answer(RecordedRequest request, String[] parts, Path data) throws IOException {
        List<String> path = request.getRequestUrl().pathSegments();
        if (path.size() == 5 && path.subList(0, 3).equals(List.of("api", "v1", "getTicket"))) {
            JsonObject booking = find(data, path.get(3));
            if (booking == null || !booking.getAsJsonObject("leadGuest").get("lastname").getAsString()
                    .equalsIgnoreCase(path.get(4).trim())) {
                return StandInServer.ok("{\"status\": \"FAILED\", \"code\": 404, \"message\": \"No booking matches this reference and surname\"}");
            }
            Instant now = Instant.now();
            for (JsonElement branch : booking.getAsJsonArray("branch")) {
                for (JsonElement ticket : branch.getAsJsonObject().getAsJsonArray("tickets")) {
                    dated(ticket.getAsJsonObject(), now);
                }
            }
            booking.addProperty("status", "SUCCESS");
            JsonObject body = new JsonObject();
            body.addProperty("status", "SUCCESS");
            body.addProperty("code", 200);
            body.add("bookingResult", booking);
            return StandInServer.ok(body.toString());
        }
        if (path.size() == 4 && path.subList(0, 3).equals(List.of("api", "v1", "getTicketStatus"))) {
            JsonObject booking = find(data, path.get(3));
            JsonArray statuses = new JsonArray();
            Instant now = Instant.now();
            for (JsonElement branch : booking == null ? new JsonArray() : booking.getAsJsonArray("branch")) {
                for (JsonElement element : branch.getAsJsonObject().getAsJsonArray("tickets")) {
                    JsonObject ticket = dated(element.getAsJsonObject(), now);
                    JsonObject status = new JsonObject();
                    status.addProperty("status", "SUCCESS");
                    for (String key : List.of("ticketId", "state", "validFrom", "validTill", "usageFrom", "usageTill")) {
                        status.add(key, ticket.get(key));
                    }
                    statuses.add(status);
                }
            }
            return StandInServer.ok(statuses.toString());
        }
        return null;
    }

    /** The booking of tickets.json with that reference, or null. */
    private static JsonObject find(Path data, String reference) throws IOException {
        for (JsonElement element : JsonParser.parseString(StandInServer.read(data.resolve("tickets.json"), "[]")).getAsJsonArray()) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("bookingReference").getAsString().equalsIgnoreCase(reference.trim())) {
                return booking;
            }
        }
        return null;
    }

    /** Puts the ticket's dates and state at the time now in place of its days. */
    private static JsonObject dated(JsonObject ticket, Instant now) {
        Instant today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant();
        Instant validFrom = today.plus(Duration.ofDays(ticket.remove("validFromInDays").getAsLong()));
        Instant validTill = today.plus(Duration.ofDays(ticket.remove("validTillInDays").getAsLong() + 1)).minusSeconds(1);
        JsonElement firstUsed = ticket.remove("firstUsedInDays");
        Instant usageTill = null;
        if (firstUsed != null) {
            Instant usageFrom = today.plus(Duration.ofDays(firstUsed.getAsLong()));
            usageTill = usageFrom.plus(Duration.ofDays(ticket.get("usageInDays").getAsLong()));
            ticket.addProperty("usageFrom", String.valueOf(usageFrom.getEpochSecond()));
            ticket.addProperty("usageTill", String.valueOf(usageTill.getEpochSecond()));
        }
        ticket.addProperty("validFrom", String.valueOf(validFrom.getEpochSecond()));
        ticket.addProperty("validTill", String.valueOf(validTill.getEpochSecond()));
        ticket.addProperty("state", now.isBefore(validFrom) ? "BEFORE_VP"
                : usageTill != null && now.isAfter(usageTill) ? "USED"
                : now.isAfter(validTill) ? "EXPIRED" : "LIVE");
        return ticket;
    }
}
