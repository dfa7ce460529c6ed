/*
 * Stand-in for Urban Airship's ActionRegistry and its Entry (com.urbanairship.actions; no registry
 * serves it): actions by name. It starts with OpenRichPushInboxAction under "open_mc_action";
 * registerAction puts a new entry under each given name, replacing what was there.
 */
package com.urbanairship.actions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionRegistry {

    private final Map<String, Entry> entries = new HashMap<>();

    public ActionRegistry() {
        registerAction(new OpenRichPushInboxAction(), "open_mc_action");
    }

    public synchronized Entry registerAction(Action action, String... names) {
        if (action == null || names == null || names.length == 0) {
            throw new IllegalArgumentException("An action and at least one name are needed");
        }
        Entry entry = new Entry(action, names);
        for (String name : names) {
            entries.put(name, entry);
        }
        return entry;
    }

    /** The entry under that name, or null. */
    public synchronized Entry getEntry(String name) {
        return entries.get(name);
    }

    public static final class Entry {
        private final List<String> names;
        private volatile Action defaultAction;

        Entry(Action action, String[] names) {
            this.defaultAction = action;
            this.names = Arrays.asList(names.clone());
        }

        public void setDefaultAction(Action action) {
            if (action == null) {
                throw new IllegalArgumentException("No action for " + names);
            }
            defaultAction = action;
        }

        Action getDefaultAction() {
            return defaultAction;
        }
    }
}
