/*
 * Checks attraction links and hero URLs against Android's WEB_URL pattern. Each link method
 * returns the usable link, or an empty string when the link is unusable, so callers test for
 * emptiness instead of handling a bad value.
 */
package com.pridador.bbt.util;

import android.util.Patterns;

import com.pridador.bbt.model.IAttraction;

public class URLValidityChecker {

    public String isAttractionUrlValid(IAttraction attraction) {
        if (attraction != null) {
            attraction.getUrl();
            if (!attraction.getUrl().isEmpty() && Patterns.WEB_URL.matcher(attraction.getUrl()).matches()) {
                return attraction.getUrl();
            }
        }
        return "";
    }

    public String isAttractionWebsiteLinkValid(IAttraction attraction) {
        attraction.getContactDetails();
        attraction.getContactDetails().getWebsite();
        String website;
        if (!attraction.getContactDetails().getWebsite().isEmpty() &&
                Patterns.WEB_URL.matcher(attraction.getContactDetails().getWebsite()).matches()) {
            website = attraction.getContactDetails().getWebsite();
            if (!attraction.getContactDetails().getWebsite().contains("http")) {
                website = "https://" + website;
            }
        } else {
            website = "";
        }
        return website;
    }

    public boolean isHeroUrlValid(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }
}
