package com.pridador.bbt.common.base.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pridador.bbt.common.base.OurSnackBar;

/**
 * Base of the support-library activities of the earlier release (onboarding, explore map). It
 * injects the activity through setInjector before the rest of onCreate and reports changes of
 * the default network through networkAvailable and networkUnavailable while started.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by the injector (BaseActivity_MembersInjector).
     */
    protected OurSnackBar ourSnackBar;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Runs first in onCreate. A subclass injects itself through the application component.
     */
    protected abstract void setInjector();

    @LayoutRes
    protected abstract int getLayout();

    public void networkAvailable() {
    }

    public void networkUnavailable() {
    }

    /**
     * Puts a new instance of the fragment class into the container, replacing the fragment there.
     * With addToBackStack, Back brings the previous one back.
     */
    protected void showFragment(@IdRes int containerId, Class<? extends Fragment> fragmentClass,
            boolean addToBackStack) {
        String tag = fragmentClass.getName();
        Fragment fragment = Fragment.instantiate(this, tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setInjector();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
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

    @Override
    protected void onStop() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
        super.onStop();
    }
}
