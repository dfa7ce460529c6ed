/*
 * Stand-in for Urban Airship's ActionRunRequest (com.urbanairship.actions; no registry serves it):
 * runs the action registered under a name, with the value, situation (a manual invocation unless
 * set) and metadata given. run() looks the action up at once and performs it later, on the main
 * thread or on a background thread as the action asks; a rejected or failing action is logged.
 */
package com.urbanairship.actions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.urbanairship.Logger;
import com.urbanairship.UAirship;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ActionRunRequest {

    private static final String TAG = "UALib";
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "airship-actions");
        thread.setDaemon(true);
        return thread;
    });

    private final String actionName;
    private Object value;
    private int situation = Action.SITUATION_MANUAL_INVOCATION;
    private Bundle metadata = new Bundle();

    private ActionRunRequest(String actionName) {
        this.actionName = actionName;
    }

    public static ActionRunRequest createRequest(String actionName) {
        return new ActionRunRequest(actionName);
    }

    public ActionRunRequest setValue(Object value) {
        this.value = value;
        return this;
    }

    public ActionRunRequest setSituation(int situation) {
        this.situation = situation;
        return this;
    }

    public ActionRunRequest setMetadata(Bundle metadata) {
        this.metadata = metadata;
        return this;
    }

    public void run() {
        ActionRegistry.Entry entry = UAirship.shared().getActionRegistry().getEntry(actionName);
        if (entry == null) {
            Log.w(TAG, "No action registered under " + actionName);
            return;
        }
        Action action = entry.getDefaultAction();
        ActionArguments arguments = new ActionArguments(situation, new ActionValue(value), metadata);
        Runnable task = () -> {
            if (!action.acceptsArguments(arguments)) {
                Log.w(TAG, "Action " + actionName + " rejected its arguments");
                return;
            }
            try {
                Logger.debug("Action " + actionName + " finished: " + action.perform(arguments), null);
            } catch (RuntimeException e) {
                Log.e(TAG, "Action " + actionName + " failed", e);
            }
        };
        if (action.shouldRunOnMainThread()) {
            new Handler(Looper.getMainLooper()).post(task);
        } else {
            BACKGROUND.execute(task);
        }
    }
}
