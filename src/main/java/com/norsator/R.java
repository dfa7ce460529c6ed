package com.norsator;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_close = 0x7f070197;
  }

  public static final class id {
    private id() {}

    public static int close_button = 0x7f0900d7;
    public static int component_container = 0x7f0900dd;
    public static int component_view = 0x7f0900de;
    public static int error_view = 0x7f09015e;
    public static int progress_indicator = 0x7f09035e;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_instant = 0x7f0c0065;
  }

  public static final class style {
    private style() {}

    public static int AdyenCheckout = 0x7f130001;
  }
}
