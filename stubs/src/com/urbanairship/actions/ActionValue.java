/*
 * Stand-in for Urban Airship's ActionValue (com.urbanairship.actions; no registry serves it): wraps
 * the value an action was run with.
 */
package com.urbanairship.actions;

public class ActionValue {

    private final Object value;

    ActionValue(Object value) {
        this.value = value;
    }

    /** The value if it is a string, else null. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
