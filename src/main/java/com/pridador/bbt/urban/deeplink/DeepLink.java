package com.pridador.bbt.urban.deeplink;

import android.net.Uri;

public enum DeepLink {
    ATTRACTION("attraction"), POST_TOUR("post-tour"), SPECIAL("special"), UNKNOWN("xvxvx.fish.chips");

    // Each deep link is identified by a unique host; UNKNOWN uses a host that
    // real links are not expected to carry

    private String host;

    DeepLink(String host) {
        this.host = host;
    }

    /**
     * The host is compared with equals, so case must match exactly. A null URI, a missing host, or
     * no match gives UNKNOWN.
     */
    public static DeepLink get(Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return UNKNOWN;
        }

        String host = uri.getHost();
        for (DeepLink deepLink : DeepLink.values()) {
            if (host.equals(deepLink.host)) {
                return deepLink;
            }
        }
        return UNKNOWN;
    }
}
