/*
 * Airship action that opens a URI given as the action's string value. acceptsArguments admits only
 * the listed situations and values that parse to a Uri; perform parses the value again and starts
 * an ACTION_VIEW activity limited to the app's own package. The action runs on the main thread.
 */
package com.pridador.bbt.urban.actions;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.urbanairship.UAirship;
import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionResult;
import com.urbanairship.util.UriUtils;

import timber.log.Timber;

public class DeepLinkCustomAction extends Action {

    public static final String DEFAULT_REGISTRY_SHORT_NAME = "^d";
    public static final String DEFAULT_REGISTRY_NAME = "deep_link_custom|_action";

    @Override
    public boolean acceptsArguments(@NonNull ActionArguments arguments) {
        // only these Airship situations may run the deep link
        switch (arguments.getSituation()) {
            case SITUATION_PUSH_OPENED:
            case 3:
            case SITUATION_MANUAL_INVOCATION:
            case 4:
            case 6:
                break;
            default:
                return false;
        }

        // The value must be a string that UriUtils.parse turns into a non-null Uri; otherwise the
        // action is refused.
        Uri uri = UriUtils.parse(arguments.getValue().getString());
        return uri != null;
    }

    @NonNull
    @Override
    public ActionResult perform(@NonNull ActionArguments arguments) {
        Uri deepLinkUri = UriUtils.parse(arguments.getValue().getString());

        Timber.i("Deep linking: %s", deepLinkUri);

        // NEW_TASK is needed because the activity is started from the application context;
        // setPackage limits the intent to activities of this package.
        Intent intent = new Intent(Intent.ACTION_VIEW, deepLinkUri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(UAirship.getPackageName());

        UAirship.getApplicationContext().startActivity(intent);

        // The result carries back the same value the action received.
        return ActionResult.newResult(arguments.getValue());
    }

    @Override
    public boolean shouldRunOnMainThread() {
        return true;
    }
}
