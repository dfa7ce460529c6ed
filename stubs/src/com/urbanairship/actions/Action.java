/*
 * Stand-in for Urban Airship's Action (com.urbanairship.actions; no registry serves it): the base
 * class the app's actions extend. ActionRunRequest asks acceptsArguments, then runs perform on the
 * main thread or on a background thread as shouldRunOnMainThread says.
 */
package com.urbanairship.actions;

public abstract class Action {

    public static final int SITUATION_MANUAL_INVOCATION = 0;
    public static final int SITUATION_PUSH_OPENED = 2;

    public boolean acceptsArguments(ActionArguments arguments) {
        return true;
    }

    public abstract ActionResult perform(ActionArguments arguments);

    public boolean shouldRunOnMainThread() {
        return false;
    }
}
