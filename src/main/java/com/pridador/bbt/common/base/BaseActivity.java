package com.pridador.bbt.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.user.xp.XPActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's activities. It injects the activity through setInjector before the rest of
 * onCreate, keeps two sets of Rx subscriptions, owns the screen's OurSnackBar and reports changes
 * of the default network through networkAvailable and networkUnavailable while started.
 */
public abstract class BaseActivity extends XPActivity {

    /**
     * Cleared in onStop, so subscriptions made in onStart are made again on the next start;
     * disposed in onDestroy.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Kept while the activity is stopped; disposed in onDestroy.
     */
    protected final CompositeDisposable bgSubscriptions = new CompositeDisposable();

    /**
     * Set in onCreate.
     */
    protected OurSnackBar ourSnackBar;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Runs first in onCreate, before the inherited members are used. This default injects only
     * what every activity shares; a subclass with members of its own injects itself instead.
     */
    protected void setInjector() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Called on the main thread when a default network becomes available while the activity is
     * started, including at start when one is already there.
     */
    public void networkAvailable() {
    }

    /**
     * Called on the main thread when the default network is lost while the activity is started,
     * and at start when there is none.
     */
    public void networkUnavailable() {
    }

    /**
     * Starts the activity as the only one of a new task, so Back leaves the app from it.
     */
    protected void startActivityClearBackStack(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Puts a new instance of the fragment class into the container, replacing the fragment there.
     * With addToBackStack, Back brings the previous one back.
     */
    protected void showFragment(@IdRes int containerId, Class<? extends Fragment> fragmentClass,
            boolean addToBackStack) {
        String tag = fragmentClass.getName();
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // XPActivity.onCreate reads its injected push connector provider.
        setInjector();
        super.onCreate(savedInstanceState);
        ourSnackBar = new OurSnackBar(getResources());
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerNetworkCallback();
    }

    @Override
    protected void onStop() {
        unregisterNetworkCallback();
        subscriptions.clear();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        subscriptions.dispose();
        bgSubscriptions.dispose();
        super.onDestroy();
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                runOnUiThread(BaseActivity.this::networkAvailable);
            }

            @Override
            public void onLost(@NonNull Network network) {
                runOnUiThread(BaseActivity.this::networkUnavailable);
            }
        };
        // The callback reports an existing network at once, but says nothing when there is none.
        if (connectivityManager.getActiveNetwork() == null) {
            networkUnavailable();
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
    }
}
