/*
 * Shows a splash layout for about 800 ms, then closes itself and opens Home, forwarding the single
 * path segment of a launching URI as the "tour" extra. Crash reporting starts in onCreate, and a
 * separate thread begins loading the shared Data instance while the splash waits.
 */
package com.pridador.bbt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.pridador.bbt.utils.Installation;
import com.crashlytics.android.Crashlytics;

public class SplashScreen extends Activity {

	private final Thread mSplashThread;
	private Uri data;

	public SplashScreen() {
		mSplashThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits on the Runnable's own monitor, which nothing notifies, so this is a
					// timed pause that ends early only through interruption.
					synchronized (this) {
						int SPLASH_DURATION = 800;
						wait(SPLASH_DURATION);
					}
				} catch (java.lang.InterruptedException ex) {
					Log.d(TAG, "Interrupted splash thread: " + ex.getMessage());
				} finally {
					finish();
					Intent startHome = new Intent(SplashScreen.this, Home.class);
					// Only a URI with exactly one path segment selects a tour; any other shape
					// opens Home on its default first tour.
					if (data != null && data.getPathSegments().size() == 1) {
						startHome.putExtra("tour", data.getPathSegments().get(0));
					}
					startActivity(startHome);
				}
			}
		});
	}

	private final String TAG = SplashScreen.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Crashlytics.start(this);
		Crashlytics.setUserIdentifier(Installation.getId(this));

		setContentView(R.layout.splash);
		Intent i = getIntent();
		data = i.getData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A Thread can be started only once, so a second onResume throws here, which is swallowed;
		// the Data loading thread below is then skipped as well.
		try {
			mSplashThread.start();
			new Thread(new Runnable() {

				@Override
				public void run() {
					Data.getInstance(SplashScreen.this);
				}
			}).start();
		} catch (IllegalThreadStateException e) {
		}
	}
}
