/*
 * Airship Autopilot: createAirshipConfigOptions builds the configuration from string resources in
 * production mode, and onAirshipReady wires the actions once Airship is ready. The ready hook sets
 * a handler for "open_mc_action", runs it once, registers another instance under the same name,
 * and registers the two deep-link actions before logging the channel id.
 */
package com.pridador.bbt.urban;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pridador.bbt.R;
import com.pridador.bbt.urban.actions.DeepLinkCustomAction;
import com.pridador.bbt.urban.deeplink.CustomDeepLinkAction;
import com.pridador.bbt.urban.deeplink.CustomSpecialMessageAction;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionRunRequest;

import timber.log.Timber;

/**
 * Autopilot hook that builds the Airship config at startup and wires the "open_mc_action" handler
 * and the deep-link actions once Airship is ready.
 */
public class UASetup extends Autopilot {


    @Override
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
        // Keys and secrets come from string resources; setInProduction(true) selects the
        // production key and secret pair.
        return new AirshipConfigOptions.Builder()
                .setProductionAppKey(context.getString(R.string.ua_prod_api_key))
                .setProductionAppSecret(context.getString(R.string.ua_prod_secret))
                .setDevelopmentAppKey(context.getString(R.string.ua_debug_api_key))
                .setDevelopmentAppSecret(context.getString(R.string.ua_debug_secret))
                .setInProduction(true)
                .setFcmSenderId("FCM_SENDER_ID_PLACEHOLDER")
                .setNotificationIcon(R.drawable.ic_notification)
                .setNotificationAccentColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .build();
    }

    @Override
    public void onAirshipReady(@NonNull UAirship airship) {

        // Read before the actions are set up and logged only at the end of this method.
        String channelId = UA.getPushManager().getChannelId();
        CustomSpecialMessageAction customSpecialMessageAction = new CustomSpecialMessageAction();
        Timber.i("New instance of CustomSpecialMessageAction instaniated");
        // getEntry fetches the existing registry entry for "open_mc_action" and gives it this
        // instance as its default action.
        UAirship.shared().getActionRegistry().getEntry("open_mc_action").setDefaultAction(customSpecialMessageAction);
        Timber.i("set default action CustomSpecialMessageAction");
        // Runs "open_mc_action" once, straight away, with the value "actionValue".
        ActionRunRequest.createRequest("open_mc_action").setValue("actionValue").run();
        airship.getActionRegistry().registerAction(new CustomSpecialMessageAction(), "open_mc_action");
        Timber.i("my_custom_special_message_action request created");
        // The same action instance is reachable under both the long and the short registry name.
        airship.getActionRegistry().registerAction(new DeepLinkCustomAction(),
                DeepLinkCustomAction.DEFAULT_REGISTRY_NAME, DeepLinkCustomAction.DEFAULT_REGISTRY_SHORT_NAME);
        airship.getActionRegistry().registerAction(new CustomDeepLinkAction(), "deep_link_action");

        Timber.d("Urban airship channel id %s", channelId);
    }
}
