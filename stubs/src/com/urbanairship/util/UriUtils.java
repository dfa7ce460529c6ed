/*
 * Stand-in for Urban Airship's UriUtils (com.urbanairship.util; no registry serves it): parse gives
 * the android.net.Uri of a string that java.net.URI accepts, else null.
 */
package com.urbanairship.util;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;

public class UriUtils {

    public static Uri parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            new URI(value);
        } catch (URISyntaxException e) {
            return null;
        }
        return Uri.parse(value);
    }
}
