/*
 * Shows the progress layout, binds its views with ButterKnife, injects AttractionDao and keeps the
 * launching intent. It then starts an inbox refresh and a message fetch whose result goes to an
 * InboxFetchCallback that holds this activity. The package-visible helpers open an attraction,
 * open post-tour after clearing the task, toggle the progress bar and match a message's type
 * extra, and code elsewhere in the package can call them.
 */
package com.pridador.bbt.urban.deeplink;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.posttour.PostTourActivity;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.urban.UA;
import com.urbanairship.google.PlayServicesUtils;
import com.urbanairship.richpush.RichPushMessage;

import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows a progress indicator while the rich push inbox is refreshed and its messages fetched.
 */
public class SpecialOfferMessageLinkActivity extends AppCompatActivity {

    @BindView(R.id.app_progress)
    ProgressBar progressBar;

    @Inject
    AttractionDao attractionDao;

    /**
     * Holds the launching intent once captureIntent has run; it stays null if getIntent returned
     * null.
     */
    Intent intent;


    final void openAttraction(Integer attractionId) {
        IAttraction attraction = attractionDao.attractionByAttractionId(attractionId)
                .blockingGet();

        if (attraction == null) {
            Timber.d("Unable to locate attraction %d", attractionId);
            return;
        }

        Intent intent = AttractionDetailActivity.getIntent(this, attraction);
        startActivity(intent);
    }

    /**
     * True only when the message's type extra exists and equals type, e.g. type offer matches an
     * extras entry type=offer; a missing type extra gives false even when type is null.
     */
    boolean hasMessageOfType(RichPushMessage msg, String type) {
        if (msg.getExtras()
                .get("type") == null) {
            return false;
        }
        return Objects.equals(msg.getExtras()
                .get("type"), type);
    }


    final void openPostTourAndFinish(String message) {
        Intent postTourIntent = PostTourActivity.getIntent(this);
        // finishAffinity closes this activity and those below it with the same affinity before
        // post-tour starts, so pressing back does not return to them.
        finishAffinity();
        startActivity(postTourIntent);
    }


    private void inject() {
        BBTApplication.getInstance().getComponent()
                .inject(this);
    }


    /**
     * GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
     */
    final void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Get Intent
     */

    private void captureIntent() {
        if (getIntent() != null) {
            intent = getIntent();
        }
    }

    /**
     * Refresh the inbox and fetch its messages
     */

    private void refreshAndFetchInbox() {
        setProgressVisible(true);
        UA.refreshInbox();

        if (PlayServicesUtils.isGooglePlayStoreAvailable(this)) {
            PlayServicesUtils.handleAnyPlayServicesError(this);
        }

        // The fetch reports back through InboxFetchCallback, which is given this activity.
        UA.getRichPushInbox()
                .fetchMessages(new InboxFetchCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.special_message_progress_layout);
        // Binding has to follow setContentView so progressBar can be found, because
        // refreshAndFetchInbox shows it a few steps later.
        ButterKnife.bind(this);
        inject();

        captureIntent();
        UA.refreshInbox();
        refreshAndFetchInbox();
        Timber.i("onCreate() inbox refresh - essage inbox before refresh count: " + UA.getRichPushInbox()
                .getMessages()
                .size());

    }
}
