/*
 * A short-lived activity that receives VIEW intents carrying a deep-link URI, routes them by host
 * and finishes itself within onCreate. onCreate injects the DAOs and reads the onboarding flag
 * into a field; later branches use that field to pick home or onboarding as the fallback screen.
 * It then hands the URI to handleUri. Attraction links are parsed and looked up before the detail
 * screen opens, post-tour links open the post-tour screen, and any other host leads straight to
 * finish.
 */
package com.pridador.bbt.urban.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.home.HomeActivity;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.onboarding.OnboardingActivity;
import com.pridador.bbt.posttour.PostTourActivity;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import javax.inject.Inject;

import timber.log.Timber;

public class ParseDeepLinkActivity extends Activity {

    @Inject
    AttractionDao attractionDao;
    @Inject
    OnboardDao onboardDao;

    /**
     * Read once in onCreate; an error in the onboarding stream or an empty stream leaves it false,
     * so fallbacks go to onboarding.
     */
    private boolean onboardComplete;

    /**
     * Launch pages from parsed link
     *
     * @param uri The URI to fire.
     */
    private void handleUri(Uri uri) {
        // Get the deep link type from the host value of the uri
        DeepLink deeplink = DeepLink.get(uri);
        String name = uri.getLastPathSegment();


        if (deeplink.equals(DeepLink.ATTRACTION)) {
            int attractionId;
            try {
                // A last segment of 12 gives id 12, while abc or a missing segment (parseInt of
                // null) lands in the catch, which opens home or onboarding instead.
                attractionId = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                Timber.d("Unable to read attraction id %s", name);
                startActivity(onboardComplete ? HomeActivity.getIntent(this)
                        : OnboardingActivity.getIntent(this));
                return;
            }
            openAttraction(attractionId);
        } else if (deeplink.equals(DeepLink.POST_TOUR)) {
            openPostTour(name);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first because the onboarding read just below uses onboardDao.
        setInjector();
        onboardComplete = onboardDao.getData()
                .map(OnboardData::isOnboardComplete)
                .onErrorReturnItem(false)
                .blockingFirst(false);

        // Handle VIEW intents carrying a deep link uri
        if (getIntent() != null && getIntent().getData() != null) {
            Intent intent = getIntent();
            String action = intent.getAction();
            String uriString = intent.getDataString();
            // Both the VIEW action and a data string are required; any other intent goes straight
            // to finish without opening a screen.
            if (Intent.ACTION_VIEW.equals(action) && uriString != null) {
                handleUri(getIntent().getData());
            }
        }
        // Runs on every path, so this activity never stays in the back stack; activities it
        // started before this point keep running.
        finish();
    }

    protected int getLayout() {
        return 0;
    }

    protected void setInjector() {
        BBTApplication.getInstance()
                .getComponent()
                .inject(this);
    }

    private void openAttraction(Integer attractionId) {
        IAttraction attraction = attractionDao.attractionByAttractionId(attractionId)
                .blockingGet();
        if (attraction == null) {
            // we need to ensure we launch the app if attraction not found
            Timber.d("Unable to locate attraction %d", attractionId);
            // A missing attraction still opens the app, at home or onboarding depending on the
            // flag read in onCreate.
            if (onboardComplete) {
                finish();
                startActivity(HomeActivity.getIntent(this));
            } else {
                finish();
                startActivity(OnboardingActivity.getIntent(this));
            }

            return;
        }

        Intent intent = AttractionDetailActivity.getIntent(this, attraction);
        startActivity(intent);
        finish();
    }


    private void openPostTour(String id) {
        startActivity(PostTourActivity.getIntent(this));
    }
}
