/*
 * Turns the display name of an onboarding interest into a short lowercase tag.
 */
package com.pridador.bbt.util;

import com.pridador.bbt.onboarding.attractions.SelectableAttractionItem;

public class TaggingHelper {

    public static String getTagForInterestSelection(SelectableAttractionItem item) {
        // Matching is exact and case-sensitive, so "Cafe culture" gives "cafe" but "cafe culture"
        // falls through to the default. A null name makes the String switch throw
        // NullPointerException.
        switch (item.getName()) {
            case "Art & architecture":
                return "art";
            case "Attractions":
                return "attractions";
            case "Cafe culture":
                return "cafe";
            case "Dining":
                return "dining";
            case "Family fun":
                return "family";
            case "History":
                return "history";
            case "Local living":
                return "local";
            case "Romance":
                return "romance";
            case "Shopping":
                return "shopping";
            case "Sightseeing":
                return "sightseeing";
            case "Thrills & spills":
                return "thrills";
            case "Walking & nature":
                return "walking";
            // Unknown names yield an empty tag instead of an error.
            default:
                return "";
        }
    }
}
