package com.pridador.bbt.testing;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.internal.zzf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.maps.MapsModule;

/**
 * The served maps client's loader of Play services' maps module (zzca in play-services-maps
 * 18.0.x), which the Robolectric host lacks: it hands out the stand-in module, so that
 * MapsInitializer, SupportMapFragment and GoogleMap run their own code against it.
 */
@Implements(value = zzca.class, isInAndroidSdk = false)
public class ShadowMapsModuleLoader {

    private static zzf creator;

    @Implementation
    protected static synchronized zzf zza(Context context, MapsInitializer.Renderer renderer) {
        if (creator == null) {
            creator = MapsModule.creator();
        }
        return creator;
    }
}
