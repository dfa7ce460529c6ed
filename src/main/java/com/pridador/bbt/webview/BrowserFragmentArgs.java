/*
 * Holds the two string arguments for a browser screen in a private map keyed "arg.web.url" and
 * "arg.web.title": a URL that must be present and a title that is optional. Instances come from a
 * Bundle or SavedStateHandle through the static readers, or from Builder, which either copies an
 * existing instance or starts from a URL. The readers throw on a missing or null URL and fill an
 * absent title with "My Bookings". toBundle and toSavedStateHandle write back under the same keys,
 * so values round-trip through either container, and equals and hashCode compare both values.
 */
package com.pridador.bbt.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class BrowserFragmentArgs implements NavArgs {
    /**
     * Raw untyped map; every read casts to String, so only String values may be put here, and
     * nothing writes to it after construction.
     */
    private final HashMap arguments = new HashMap();

    private BrowserFragmentArgs() {
    }

    /**
     * Copies the Builder's entries into this instance's own map, so later setter calls on the
     * Builder do not change an instance already built.
     */
    private BrowserFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static BrowserFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BrowserFragmentArgs args = new BrowserFragmentArgs();
        // Gives the bundle this class's loader before any read, so values it has to unparcel
        // resolve against the app's classes.
        bundle.setClassLoader(BrowserFragmentArgs.class.getClassLoader());
        String value;
        // The URL is mandatory: an absent key and a key holding null both throw, so an instance
        // made here always holds a non-null URL.
        if (bundle.containsKey("arg.web.url")) {
            value = bundle.getString("arg.web.url");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("arg.web.url", value);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"arg.web.url\" is missing and does not have an android:defaultValue");
        }

        // The title is optional but not nullable: an absent key falls back to "My Bookings", while
        // a key explicitly holding null still throws.
        if (bundle.containsKey("arg.web.title")) {
            value = bundle.getString("arg.web.title");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"arg.web.title\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("arg.web.title", value);
            }
        } else {
            args.arguments.put("arg.web.title", "My Bookings");
        }

        return args;
    }

    @NonNull
    public static BrowserFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
        BrowserFragmentArgs args = new BrowserFragmentArgs();
        String value;
        if (handle.contains("arg.web.url")) {
            value = (String)handle.get("arg.web.url");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("arg.web.url", value);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"arg.web.url\" is missing and does not have an android:defaultValue");
        }

        if (handle.contains("arg.web.title")) {
            value = (String)handle.get("arg.web.title");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"arg.web.title\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("arg.web.title", value);
            }
        } else {
            args.arguments.put("arg.web.title", "My Bookings");
        }

        return args;
    }

    @NonNull
    public String getArgWebTitle() {
        return (String)this.arguments.get("arg.web.title");
    }

    @NonNull
    public String getArgWebUrl() {
        return (String)this.arguments.get("arg.web.url");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            BrowserFragmentArgs that = (BrowserFragmentArgs)object;
            // Key presence is compared before the values, so an instance lacking a key never
            // equals one that holds it.
            if (this.arguments.containsKey("arg.web.url") != that.arguments.containsKey("arg.web.url")) {
                return false;
            } else if (this.getArgWebUrl() != null) {
                if (!this.getArgWebUrl().equals(that.getArgWebUrl())) {
                    return false;
                }
            } else if (that.getArgWebUrl() != null) {
                return false;
            }

            // A Builder-made instance without a title is therefore unequal to one read from a
            // bundle that got the "My Bookings" default, even though toBundle writes the same
            // title for both.
            if (this.arguments.containsKey("arg.web.title") != that.arguments.containsKey("arg.web.title")) {
                return false;
            } else {
                if (this.getArgWebTitle() != null) {
                    if (!this.getArgWebTitle().equals(that.getArgWebTitle())) {
                        return false;
                    }
                } else if (that.getArgWebTitle() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int urlHash;
        if (this.getArgWebUrl() != null) {
            urlHash = this.getArgWebUrl().hashCode();
        } else {
            urlHash = 0;
        }

        int titleHash;
        if (this.getArgWebTitle() != null) {
            titleHash = this.getArgWebTitle().hashCode();
        } else {
            titleHash = 0;
        }

        // Example: a URL hash of 1 and a title hash of 2 give (1 + 31) * 31 + 2 = 994; a missing
        // value counts as 0.
        return (urlHash + 31) * 31 + titleHash;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Every creation path stores a URL or throws, so this check holds for any instance; it
        // only guards the map lookup.
        if (this.arguments.containsKey("arg.web.url")) {
            String url = (String)this.arguments.get("arg.web.url");
            bundle.putString("arg.web.url", url);
        }

        if (this.arguments.containsKey("arg.web.title")) {
            String title = (String)this.arguments.get("arg.web.title");
            bundle.putString("arg.web.title", title);
        } else {
            // Writes the default for an absent title, so fromBundle on this bundle yields the same
            // title the screen would otherwise fall back to.
            bundle.putString("arg.web.title", "My Bookings");
        }

        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Same keys and default as toBundle, but written into a fresh SavedStateHandle that
        // fromSavedStateHandle can read back.
        SavedStateHandle handle = new SavedStateHandle();
        if (this.arguments.containsKey("arg.web.url")) {
            String url = (String)this.arguments.get("arg.web.url");
            handle.set("arg.web.url", url);
        }

        if (this.arguments.containsKey("arg.web.title")) {
            String title = (String)this.arguments.get("arg.web.title");
            handle.set("arg.web.title", title);
        } else {
            handle.set("arg.web.title", "My Bookings");
        }

        return handle;
    }

    @Override
    public String toString() {
        return "BrowserFragmentArgs{argWebUrl=" + this.getArgWebUrl() + ", argWebTitle=" + this.getArgWebTitle() + "}";
    }

    /**
     * Mutable companion for making or changing arguments; build copies its map, so one Builder can
     * produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull BrowserFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String argWebUrl) {
            this.arguments = new HashMap();
            // The @NonNull annotation is not enforced at run time, so null is still checked here
            // and rejected with the same message the readers use.
            if (argWebUrl != null) {
                this.arguments.put("arg.web.url", argWebUrl);
            } else {
                throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public BrowserFragmentArgs build() {
            return new BrowserFragmentArgs(this.arguments);
        }

        @NonNull
        public String getArgWebTitle() {
            return (String)this.arguments.get("arg.web.title");
        }

        @NonNull
        public String getArgWebUrl() {
            return (String)this.arguments.get("arg.web.url");
        }

        @NonNull
        public BrowserFragmentArgs.Builder setArgWebTitle(@NonNull String argWebTitle) {
            if (argWebTitle != null) {
                this.arguments.put("arg.web.title", argWebTitle);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"arg.web.title\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public BrowserFragmentArgs.Builder setArgWebUrl(@NonNull String argWebUrl) {
            if (argWebUrl != null) {
                this.arguments.put("arg.web.url", argWebUrl);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
