package com.pridador.bbt;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int activityBackground = 0x7f05001b;
    public static int adyenBackground = 0x7f05001c;
    public static int adyenBorder = 0x7f05001d;
    public static int adyenTextError = 0x7f05001e;
    public static int adyenTextInputError = 0x7f05001f;
    public static int brandRed = 0x7f050032;
    public static int brandYellow500 = 0x7f050033;
    public static int colorDarkRed = 0x7f05004d;
    public static int colorPrimary = 0x7f05004e;
    public static int colorPrimaryDark = 0x7f05004f;
    public static int iconBackground = 0x7f050164;
    public static int linen500 = 0x7f050180;
    public static int notificationColor = 0x7f0504d5;
    public static int splashscreen_background = 0x7f050514;
    public static int textBrandTertiary600 = 0x7f050521;
    public static int textPrimary = 0x7f050525;
    public static int textSecondary700 = 0x7f050526;
  }

  public static final class drawable {
    private drawable() {}

    public static int adyen_bottom_sheet_bg = 0x7f07007d;
    public static int alert_circle = 0x7f070083;
    public static int bus_vector = 0x7f0700b0;
    public static int ic_launcher_background = 0x7f07019f;
    public static int ic_launcher_background_round = 0x7f0701a0;
    public static int ic_launcher_foreground = 0x7f0701a1;
    public static int ic_launcher_foreground_round = 0x7f0701a2;
    public static int ic_notification = 0x7f0701ab;
    public static int node_modules_exporouter_assets_arrow_down = 0x7f070250;
    public static int node_modules_exporouter_assets_error = 0x7f070251;
    public static int node_modules_exporouter_assets_file = 0x7f070252;
    public static int node_modules_exporouter_assets_forward = 0x7f070253;
    public static int node_modules_exporouter_assets_pkg = 0x7f070254;
    public static int node_modules_exporouter_assets_sitemap = 0x7f070255;
    public static int node_modules_exporouter_assets_unmatched = 0x7f070256;
    public static int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f070257;
    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f070258;
    public static int node_modules_reactnativecalendars_src_img_down = 0x7f070259;
    public static int node_modules_reactnativecalendars_src_img_up = 0x7f07025a;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f07025b;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f07025c;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f07025d;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f07025e;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f07025f;
    public static int node_modules_rnmapbox_maps_lib_module_assets_heading = 0x7f070260;
    public static int rn_edit_text_material = 0x7f07028c;
    public static int splashscreen = 0x7f0702a0;
    public static int splashscreen_image = 0x7f0702a1;
    public static int src_assets_images_bookings_busticketicon = 0x7f0702a3;
    public static int src_assets_images_bookings_genericbookingoffers = 0x7f0702a4;
    public static int src_assets_images_cityassets_heros_abudhabi_hero = 0x7f0702a5;
    public static int src_assets_images_cityassets_heros_berlin_hero = 0x7f0702a6;
    public static int src_assets_images_cityassets_heros_boston_hero = 0x7f0702a7;
    public static int src_assets_images_cityassets_heros_budapest_hero = 0x7f0702a8;
    public static int src_assets_images_cityassets_heros_chicago_hero = 0x7f0702a9;
    public static int src_assets_images_cityassets_heros_dubai_hero = 0x7f0702aa;
    public static int src_assets_images_cityassets_heros_dublin_hero = 0x7f0702ab;
    public static int src_assets_images_cityassets_heros_hongkong_hero = 0x7f0702ac;
    public static int src_assets_images_cityassets_heros_istanbul_hero = 0x7f0702ad;
    public static int src_assets_images_cityassets_heros_lasvegas_hero = 0x7f0702ae;
    public static int src_assets_images_cityassets_heros_london_hero = 0x7f0702af;
    public static int src_assets_images_cityassets_heros_losangeles_hero = 0x7f0702b0;
    public static int src_assets_images_cityassets_heros_madrid_hero = 0x7f0702b1;
    public static int src_assets_images_cityassets_heros_miami_hero = 0x7f0702b2;
    public static int src_assets_images_cityassets_heros_munich_hero = 0x7f0702b3;
    public static int src_assets_images_cityassets_heros_muscat_hero = 0x7f0702b4;
    public static int src_assets_images_cityassets_heros_newyork_hero = 0x7f0702b5;
    public static int src_assets_images_cityassets_heros_paris_hero = 0x7f0702b6;
    public static int src_assets_images_cityassets_heros_rome_hero = 0x7f0702b7;
    public static int src_assets_images_cityassets_heros_sanfrancisco_hero = 0x7f0702b8;
    public static int src_assets_images_cityassets_heros_singapore_hero = 0x7f0702b9;
    public static int src_assets_images_cityassets_heros_sydney_hero = 0x7f0702ba;
    public static int src_assets_images_cityassets_heros_thessaloniki_hero = 0x7f0702bb;
    public static int src_assets_images_cityassets_heros_vienna_hero = 0x7f0702bc;
    public static int src_assets_images_cityassets_heros_washington_hero = 0x7f0702bd;
    public static int src_assets_images_icon = 0x7f0702be;
    public static int src_assets_images_map_bus_stop_icon = 0x7f0702bf;
    public static int src_assets_images_map_live_guide_icon = 0x7f0702c0;
    public static int src_assets_images_map_no_connectivity_icon = 0x7f0702c1;
    public static int src_assets_images_map_route_map_icon = 0x7f0702c2;
    public static int src_assets_images_notificationpromptalert = 0x7f0702c3;
    public static int src_assets_images_ready_to_explore_more_mapbox = 0x7f0702c4;
  }

  public static final class font {
    private font() {}

    public static int dinroundpro = 0x7f080000;
    public static int dinroundpro_black = 0x7f080001;
    public static int dinroundpro_bold = 0x7f080002;
    public static int dinroundpro_light = 0x7f080003;
    public static int dinroundpro_medium = 0x7f080004;
    public static int dinroundpro_regular = 0x7f080005;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0a004e;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_round = 0x7f0f0001;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f110003;
    public static int node_modules_expogooglefonts_materialsymbols_100thin_materialsymbols_100thin = 0x7f110005;
    public static int node_modules_expogooglefonts_materialsymbols_200extralight_materialsymbols_200extralight = 0x7f110006;
    public static int node_modules_expogooglefonts_materialsymbols_300light_materialsymbols_300light = 0x7f110007;
    public static int node_modules_expogooglefonts_materialsymbols_400regular_materialsymbols_400regular = 0x7f110008;
    public static int node_modules_expogooglefonts_materialsymbols_500medium_materialsymbols_500medium = 0x7f110009;
    public static int node_modules_expogooglefonts_materialsymbols_600semibold_materialsymbols_600semibold = 0x7f11000a;
    public static int node_modules_expogooglefonts_materialsymbols_700bold_materialsymbols_700bold = 0x7f11000b;
    public static int src_assets_content_cms_abudhabi_attractions = 0x7f11000d;
    public static int src_assets_content_cms_abudhabi_hubs = 0x7f11000e;
    public static int src_assets_content_cms_abudhabi_routes = 0x7f11000f;
    public static int src_assets_content_cms_athens_attractions = 0x7f110010;
    public static int src_assets_content_cms_athens_hubs = 0x7f110011;
    public static int src_assets_content_cms_athens_routes = 0x7f110012;
    public static int src_assets_content_cms_berlin_attractions = 0x7f110013;
    public static int src_assets_content_cms_berlin_hubs = 0x7f110014;
    public static int src_assets_content_cms_berlin_routes = 0x7f110015;
    public static int src_assets_content_cms_budapest_attractions = 0x7f110016;
    public static int src_assets_content_cms_budapest_hubs = 0x7f110017;
    public static int src_assets_content_cms_budapest_routes = 0x7f110018;
    public static int src_assets_content_cms_chicago_attractions = 0x7f110019;
    public static int src_assets_content_cms_chicago_hubs = 0x7f11001a;
    public static int src_assets_content_cms_chicago_routes = 0x7f11001b;
    public static int src_assets_content_cms_dubai_attractions = 0x7f11001c;
    public static int src_assets_content_cms_dubai_hubs = 0x7f11001d;
    public static int src_assets_content_cms_dubai_routes = 0x7f11001e;
    public static int src_assets_content_cms_dublin_attractions = 0x7f11001f;
    public static int src_assets_content_cms_dublin_hubs = 0x7f110020;
    public static int src_assets_content_cms_dublin_routes = 0x7f110021;
    public static int src_assets_content_cms_edinburgh_attractions = 0x7f110022;
    public static int src_assets_content_cms_edinburgh_hubs = 0x7f110023;
    public static int src_assets_content_cms_edinburgh_routes = 0x7f110024;
    public static int src_assets_content_cms_hongkong_attractions = 0x7f110025;
    public static int src_assets_content_cms_hongkong_hubs = 0x7f110026;
    public static int src_assets_content_cms_hongkong_routes = 0x7f110027;
    public static int src_assets_content_cms_la_attractions = 0x7f110028;
    public static int src_assets_content_cms_la_hubs = 0x7f110029;
    public static int src_assets_content_cms_la_routes = 0x7f11002a;
    public static int src_assets_content_cms_lasvegas_attractions = 0x7f11002b;
    public static int src_assets_content_cms_lasvegas_hubs = 0x7f11002c;
    public static int src_assets_content_cms_lasvegas_routes = 0x7f11002d;
    public static int src_assets_content_cms_london_attractions = 0x7f11002e;
    public static int src_assets_content_cms_london_hubs = 0x7f11002f;
    public static int src_assets_content_cms_london_routes = 0x7f110030;
    public static int src_assets_content_cms_madrid_attractions = 0x7f110031;
    public static int src_assets_content_cms_madrid_hubs = 0x7f110032;
    public static int src_assets_content_cms_madrid_routes = 0x7f110033;
    public static int src_assets_content_cms_miami_attractions = 0x7f110034;
    public static int src_assets_content_cms_miami_hubs = 0x7f110035;
    public static int src_assets_content_cms_miami_routes = 0x7f110036;
    public static int src_assets_content_cms_munich_attractions = 0x7f110037;
    public static int src_assets_content_cms_munich_hubs = 0x7f110038;
    public static int src_assets_content_cms_munich_routes = 0x7f110039;
    public static int src_assets_content_cms_muscat_attractions = 0x7f11003a;
    public static int src_assets_content_cms_muscat_hubs = 0x7f11003b;
    public static int src_assets_content_cms_muscat_routes = 0x7f11003c;
    public static int src_assets_content_cms_newyork_attractions = 0x7f11003d;
    public static int src_assets_content_cms_newyork_hubs = 0x7f11003e;
    public static int src_assets_content_cms_newyork_routes = 0x7f11003f;
    public static int src_assets_content_cms_paris_attractions = 0x7f110040;
    public static int src_assets_content_cms_paris_hubs = 0x7f110041;
    public static int src_assets_content_cms_paris_routes = 0x7f110042;
    public static int src_assets_content_cms_prague_attractions = 0x7f110043;
    public static int src_assets_content_cms_prague_hubs = 0x7f110044;
    public static int src_assets_content_cms_prague_routes = 0x7f110045;
    public static int src_assets_content_cms_rome_attractions = 0x7f110046;
    public static int src_assets_content_cms_rome_hubs = 0x7f110047;
    public static int src_assets_content_cms_rome_routes = 0x7f110048;
    public static int src_assets_content_cms_sanfrancisco_attractions = 0x7f110049;
    public static int src_assets_content_cms_sanfrancisco_hubs = 0x7f11004a;
    public static int src_assets_content_cms_sanfrancisco_routes = 0x7f11004b;
    public static int src_assets_content_cms_singapore_attractions = 0x7f11004c;
    public static int src_assets_content_cms_singapore_hubs = 0x7f11004d;
    public static int src_assets_content_cms_singapore_routes = 0x7f11004e;
    public static int src_assets_content_cms_sydney_attractions = 0x7f11004f;
    public static int src_assets_content_cms_sydney_hubs = 0x7f110050;
    public static int src_assets_content_cms_sydney_routes = 0x7f110051;
    public static int src_assets_content_cms_thessaloniki_attractions = 0x7f110052;
    public static int src_assets_content_cms_thessaloniki_hubs = 0x7f110053;
    public static int src_assets_content_cms_thessaloniki_routes = 0x7f110054;
    public static int src_assets_content_cms_vancouver_attractions = 0x7f110055;
    public static int src_assets_content_cms_vancouver_hubs = 0x7f110056;
    public static int src_assets_content_cms_vancouver_routes = 0x7f110057;
    public static int src_assets_content_cms_vienna_attractions = 0x7f110058;
    public static int src_assets_content_cms_vienna_hubs = 0x7f110059;
    public static int src_assets_content_cms_vienna_routes = 0x7f11005a;
    public static int src_assets_content_cms_washington_attractions = 0x7f11005b;
    public static int src_assets_content_cms_washington_hubs = 0x7f11005c;
    public static int src_assets_content_cms_washington_routes = 0x7f11005d;
    public static int src_assets_content_cms_windsor_attractions = 0x7f11005e;
    public static int src_assets_content_cms_windsor_hubs = 0x7f11005f;
    public static int src_assets_content_cms_windsor_routes = 0x7f110060;
    public static int src_assets_content_store_abudhabi_content = 0x7f110061;
    public static int src_assets_content_store_athens_content = 0x7f110062;
    public static int src_assets_content_store_berlin_content = 0x7f110063;
    public static int src_assets_content_store_budapest_content = 0x7f110064;
    public static int src_assets_content_store_chicago_content = 0x7f110065;
    public static int src_assets_content_store_dubai_content = 0x7f110066;
    public static int src_assets_content_store_dublin_content = 0x7f110067;
    public static int src_assets_content_store_edinburgh_content = 0x7f110068;
    public static int src_assets_content_store_hongkong_content = 0x7f110069;
    public static int src_assets_content_store_la_content = 0x7f11006a;
    public static int src_assets_content_store_lasvegas_content = 0x7f11006b;
    public static int src_assets_content_store_london_content = 0x7f11006c;
    public static int src_assets_content_store_madrid_content = 0x7f11006d;
    public static int src_assets_content_store_miami_content = 0x7f11006e;
    public static int src_assets_content_store_munich_content = 0x7f11006f;
    public static int src_assets_content_store_muscat_content = 0x7f110070;
    public static int src_assets_content_store_newyork_content = 0x7f110071;
    public static int src_assets_content_store_paris_content = 0x7f110072;
    public static int src_assets_content_store_prague_content = 0x7f110073;
    public static int src_assets_content_store_rome_content = 0x7f110074;
    public static int src_assets_content_store_sanfrancisco_content = 0x7f110075;
    public static int src_assets_content_store_singapore_content = 0x7f110076;
    public static int src_assets_content_store_sydney_content = 0x7f110077;
    public static int src_assets_content_store_thessaloniki_content = 0x7f110078;
    public static int src_assets_content_store_vancouver_content = 0x7f110079;
    public static int src_assets_content_store_vienna_content = 0x7f11007a;
    public static int src_assets_content_store_washington_content = 0x7f11007b;
    public static int src_assets_content_store_windsor_content = 0x7f11007c;
  }

  public static final class string {
    private string() {}

    public static int EXPO_PUBLIC_BBT_UNIVERSAL_LINK_DOMAINS = 0x7f120001;
    public static int EXPO_PUBLIC_BOOKINGS_API_URL = 0x7f120002;
    public static int EXPO_PUBLIC_CHECKOUT_API_URL = 0x7f120003;
    public static int EXPO_PUBLIC_CLARITY_PROJECT_ID = 0x7f120004;
    public static int EXPO_PUBLIC_CMS_STALETIME = 0x7f120005;
    public static int EXPO_PUBLIC_CONTENT_API_URL = 0x7f120006;
    public static int EXPO_PUBLIC_DIGITAL_TICKET_PUBLIC_KEY = 0x7f120007;
    public static int EXPO_PUBLIC_EMBEDDED_BROWSER_ALLOWED_DOMAINS = 0x7f120008;
    public static int EXPO_PUBLIC_FIREBASE_REMOTE_CONFIG_WAIT_MS = 0x7f120009;
    public static int EXPO_PUBLIC_FRESH_CHAT_APP_ID = 0x7f12000a;
    public static int EXPO_PUBLIC_FRESH_CHAT_APP_KEY = 0x7f12000b;
    public static int EXPO_PUBLIC_FRESH_CHAT_DOMAIN = 0x7f12000c;
    public static int EXPO_PUBLIC_MAPBOX_ACCESS_TOKEN = 0x7f12000d;
    public static int EXPO_PUBLIC_MAPBOX_DIRECTIONS_ACCESS_TOKEN = 0x7f12000e;
    public static int EXPO_PUBLIC_MAPBOX_DIRECTIONS_API = 0x7f12000f;
    public static int EXPO_PUBLIC_MAPBOX_STYLE_URL = 0x7f120010;
    public static int EXPO_PUBLIC_MOENGAGE_ENVIRONMENT = 0x7f120011;
    public static int EXPO_PUBLIC_MOENGAGE_WORKSPACE_ID = 0x7f120012;
    public static int EXPO_PUBLIC_PREFERENCES_API_URL = 0x7f120013;
    public static int EXPO_PUBLIC_RECAPTCHA_SITE_KEY_ANDROID = 0x7f120014;
    public static int EXPO_PUBLIC_RECAPTCHA_SITE_KEY_IOS = 0x7f120015;
    public static int EXPO_PUBLIC_RTB_URL = 0x7f120016;
    public static int EXPO_PUBLIC_SHOW_DEBUG_TOOLS = 0x7f120017;
    public static int EXPO_PUBLIC_SHOW_QUERY_TOOLS = 0x7f120018;
    public static int EXPO_PUBLIC_STORE_API_URL = 0x7f120019;
    public static int EXPO_PUBLIC_USERCENTRICS_SETTINGS_ID = 0x7f12001a;
    public static int EXPO_PUBLIC_USERCENTRICS_VERSION = 0x7f12001b;
    public static int app_name = 0x7f12003e;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120162;
    public static int default_web_client_id = 0x7f12017a;
    public static int expo_splash_screen_resize_mode = 0x7f12017f;
    public static int expo_splash_screen_status_bar_translucent = 0x7f120180;
    public static int expo_system_ui_user_interface_style = 0x7f120181;
    public static int firebase_database_url = 0x7f120189;
    public static int freshchat_file_provider_authority = 0x7f120213;
    public static int gcm_defaultSenderId = 0x7f120256;
    public static int google_api_key = 0x7f120258;
    public static int google_app_id = 0x7f120259;
    public static int google_crash_reporting_api_key = 0x7f12025a;
    public static int google_storage_bucket = 0x7f12025b;
    public static int project_id = 0x7f120310;
    public static int react_native_dev_server_ip = 0x7f120312;
  }

  public static final class style {
    private style() {}

    public static int AdyenCheckout = 0x7f130001;
    public static int AdyenCheckout_BottomSheet = 0x7f13002e;
    public static int AdyenCheckout_Button_Primary = 0x7f130035;
    public static int AdyenCheckout_Button_Secondary = 0x7f130036;
    public static int AdyenCheckout_PaymentInProgressView_ProgressBar = 0x7f1300a0;
    public static int AdyenCheckout_TextInputLayout = 0x7f1300c7;
    public static int AdyenCheckout_Toolbar_HeaderTitle = 0x7f1300c9;
    public static int AdyenCheckout_Toolbar_Navigation_Back = 0x7f1300cb;
    public static int AdyenCheckout_Toolbar_Navigation_Close = 0x7f1300cc;
    public static int AdyenToolbar = 0x7f1300fd;
    public static int AppTheme = 0x7f13010b;
    public static int ResetEditText = 0x7f13027b;
    public static int ThemeOverlay_AdyenCheckout_ButtonPrimary = 0x7f130427;
    public static int ThemeOverlay_AdyenCheckout_ButtonSecondary = 0x7f130428;
    public static int Theme_App_SplashScreen = 0x7f13039c;
    public static int Theme_Freshchat_SelectedTheme = 0x7f1303cf;
    public static int ThreeDS2Theme = 0x7f1304a1;
    public static int Widget_Freshchat_ContactUs = 0x7f130555;
    public static int Widget_Freshchat_FAQCategoryName = 0x7f13056d;
    public static int Widget_Freshchat_FAQListItem = 0x7f130571;
  }
}
