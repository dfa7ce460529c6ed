/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.pridador.bbt;

public final class BuildConfig {
  // Fields from build type: release
  public static final String BBT_WEBSITE_CREDS_PASS = "";
  public static final String BBT_WEBSITE_CREDS_USER = "";
  public static final boolean BBT_WEBSITE_URL_OVERRIDE = false;
  // Field from default config.
  public static final boolean IS_EDGE_TO_EDGE_ENABLED = true;
  // Field from default config.
  public static final boolean IS_HERMES_ENABLED = true;
  // Field from default config.
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
}
