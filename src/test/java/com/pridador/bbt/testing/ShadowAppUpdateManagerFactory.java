package com.pridador.bbt.testing;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Hands the app Play Core's own FakeAppUpdateManager in place of the store's: the one a test sets
 * and drives, or else a new one with no update.
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    public static FakeAppUpdateManager fake;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return fake != null ? fake : new FakeAppUpdateManager(context);
    }
}
