/*
 * Stand-in for Urban Airship's ActionResult (com.urbanairship.actions; no registry serves it): what
 * an action's perform returns, an empty result or one holding a value.
 */
package com.urbanairship.actions;

public class ActionResult {

    private final ActionValue value;

    private ActionResult(ActionValue value) {
        this.value = value;
    }

    public static ActionResult newEmptyResult() {
        return new ActionResult(null);
    }

    public static ActionResult newResult(ActionValue value) {
        return new ActionResult(value);
    }

    @Override
    public String toString() {
        return value == null ? "empty result" : "result " + value;
    }
}
