package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.bus.BusPositionInteractor;
import com.pridador.bbt.bus.IBusPositionInteractor;
import com.pridador.bbt.bus.model.BusPosition;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class WebSocketModule {
  /**
   * Named so that injection points must ask for "websocket-okhttp" to get this client. Reads that
   * wait longer than 3 seconds time out.
   */
  @Provides
  @Singleton
  @Named("websocket-okhttp")
  OkHttpClient createWebSocketOkHttpClient() {
    return new OkHttpClient.Builder().readTimeout(3, TimeUnit.SECONDS).build();
  }
  /**
   * One interactor per component, built on the named client above. The socket URL is a setting:
   * the system property bbt.websocket.url overrides the default.
   */
  @Provides
  @Singleton
  IBusPositionInteractor provideBusPositionInteractor(@Named("websocket-okhttp") OkHttpClient client) {
    return new BusPositionInteractor(client, new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
        .adapter(BusPosition.class),
        System.getProperty("bbt.websocket.url", "wss://tour-cms.example/v2/"), "YOUR_API_KEY");
  }
}
