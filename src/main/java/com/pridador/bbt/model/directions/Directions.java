package com.pridador.bbt.model.directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of the Directions API (json) as Gson reads it; only the parts the map draws are
 * kept. A Directions made with the constructor has no routes (null), like an answer without any.
 */
public class Directions {

    @SerializedName("routes")
    private List<Route> routes;

    /**
     * In the order the API ranks them; the first one is drawn.
     */
    public List<Route> getRoutes() {
        return routes;
    }

    public static class Route {

        @SerializedName("overview_polyline")
        private OverviewPolyline overviewPolyline;

        /**
         * The whole route as one smoothed line.
         */
        public OverviewPolyline getOverviewPolyline() {
            return overviewPolyline;
        }
    }

    public static class OverviewPolyline {

        @SerializedName("points")
        private String points;

        /**
         * The line in Google's encoded polyline format (PolyUtil.decode reads it).
         */
        public String getPoints() {
            return points;
        }
    }
}
