/*
 * Dagger factory for HtmlFormatter, which takes no dependencies. create always returns the one
 * static factory, while get and both static builders each construct a new formatter.
 */
package com.pridador.bbt.user.inbox;

import dagger.internal.Factory;

public final class HtmlFormatter_Factory implements Factory<HtmlFormatter> {
  private static final HtmlFormatter_Factory INSTANCE = new HtmlFormatter_Factory();

  @Override
  public HtmlFormatter get() {
    return provideInstance();
  }

  public static HtmlFormatter_Factory create() {
    return INSTANCE;
  }

  public static HtmlFormatter provideInstance() {
    return new HtmlFormatter();
  }

  public static HtmlFormatter newHtmlFormatter() {
    return new HtmlFormatter();
  }
}
