/*
 * Installed as a push action, it inspects the opened push and routes to an app screen instead of
 * only opening the inbox. perform takes the PushMessage out of the action metadata, resolves a
 * message id from the push or the rich-push metadata, and dispatches on the push's keys. An
 * attraction push is checked against AttractionDao before its screen opens. DEFAULT_REGISTRY_NAME
 * is the same string DeepLinkMonitor looks up when it installs this action as that entry's
 * default. The action asks to run on the main thread, and it injects its DAO at the start of each
 * perform call.
 */
package com.pridador.bbt.urban.deeplink;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.posttour.PostTourActivity;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.urbanairship.Logger;
import com.urbanairship.UAirship;
import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionResult;
import com.urbanairship.actions.OpenRichPushInboxAction;
import com.urbanairship.push.PushMessage;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Handles rich push messages: pushes carrying an "attraction" or "post-tour" key open
 * the matching screen, any other push opens its message from the inbox.
 */
public class CustomSpecialMessageAction extends OpenRichPushInboxAction {
    /**
     * The default registry name.
     */
    public static final String DEFAULT_REGISTRY_NAME = "open_mc_action";

    /**
     * The default registry short name.
     */
    public static final String DEFAULT_REGISTRY_SHORT_NAME = "^mcustom";

    /**
     * Set by inject() at the start of perform; only launchAttraction reads it.
     */
    @Inject
    AttractionDao attractionDao;

    @Override
    public boolean acceptsArguments(@NonNull ActionArguments arguments) {
        // Only runs when a push is opened or the action is invoked manually
        int situation = arguments.getSituation();
        // Any other situation, such as a push that has only been received, makes the framework
        // skip perform.
        return situation == Action.SITUATION_PUSH_OPENED || situation == Action.SITUATION_MANUAL_INVOCATION;
    }

    @NonNull
    @Override
    public ActionResult perform(@NonNull ActionArguments arguments) {
        inject();
        Timber.i("CustomSpecialMessageAction is actioning");

        // When the metadata holds no push, push is null and perform launches nothing and returns
        // an empty result.
        PushMessage push = arguments.getMetadata().getParcelable(ActionArguments.PUSH_MESSAGE_METADATA);

        // Get messageID
        String messageId = extractMessageId(arguments, push);

        if (push != null) {
            // Key order decides the route: a push carrying both the attraction and post-tour keys
            // opens the attraction screen.
            if (push.containsKey("attraction")) {
                launchAttraction(messageId, push, UAirship.getApplicationContext());
            } else if (push.containsKey("post-tour")) {
                launchPostTour(messageId, push, UAirship.getApplicationContext());
            } else if (!push.containsKey("attraction") || !push.containsKey("post-tour")) {
                // A push with neither key falls through to opening its inbox message.
                openInbox(messageId);
            }
        }

        return ActionResult.newEmptyResult();
    }

    /**
     * Prefers the rich-push id carried inside the push and falls back to the RICH_PUSH_ID_METADATA
     * entry; it returns null when neither is present, which openInbox treats as nothing to open.
     */
    private String extractMessageId(@NonNull ActionArguments arguments, PushMessage push) {
        String pushId;

        // Get messageID
        if (push != null && push.getRichPushMessageId() != null) {
            pushId = push.getRichPushMessageId();
        } else if (arguments.getMetadata()
                .containsKey(ActionArguments.RICH_PUSH_ID_METADATA)) {
            pushId = arguments.getMetadata()
                    .getString(ActionArguments.RICH_PUSH_ID_METADATA);
        } else {
            pushId = null;
        }
        return pushId;
    }


    /**
     * launch Tour page
     */

    private void launchPostTour(String pushId, PushMessage push, Context context) {

        Timber.i("Push message is post tour");

        Intent tourIntent = new Intent(context, PostTourActivity.class);
        Bundle bundle = new Bundle();

        // A null or empty id is left out of the bundle rather than stored.
        if ((pushId != null) && !pushId.isEmpty()) {
            bundle.putString("messageId", pushId);
            Timber.i("message id stored %s", pushId);
        }

        // getExtra with an empty-string default yields empty when the url key is absent, so the
        // url is copied only when the push carries a non-empty one.
        if (push.getExtra("url", "") != null && (!push.getExtra("url", "")
                .isEmpty())) {
            bundle.putString("url", push.getExtra("url", ""));
            Timber.i("url stored %s", push.getExtra("url", ""));
        }

        try {
            // The whole bundle travels as one nested extra under the key bundle attraction, so a
            // reader finds messageId and url inside it, not as top-level extras.
            tourIntent.putExtra("bundle attraction", bundle);
            // The application context is not an activity, so NEW_TASK is needed for startActivity
            // to work from it.
            context.startActivity(tourIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Timber.i("launched PostTourActivity");
        } catch (ActivityNotFoundException e) {
            Logger.debug("Failed to launch notification settings.", e);
        }
    }


    private void launchAttraction(String pushId, PushMessage push, Context context) {

        Timber.i("Push message is an attraction ");

        Intent attractionIntent = new Intent(context, AttractionDetailActivity.class);
        Bundle bundle = new Bundle();

        if ((pushId != null) && !pushId.isEmpty()) {
            bundle.putString("messageId", pushId);
            Timber.i("attraction id stored %s", pushId);
        }
        // Stays 0 when the attraction extra is empty, and the lookup below then runs with id 0; an
        // extra of "17" becomes 17 and is also stored as the int extra attractionId.
        int attractionId = 0;

        if (push.getExtra("attraction", "") != null) {
            if (!push.getExtra("attraction", "")
                    .isEmpty()) {
                attractionId = Integer.parseInt(push.getExtra("attraction", ""));
                Timber.i("attraction id stored %s", attractionId);
                bundle.putInt("attractionId", attractionId);
            }

            try {
                // The lookup only gates the launch: the intent carries the id and message id as
                // extras, not the attraction object itself.
                IAttraction attraction = attractionDao.attractionByAttractionId(attractionId)
                        .blockingGet();
                if (attraction == null) {
                    Timber.d("Unable to locate attraction %d", attractionId);
                    return;
                }

                attractionIntent.putExtras(bundle);
                attractionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(attractionIntent);
                Timber.i("launched AttractionDetailActivity");
            } catch (ActivityNotFoundException e) {
                Logger.debug("Failed to launch notification settings.", e);
            }
        }
    }


    private void openInbox(String messageId) {
        // The message id may be null
        if (messageId != null) {
            UAirship.shared()
                    .getInbox()
                    .startMessageActivity(messageId);
        }
    }


    private void inject() {
        BBTApplication.getInstance().getComponent()
                .inject(this);
    }


    @Override
    public boolean shouldRunOnMainThread() {
        // Because this returns true, the SDK runs perform on the main thread, so the blocking
        // attraction lookup in launchAttraction also runs there.
        return true;
    }
}
