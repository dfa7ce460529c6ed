/*
 * Receives a view intent carrying a URI, hands that URI to DeepLinkParser and finishes at once,
 * without setting any content view of its own.
 */
package com.pridador.bbt.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import javax.inject.Inject;

public class ParseDeepLinkActivity extends Activity {

  @Inject OnboardDao onboardDao;
  @Inject AttractionDao attractionDao;

  DeepLinkParser deepLinkParser;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before the parser is built, because the parser receives the two DAO
    // fields and they are null until then.
    setInjector();
    deepLinkParser = new DeepLinkParser(this, onboardDao, attractionDao);
    if (getIntent() != null && getIntent().getData() != null) {
      final String action = getIntent().getAction();
      final String deepLink = getIntent().getDataString();
      if (Intent.ACTION_VIEW.equals(action) && deepLink != null) {
        final Uri uri = getIntent().getData();
        deepLinkParser.openDeepLink(uri);
      }
    }
    // finish runs on every path, including when the intent has no data or its action is not
    // ACTION_VIEW.
    finish();
  }

  protected void setInjector() {
    BBTApplication.getInstance().getComponent().inject(this);
  }
}
