package com.pridador.bbt.common.base;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.pridador.bbt.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * The app's snack bars: the connectivity warning of a screen, the service disruption banner of the
 * map and error messages with an icon. Texts come from the Resources it is built with.
 */
public class OurSnackBar {

    /**
     * No string resource holds this text yet, so it is kept here.
     */
    private static final String SERVICE_DISRUPTION_MESSAGE =
            "There is a service disruption in this city. Some stops may be affected.";

    private final Resources resources;

    /**
     * The connectivity bar on show, or null. One OurSnackBar belongs to one screen, so there is at
     * most one.
     */
    private Snackbar connectivitySnackBar;

    public OurSnackBar(Resources resources) {
        this.resources = resources;
    }

    private static View contentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Shows "no internet connection" until the network comes back or the user taps Dismiss. A bar
     * already on show is replaced, so repeated calls never stack bars.
     */
    public void showConnectivityDismissSnackbar(Activity activity) {
        hideSimpleConnectivitySnackBar();
        Snackbar snackbar = Snackbar.make(contentView(activity),
                resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);
        // Tapping an action always dismisses the bar; nothing else is needed.
        snackbar.setAction(resources.getString(R.string.dismiss), v -> { });
        snackbar.show();
        connectivitySnackBar = snackbar;
    }

    /**
     * Removes the connectivity bar if one is on show; otherwise does nothing.
     */
    public void hideSimpleConnectivitySnackBar() {
        if (connectivitySnackBar != null) {
            connectivitySnackBar.dismiss();
            connectivitySnackBar = null;
        }
    }

    /**
     * Builds, but does not show, an indefinite banner about a service disruption with a Dismiss
     * action. The caller shows it and tracks its dismissal.
     */
    public Snackbar serviceDisruptionBanner(Activity activity) {
        Snackbar snackbar = Snackbar.make(contentView(activity), SERVICE_DISRUPTION_MESSAGE,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(resources.getString(R.string.dismiss), v -> { });
        return snackbar;
    }

    /**
     * Shows the message with the icon before it over the fragment's view for a long while. The
     * fragment must have its view.
     */
    public void showError(Fragment fragment, @StringRes int message, @DrawableRes int icon) {
        Snackbar snackbar = Snackbar.make(fragment.requireView(), resources.getString(message),
                Snackbar.LENGTH_LONG);
        TextView messageView =
                snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        messageView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        messageView.setCompoundDrawablePadding(
                Math.round(8 * resources.getDisplayMetrics().density));
        snackbar.show();
    }
}
