/*
 * Handles deep-link action values from the Urban Airship SDK. acceptsArguments admits only values
 * whose string parses as a URI. perform injects the DAOs, reads the onboarding flag and, only when
 * onboarding is complete, routes the URI by its host through DeepLink.get. An attraction link has
 * its id looked up in AttractionDao before the detail screen opens, a post-tour link opens the
 * post-tour screen, and any other host is only logged.
 */
package com.pridador.bbt.urban.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.posttour.PostTourActivity;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.urban.UA;
import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionResult;
import com.urbanairship.util.UriUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class CustomDeepLinkAction extends Action {

    @Inject
    AttractionDao attractionDao;
    @Inject
    OnboardDao onboardDao;

    private void inject() {
        BBTApplication.getInstance().getComponent()
                .inject(this);
    }

    private void startPostTourActivity() {
        Intent intent = PostTourActivity.getIntent(UA.getContext());
        UA.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public boolean acceptsArguments(@NonNull ActionArguments args) {
        // A value with no string form is rejected here, so the framework never calls perform with
        // a value that cannot be parsed.
        if (args.getValue().getString() == null) {
            return false;
        }

        Uri uri = UriUtils.parse(args.getValue().getString());
        return uri != null;
    }

    @NonNull
    @Override
    public ActionResult perform(@NonNull ActionArguments arguments) {
        inject();
        Uri uri = UriUtils.parse(arguments.getValue().getString());
        // blockingFirst waits on the calling thread for the first onboarding record; a stream
        // error or an empty stream both count as not onboarded.
        boolean onboardComplete = onboardDao.getData().map(OnboardData::isOnboardComplete).onErrorReturnItem(false).blockingFirst(false);

        // Deep links are only handled once onboarding has been completed
        if (onboardComplete) {
            openDeepLink(uri);
        }
        return ActionResult.newEmptyResult();
    }


    private void openDeepLink(Uri uri) {
        DeepLink deepLink = DeepLink.get(uri);
        String lastPathSegment = uri.getLastPathSegment();

        switch (deepLink) {
            case ATTRACTION:
                // The last path segment is read as a decimal attraction id, e.g. a URI whose host
                // is attraction and whose path ends in 42 opens attraction 42.
                openAttraction(Integer.parseInt(lastPathSegment));
                Timber.d("Attraction deep link %s", uri.toString());
                break;
            case POST_TOUR:
                startPostTourActivity();
                Timber.d("Post Tour deep link %s", uri.toString());
                break;
            default:
                Timber.d("Unknown deep link %s", uri.toString());
                break;
        }
    }


    private void openAttraction(Integer attractionId) {
        // blockingGet waits for the lookup on the calling thread; a null result means no
        // attraction has that id, and nothing is opened.
        IAttraction attraction = attractionDao.attractionByAttractionId(attractionId)
                .blockingGet();
        if (attraction == null) {
            Timber.d("Unable to locate attraction %d", attractionId);
            return;
        }

        Intent intent = AttractionDetailActivity.getIntent(UA.getContext(), attraction);
        UA.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
