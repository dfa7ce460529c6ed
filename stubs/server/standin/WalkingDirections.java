/*
 * Walking directions (bbt.directions.url + "json?mode=walking&origin=lat,lng&destination=lat,lng"),
 * in the Directions API's form: one route from the origin to the destination, walked along the
 * meridian first and then along the parallel, as its encoded overview polyline.
 */
package standin;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;

import java.nio.file.Path;
import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Unlike the Directions API, whose routes also carry legs, steps and bounds, each route here has
 * only overview_polyline, and other query parameters, such as key, are ignored.
 */
final class WalkingDirections implements StandInServer.Endpoint {

    @Override
    public MockResponse answer(RecordedRequest request, String[] parts, Path data) {
        HttpUrl url = request.getRequestUrl();
        if (parts.length != 2 || !parts[0].equals("directions") || !parts[1].equals("json")
                || !"walking".equals(url.queryParameter("mode"))) {
            return null;
        }
        LatLng origin = latLng(url.queryParameter("origin"));
        LatLng destination = latLng(url.queryParameter("destination"));
        if (origin == null || destination == null) {
            return StandInServer.ok("{\"routes\": [], \"status\": \"INVALID_REQUEST\"}");
        }
        LatLng corner = new LatLng(destination.latitude, origin.longitude);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", PolyUtil.encode(Arrays.asList(origin, corner, destination)));
        JsonObject route = new JsonObject();
        route.add("overview_polyline", polyline);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject body = new JsonObject();
        body.add("routes", routes);
        body.addProperty("status", "OK");
        return StandInServer.ok(body.toString());
    }

    private static LatLng latLng(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        return parts.length == 2 ? new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1])) : null;
    }
}
