/*
 * Provides the Retrofit services, one HTTP disk cache and the RxJava schedulers to the application
 * component. Each service takes its base URL from a system property or a default, and runs on its
 * own OkHttpClient; only BBTApi's client uses the cache. The module holds a Context, so the
 * component must be given an instance of it.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.repository.api.BBTApi;
import com.pridador.bbt.repository.api.BookingsAPI;
import com.pridador.bbt.repository.api.GoogleMapsApi;
import com.pridador.bbt.repository.api.MagentoAPI;
import com.pridador.bbt.schedulers.IScheduler;
import com.pridador.bbt.tickets.network.TicketApi;
import com.google.gson.GsonBuilder;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The web APIs. Each base URL is a setting: a system property overrides the default named here.
 */
@Module
public class ApiModule {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; past this, OkHttp evicts the least recently used
     * responses.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final Context context;

    public ApiModule(Context context) {
        this.context = context;
    }

    /**
     * System.getProperty returns the default when the property is unset. Retrofit rejects a base
     * URL that does not end in a slash, and every default here ends in one. Dates are read and
     * written with an ISO offset such as +01:00 or Z.
     */
    private static Retrofit retrofit(String property, String defaultUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(property, defaultUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    Cache provideCache() {
        return new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE);
    }

    @Provides
    @Singleton
    BBTApi provideApi(Cache cache) {
        OkHttpClient client = new OkHttpClient.Builder().cache(cache).build();
        return retrofit("bbt.api.url", "https://tour-cms.example/v2/", client).create(BBTApi.class);
    }

    @Provides
    @Singleton
    BookingsAPI provideBookingsApi() {
        return retrofit("bbt.bookings.url", "https://api.ventrata.example/", new OkHttpClient())
                .create(BookingsAPI.class);
    }

    @Provides
    @Singleton
    MagentoAPI provideMagentoApi() {
        return retrofit("bbt.magento.url", "https://www.tours.example/", new OkHttpClient())
                .create(MagentoAPI.class);
    }

    @Provides
    @Singleton
    GoogleMapsApi provideGoogleMapsApi() {
        return retrofit("bbt.directions.url", "https://maps.googleapis.com/maps/api/directions/", new OkHttpClient())
                .create(GoogleMapsApi.class);
    }

    /**
     * This is not scoped, so the property is read each time it is asked for. Only the singleton
     * ticket Retrofit asks, so that happens once per component.
     */
    @Provides
    @Named("ticketApiBaseUrl")
    String provideTicketApiBaseUrl() {
        return System.getProperty("bbt.tickets.url", "https://tour-cms.example/");
    }

    @Provides
    @Singleton
    @Named("ticketApi")
    Retrofit provideTicketRetrofit(@Named("ticketApiBaseUrl") String url) {
        // Unlike the helper above, this one uses Gson's default date handling rather than the
        // offset pattern.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    TicketApi provideTicketApi(@Named("ticketApi") Retrofit retrofit) {
        return retrofit.create(TicketApi.class);
    }

    @Provides
    @Singleton
    IScheduler provideScheduler() {
        return new IScheduler() {
            @Override
            public Scheduler mainThread() {
                return AndroidSchedulers.mainThread();
            }

            @Override
            public Scheduler backgroundThread() {
                // io grows its pool as needed for blocking network and disk work, while
                // computation is bounded by the CPU count.
                return Schedulers.io();
            }

            @Override
            public Scheduler computationThread() {
                return Schedulers.computation();
            }

            @Override
            public Scheduler recursionThread() {
                // trampoline runs work on the calling thread, queued after any task already
                // running there. currentThread returns the same scheduler.
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler currentThread() {
                return Schedulers.trampoline();
            }
        };
    }
}
