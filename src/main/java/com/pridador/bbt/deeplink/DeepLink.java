/*
 * Resolves a deep-link Uri to a destination by comparing its host, exactly and case-sensitively,
 * with each constant's host string. A null Uri, a missing host or an unmatched host gives UNKNOWN.
 */
package com.pridador.bbt.deeplink;

import android.net.Uri;

public enum DeepLink {
    ATTRACTION("attraction"),
    POST_TOUR("post-tour"),
    ROUTES("routes"),
    MAP("map"),
    TICKETS("tickets"),
    INBOX("inbox"),
    ATTRACTIONS("attractions"),
    UNKNOWN("xvxvx.fish.chips");

    private String hostName;

    DeepLink(String hostName) {
        this.hostName = hostName;
    }

    public static DeepLink get(Uri uri) {
        if (uri != null && uri.getHost() != null) {
            String host = uri.getHost();
            // Values are checked in declaration order and the first exact match wins.
            for (DeepLink deepLink : DeepLink.values()) {
                if (host.equals(deepLink.hostName)) {
                    return deepLink;
                }
            }
            return UNKNOWN;
        } else {
            return UNKNOWN;
        }
    }


}
