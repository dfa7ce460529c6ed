package com.pridador.bbt;

import android.app.Activity;

/**
 * Base class of the old app's screens: a framework Activity (their fragments are framework
 * fragments too).
 */
public class BaseActivity extends Activity {
}
