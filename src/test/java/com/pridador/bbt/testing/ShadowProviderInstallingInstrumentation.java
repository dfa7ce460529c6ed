package com.pridador.bbt.testing;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Makes the Robolectric host start the manifest's content providers before Application.onCreate,
 * highest initOrder first, as Android does (Robolectric creates them only on first use). Firebase's
 * FirebaseInitProvider and androidx.startup's InitializationProvider rely on it.
 */
@Implements(Instrumentation.class)
public class ShadowProviderInstallingInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            ProviderInfo[] providers = info.providers.clone();
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        }
        app.onCreate();
    }
}
