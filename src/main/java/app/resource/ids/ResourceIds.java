/*
 * Gives 1134 names fixed int values and holds nothing else: every member is a public static final
 * int set from a hexadecimal literal, so there is no state, no method and no call order to
 * respect. All values share the upper half 0x7f0a, while the lower half starts at 0x0000 and rises
 * by exactly one per field in declaration order, ending at 0x046d, so no two names share a value.
 * Names are declared in character-code order, uppercase before underscore before lowercase, and
 * each value marks its name's place in that order.
 */
package app.resource.ids;

/**
 * Declared final, so it cannot be subclassed, and every member is static, so code reads the fields
 * through the class name without creating an instance. Each field is a static final int
 * initialized with a constant expression, which the Java language treats as a compile-time
 * constant: the compiler copies the number into every class that reads it, so a changed value here
 * reaches such a class only after that class is itself recompiled.
 */
public final class ResourceIds {
  /**
   * Lower half 0x0000, so this value equals the shared base 0x7f0a0000, which is 2131361792 in
   * decimal. That is 16121855 below Integer.MAX_VALUE (2147483647); since a lower half can be at
   * most 0xffff (65535), every value built on this base stays a positive int, and here the lower
   * halves only reach 0x046d.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * The order is decided character by character at the first position where two names differ, with
   * the smaller character code going first: BOTTOM_END and BOTTOM_START match up to 'E' (0x45)
   * against 'S' (0x53), so BOTTOM_END takes 0x0001 and BOTTOM_START takes 0x0002.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * CTRL sorts ahead of CropOverlayView because the comparison uses raw character codes and 'T'
   * (0x54) is below 'r' (0x72); an order that ignored case would swap them. Keeping the code-value
   * rule is what lets each value be predicted from the name's position, 0x0003 here being the
   * fourth slot counting from one.
   */
  public static final int CTRL = 0x7f0a0003;

  public static final int CropOverlayView = 0x7f0a0004;

  public static final int CropProgressBar = 0x7f0a0005;

  public static final int FUNCTION = 0x7f0a0006;

  /**
   * Java identifiers are case sensitive, so this mixed-case name resolves only when written
   * exactly as declared; its lower half 0x0007 means exactly seven fields precede it in the list.
   */
  public static final int ImageView_image = 0x7f0a0007;

  public static final int META = 0x7f0a0008;

  public static final int NO_DEBUG = 0x7f0a0009;

  public static final int SHIFT = 0x7f0a000a;

  public static final int SHOW_ALL = 0x7f0a000b;

  public static final int SHOW_PATH = 0x7f0a000c;

  public static final int SHOW_PROGRESS = 0x7f0a000d;

  public static final int SYM = 0x7f0a000e;

  /**
   * TOP_END (0x000f) and TOP_START (0x0010) close the run of names starting with an uppercase
   * letter, 17 fields counted from 0x0000. The next name starts with an underscore, whose code
   * 0x5F lies above every uppercase letter (0x41 to 0x5A) and below every lowercase one (0x61 to
   * 0x7A), which is why the underscore names sit between the two runs.
   */
  public static final int TOP_END = 0x7f0a000f;

  public static final int TOP_START = 0x7f0a0010;

  /**
   * byte, double, float, long and short are reserved words in Java and cannot be used as field
   * names, so in this group only the underscore-prefixed forms are legal identifiers. Within the
   * group the same code order holds: _double, _float, _integer and _long follow _byte because 'd',
   * 'f', 'i' and 'l' rise in that order.
   */
  public static final int _byte = 0x7f0a0011;

  public static final int _double = 0x7f0a0012;

  public static final int _float = 0x7f0a0013;

  public static final int _integer = 0x7f0a0014;

  public static final int _long = 0x7f0a0015;

  /**
   * _short at 0x0016 ends the underscore group of six fields, 0x0011 through 0x0016 inclusive;
   * accelerate then takes 0x0017 as the first name starting with a lowercase letter.
   */
  public static final int _short = 0x7f0a0016;

  public static final int accelerate = 0x7f0a0017;

  /**
   * Comes before every accessibility_custom_action field because, after the shared prefix, the 'a'
   * of action (0x61) is below the 'c' of custom (0x63).
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0018;

  public static final int accessibility_custom_action_0 = 0x7f0a0019;

  /**
   * Numeric suffixes are compared as text, not as numbers. After suffix 1 at 0x001a come suffixes
   * 10 through 19 at 0x001b to 0x0024, because 1 is a prefix of 10 and a shorter prefix sorts
   * first, and only then suffix 2 at 0x0025, because '1' (0x31) is below '2' (0x32).
   */
  public static final int accessibility_custom_action_1 = 0x7f0a001a;

  public static final int accessibility_custom_action_10 = 0x7f0a001b;

  public static final int accessibility_custom_action_11 = 0x7f0a001c;

  public static final int accessibility_custom_action_12 = 0x7f0a001d;

  public static final int accessibility_custom_action_13 = 0x7f0a001e;

  public static final int accessibility_custom_action_14 = 0x7f0a001f;

  public static final int accessibility_custom_action_15 = 0x7f0a0020;

  public static final int accessibility_custom_action_16 = 0x7f0a0021;

  public static final int accessibility_custom_action_17 = 0x7f0a0022;

  public static final int accessibility_custom_action_18 = 0x7f0a0023;

  public static final int accessibility_custom_action_19 = 0x7f0a0024;

  /**
   * Because of the text order, adding a suffix number to the value of suffix 0 does not give that
   * suffix's field: suffix 0 is 0x0019, and 0x0019 + 2 = 0x001b, which belongs to suffix 10, while
   * suffix 2 sits at 0x0025. Code that needs the field for a given number has to name it or map it
   * explicitly.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0025;

  public static final int accessibility_custom_action_20 = 0x7f0a0026;

  public static final int accessibility_custom_action_21 = 0x7f0a0027;

  public static final int accessibility_custom_action_22 = 0x7f0a0028;

  public static final int accessibility_custom_action_23 = 0x7f0a0029;

  public static final int accessibility_custom_action_24 = 0x7f0a002a;

  public static final int accessibility_custom_action_25 = 0x7f0a002b;

  public static final int accessibility_custom_action_26 = 0x7f0a002c;

  public static final int accessibility_custom_action_27 = 0x7f0a002d;

  public static final int accessibility_custom_action_28 = 0x7f0a002e;

  public static final int accessibility_custom_action_29 = 0x7f0a002f;

  /**
   * Suffix 3 (0x0030) is followed by 30 and 31 before suffix 4 (0x0033), so the single-digit
   * suffixes 4 through 9 occupy the unbroken stretch 0x0033 to 0x0038 at the end of the run.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0030;

  public static final int accessibility_custom_action_30 = 0x7f0a0031;

  public static final int accessibility_custom_action_31 = 0x7f0a0032;

  public static final int accessibility_custom_action_4 = 0x7f0a0033;

  public static final int accessibility_custom_action_5 = 0x7f0a0034;

  public static final int accessibility_custom_action_6 = 0x7f0a0035;

  public static final int accessibility_custom_action_7 = 0x7f0a0036;

  public static final int accessibility_custom_action_8 = 0x7f0a0037;

  /**
   * Suffix 9 at 0x0038 closes the custom-action run: 0x0019 through 0x0038 is 32 values, one per
   * suffix from 0 to 31, with no gap and no repeat.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0038;

  /**
   * The digit '0' (0x30) is below every letter, so this name comes before actionDown, actionDownUp
   * and actionUp, which all continue the same prefix with an uppercase letter.
   */
  public static final int action0 = 0x7f0a0039;

  public static final int actionDown = 0x7f0a003a;

  /**
   * Follows actionDown because when one name is a prefix of another and every shared character
   * matches, the shorter name sorts first; the same rule puts action_bar before
   * action_bar_activity_content.
   */
  public static final int actionDownUp = 0x7f0a003b;

  public static final int actionUp = 0x7f0a003c;

  /**
   * Names continuing with an underscore come after actionUp, since '_' (0x5F) is above 'U' (0x55),
   * and before actions (0x004e), since '_' is below 's' (0x73); that is why all seventeen action_
   * names fill 0x003d through 0x004d.
   */
  public static final int action_bar = 0x7f0a003d;

  public static final int action_bar_activity_content = 0x7f0a003e;

  public static final int action_bar_container = 0x7f0a003f;

  public static final int action_bar_root = 0x7f0a0040;

  public static final int action_bar_spinner = 0x7f0a0041;

  public static final int action_bar_subtitle = 0x7f0a0042;

  public static final int action_bar_title = 0x7f0a0043;

  public static final int action_container = 0x7f0a0044;

  public static final int action_context_bar = 0x7f0a0045;

  public static final int action_divider = 0x7f0a0046;

  public static final int action_image = 0x7f0a0047;

  public static final int action_menu_divider = 0x7f0a0048;

  public static final int action_menu_presenter = 0x7f0a0049;

  public static final int action_mode_bar = 0x7f0a004a;

  public static final int action_mode_bar_stub = 0x7f0a004b;

  public static final int action_mode_close_button = 0x7f0a004c;

  public static final int action_text = 0x7f0a004d;

  /**
   * Lower half 0x004e is 78 in decimal, so 78 fields precede this one; the same conversion gives
   * any field's position, counting from zero.
   */
  public static final int actions = 0x7f0a004e;

  public static final int activity_chooser_view_content = 0x7f0a004f;

  public static final int add = 0x7f0a0050;

  public static final int adjust_height = 0x7f0a0051;

  public static final int adjust_width = 0x7f0a0052;

  public static final int alertTitle = 0x7f0a0053;

  public static final int align = 0x7f0a0054;

  public static final int aligned = 0x7f0a0055;

  /**
   * all, allStates, always and the three always-prefixed names show both rules together: the
   * shorter prefix all comes first, allStates follows because 'S' (0x53) is below 'w' (0x77), and
   * alwaysHide, alwaysShow and alwaysShowAfterTouch follow always by the prefix rule and by 'H'
   * before 'S'.
   */
  public static final int all = 0x7f0a0056;

  public static final int allStates = 0x7f0a0057;

  public static final int always = 0x7f0a0058;

  public static final int alwaysHide = 0x7f0a0059;

  public static final int alwaysShow = 0x7f0a005a;

  public static final int alwaysShowAfterTouch = 0x7f0a005b;

  public static final int animateToEnd = 0x7f0a005c;

  public static final int animateToStart = 0x7f0a005d;

  public static final int antiClockwise = 0x7f0a005e;

  public static final int anticipate = 0x7f0a005f;

  /**
   * Comes before app_bar (0x0061) because 'B' (0x42) is below '_' (0x5F); in this order any
   * uppercase continuation of a shared prefix precedes an underscore continuation.
   */
  public static final int appBarLayout_menu = 0x7f0a0060;

  public static final int app_bar = 0x7f0a0061;

  public static final int asConfigured = 0x7f0a0062;

  public static final int async = 0x7f0a0063;

  public static final int auto = 0x7f0a0064;

  public static final int autoComplete = 0x7f0a0065;

  public static final int autoCompleteToEnd = 0x7f0a0066;

  public static final int autoCompleteToStart = 0x7f0a0067;

  public static final int banner_web_view = 0x7f0a0068;

  public static final int barrier = 0x7f0a0069;

  public static final int baseline = 0x7f0a006a;

  public static final int beginOnFirstDraw = 0x7f0a006b;

  public static final int beginning = 0x7f0a006c;

  public static final int bestChoice = 0x7f0a006d;

  public static final int bidirectional = 0x7f0a006e;

  public static final int blocking = 0x7f0a006f;

  public static final int bottom = 0x7f0a0070;

  public static final int bottomNavigationView = 0x7f0a0071;

  public static final int bottom_indicator = 0x7f0a0072;

  public static final int bounce = 0x7f0a0073;

  public static final int bounceBoth = 0x7f0a0074;

  public static final int bounceEnd = 0x7f0a0075;

  public static final int bounceStart = 0x7f0a0076;

  public static final int browser_actions_header_text = 0x7f0a0077;

  public static final int browser_actions_menu_item_icon = 0x7f0a0078;

  public static final int browser_actions_menu_item_text = 0x7f0a0079;

  public static final int browser_actions_menu_items = 0x7f0a007a;

  public static final int browser_actions_menu_view = 0x7f0a007b;

  /**
   * The values are distinct compile-time constants, so any group of these fields can appear
   * together as case labels of one switch on an int without a duplicate-label error, and each
   * label matches only its own value; this one, for example, matches 0x7f0a007c alone.
   */
  public static final int btn_add_new_location = 0x7f0a007c;

  public static final int btn_add_to_cart = 0x7f0a007d;

  public static final int btn_address_delete = 0x7f0a007e;

  public static final int btn_apply = 0x7f0a007f;

  public static final int btn_cancel = 0x7f0a0080;

  public static final int btn_change_password = 0x7f0a0081;

  public static final int btn_checkOut = 0x7f0a0082;

  public static final int btn_confirm_order = 0x7f0a0083;

  public static final int btn_detail = 0x7f0a0084;

  public static final int btn_edit_address = 0x7f0a0085;

  public static final int btn_edit_profile = 0x7f0a0086;

  public static final int btn_exchange = 0x7f0a0087;

  public static final int btn_ok = 0x7f0a0088;

  public static final int btn_pickup_location = 0x7f0a0089;

  public static final int btn_retry = 0x7f0a008a;

  public static final int btn_save = 0x7f0a008b;

  public static final int btn_search = 0x7f0a008c;

  public static final int btn_select_address = 0x7f0a008d;

  public static final int btn_send = 0x7f0a008e;

  public static final int btn_sign_in = 0x7f0a008f;

  public static final int btn_sign_up = 0x7f0a0090;

  public static final int btn_verify = 0x7f0a0091;

  public static final int buttonPanel = 0x7f0a0092;

  public static final int button_container = 0x7f0a0093;

  public static final int cache_measures = 0x7f0a0094;

  public static final int cancel_action = 0x7f0a0095;

  public static final int cancel_button = 0x7f0a0096;

  /**
   * The trailing digit is part of the name; the value's lower half 0x0097 is 151 in decimal, its
   * position counting from zero.
   */
  public static final int cardView2 = 0x7f0a0097;

  public static final int carryVelocity = 0x7f0a0098;

  public static final int cart_badge = 0x7f0a0099;

  /**
   * cb_item (0x009a) and cb_item_address (0x009b) are separate fields with separate values, the
   * shorter name sorting first by the prefix rule; reading one never yields the other's number.
   */
  public static final int cb_item = 0x7f0a009a;

  public static final int cb_item_address = 0x7f0a009b;

  /**
   * center is followed by centerCrop and centerInside before center_horizontal and
   * center_vertical, because uppercase continuations ('C' 0x43, 'I' 0x49) sort below the
   * underscore (0x5F).
   */
  public static final int center = 0x7f0a009c;

  public static final int centerCrop = 0x7f0a009d;

  public static final int centerInside = 0x7f0a009e;

  public static final int center_horizontal = 0x7f0a009f;

  public static final int center_vertical = 0x7f0a00a0;

  public static final int chain = 0x7f0a00a1;

  public static final int chains = 0x7f0a00a2;

  public static final int change_address = 0x7f0a00a3;

  public static final int checkbox = 0x7f0a00a4;

  public static final int checked = 0x7f0a00a5;

  /**
   * chip is followed by chip1, chip2 and chip3 and only then chip_group, since the digits '1' to
   * '3' (0x31 to 0x33) sort below '_' (0x5F); chip1 through chip3 hold the consecutive values
   * 0x00a7, 0x00a8 and 0x00a9.
   */
  public static final int chip = 0x7f0a00a6;

  public static final int chip1 = 0x7f0a00a7;

  public static final int chip2 = 0x7f0a00a8;

  public static final int chip3 = 0x7f0a00a9;

  public static final int chip_group = 0x7f0a00aa;

  public static final int chronometer = 0x7f0a00ab;

  public static final int circle_center = 0x7f0a00ac;

  public static final int circular = 0x7f0a00ad;

  /**
   * The names sharing the prefix cl_ fill the unbroken range 0x00ae through 0x00eb, which is 235 −
   * 174 + 1 = 62 fields; no name from outside the prefix falls between them because the order is
   * purely by character code.
   */
  public static final int cl_active_order = 0x7f0a00ae;

  public static final int cl_addbtn = 0x7f0a00af;

  public static final int cl_best_selling = 0x7f0a00b0;

  public static final int cl_category = 0x7f0a00b1;

  public static final int cl_cateogries = 0x7f0a00b2;

  public static final int cl_change_password = 0x7f0a00b3;

  public static final int cl_checkout = 0x7f0a00b4;

  public static final int cl_cost_summary = 0x7f0a00b5;

  public static final int cl_delivery_fees = 0x7f0a00b6;

  public static final int cl_details = 0x7f0a00b7;

  public static final int cl_estimated_time = 0x7f0a00b8;

  public static final int cl_feedback = 0x7f0a00b9;

  public static final int cl_filter = 0x7f0a00ba;

  public static final int cl_get_location = 0x7f0a00bb;

  public static final int cl_help_center = 0x7f0a00bc;

  public static final int cl_information = 0x7f0a00bd;

  public static final int cl_item_cost = 0x7f0a00be;

  public static final int cl_item_info = 0x7f0a00bf;

  public static final int cl_latitude_longitude = 0x7f0a00c0;

  public static final int cl_layout_header = 0x7f0a00c1;

  public static final int cl_location = 0x7f0a00c2;

  public static final int cl_logo = 0x7f0a00c3;

  public static final int cl_logout = 0x7f0a00c4;

  public static final int cl_main_category = 0x7f0a00c5;

  public static final int cl_main_layout = 0x7f0a00c6;

  public static final int cl_my_address = 0x7f0a00c7;

  public static final int cl_new_arrivals = 0x7f0a00c8;

  public static final int cl_non_profile_layout = 0x7f0a00c9;

  public static final int cl_notification = 0x7f0a00ca;

  public static final int cl_nrc = 0x7f0a00cb;

  public static final int cl_order_code = 0x7f0a00cc;

  public static final int cl_order_detail = 0x7f0a00cd;

  public static final int cl_order_items = 0x7f0a00ce;

  public static final int cl_order_stage = 0x7f0a00cf;

  public static final int cl_order_summary = 0x7f0a00d0;

  public static final int cl_other = 0x7f0a00d1;

  public static final int cl_otp_code = 0x7f0a00d2;

  public static final int cl_otp_expired = 0x7f0a00d3;

  public static final int cl_past_order = 0x7f0a00d4;

  public static final int cl_payment_method = 0x7f0a00d5;

  public static final int cl_phone_number = 0x7f0a00d6;

  public static final int cl_point_container = 0x7f0a00d7;

  public static final int cl_point_exchange = 0x7f0a00d8;

  public static final int cl_point_history = 0x7f0a00d9;

  public static final int cl_price_info = 0x7f0a00da;

  public static final int cl_product_info = 0x7f0a00db;

  public static final int cl_profile = 0x7f0a00dc;

  public static final int cl_profile_layout = 0x7f0a00dd;

  public static final int cl_profile_summary = 0x7f0a00de;

  public static final int cl_promotions = 0x7f0a00df;

  public static final int cl_purchase_type = 0x7f0a00e0;

  public static final int cl_qty = 0x7f0a00e1;

  public static final int cl_recommended_products = 0x7f0a00e2;

  public static final int cl_search = 0x7f0a00e3;

  public static final int cl_shop_locations = 0x7f0a00e4;

  public static final int cl_specifications = 0x7f0a00e5;

  public static final int cl_sub_category = 0x7f0a00e6;

  public static final int cl_total = 0x7f0a00e7;

  public static final int cl_userprofile = 0x7f0a00e8;

  public static final int cl_waiting_time = 0x7f0a00e9;

  public static final int cl_wallet_history = 0x7f0a00ea;

  public static final int cl_wishlist = 0x7f0a00eb;

  /**
   * Comes after the whole cl_ range because at the third character '_' (0x5F) is below 'e' (0x65);
   * clip_horizontal and clip_vertical then follow it, with 'e' below 'i'.
   */
  public static final int clear_text = 0x7f0a00ec;

  public static final int clip_horizontal = 0x7f0a00ed;

  public static final int clip_vertical = 0x7f0a00ee;

  public static final int clockwise = 0x7f0a00ef;

  public static final int closest = 0x7f0a00f0;

  public static final int collapseActionView = 0x7f0a00f1;

  public static final int confirm_button = 0x7f0a00f2;

  public static final int constraint = 0x7f0a00f3;

  /**
   * constraint (0x00f3) sorts before the seven constraint_ names by the prefix rule, and those
   * underscore names run from 0x00f4 to 0x00fa.
   */
  public static final int constraint_brand = 0x7f0a00f4;

  public static final int constraint_edit_address = 0x7f0a00f5;

  public static final int constraint_image = 0x7f0a00f6;

  public static final int constraint_manufacture_country = 0x7f0a00f7;

  public static final int constraint_product = 0x7f0a00f8;

  public static final int constraint_promo_detail = 0x7f0a00f9;

  public static final int constraint_wishList = 0x7f0a00fa;

  /**
   * container is followed by containerCategoryFeed and then containerMainCategory, ordered by 'C'
   * (0x43) before 'M' (0x4D); the three hold the distinct values 0x00fb to 0x00fd.
   */
  public static final int container = 0x7f0a00fb;

  public static final int containerCategoryFeed = 0x7f0a00fc;

  public static final int containerMainCategory = 0x7f0a00fd;

  public static final int content = 0x7f0a00fe;

  public static final int contentPanel = 0x7f0a00ff;

  public static final int continuousVelocity = 0x7f0a0100;

  public static final int coordinator = 0x7f0a0101;

  public static final int cos = 0x7f0a0102;

  /**
   * The six cp_ fields take 0x0103 through 0x0108 in the order bar, bg_view, card_view, container,
   * title, view; bar precedes bg_view because 'a' is below 'g'.
   */
  public static final int cp_bar = 0x7f0a0103;

  public static final int cp_bg_view = 0x7f0a0104;

  public static final int cp_card_view = 0x7f0a0105;

  public static final int cp_container = 0x7f0a0106;

  public static final int cp_title = 0x7f0a0107;

  public static final int cp_view = 0x7f0a0108;

  /**
   * Follows the cp_ group because 'p' (0x70) is below 'r' (0x72), and precedes the
   * crop_image_menu_ fields because 'I' (0x49) is below '_' (0x5F).
   */
  public static final int cropImageView = 0x7f0a0109;

  public static final int crop_image_menu_crop = 0x7f0a010a;

  /**
   * crop_image_menu_flip (0x010b) precedes crop_image_menu_flip_horizontally (0x010c) and
   * crop_image_menu_flip_vertically (0x010d) by the prefix rule; the six crop_image_menu_ fields
   * occupy 0x010a through 0x010f.
   */
  public static final int crop_image_menu_flip = 0x7f0a010b;

  public static final int crop_image_menu_flip_horizontally = 0x7f0a010c;

  public static final int crop_image_menu_flip_vertically = 0x7f0a010d;

  public static final int crop_image_menu_rotate_left = 0x7f0a010e;

  public static final int crop_image_menu_rotate_right = 0x7f0a010f;

  /**
   * Lower half 0x0110 is 272 in decimal; converting the lower half this way is the quickest check
   * that a field sits where the ordering rule says it should.
   */
  public static final int currentState = 0x7f0a0110;

  public static final int custom = 0x7f0a0111;

  public static final int customPanel = 0x7f0a0112;

  public static final int cut = 0x7f0a0113;

  /**
   * The cv_ names take 0x0114 through 0x0125, 18 consecutive values, from cv_container to
   * cv_to_container.
   */
  public static final int cv_container = 0x7f0a0114;

  public static final int cv_exchange = 0x7f0a0115;

  public static final int cv_exchange_point = 0x7f0a0116;

  public static final int cv_facebook = 0x7f0a0117;

  public static final int cv_from_container = 0x7f0a0118;

  public static final int cv_item_image = 0x7f0a0119;

  public static final int cv_logo_container = 0x7f0a011a;

  public static final int cv_messenger = 0x7f0a011b;

  public static final int cv_new_product_container = 0x7f0a011c;

  public static final int cv_payment_method = 0x7f0a011d;

  public static final int cv_point_history = 0x7f0a011e;

  public static final int cv_product_image = 0x7f0a011f;

  public static final int cv_product_small_container = 0x7f0a0120;

  public static final int cv_profile_summary = 0x7f0a0121;

  public static final int cv_qr = 0x7f0a0122;

  public static final int cv_search_container = 0x7f0a0123;

  public static final int cv_special = 0x7f0a0124;

  public static final int cv_to_container = 0x7f0a0125;

  public static final int dark = 0x7f0a0126;

  public static final int date_picker_actions = 0x7f0a0127;

  public static final int decelerate = 0x7f0a0128;

  public static final int decelerateAndComplete = 0x7f0a0129;

  public static final int decor_content_parent = 0x7f0a012a;

  public static final int default_activity_button = 0x7f0a012b;

  public static final int deltaRelative = 0x7f0a012c;

  public static final int dependency_ordering = 0x7f0a012d;

  public static final int design_bottom_sheet = 0x7f0a012e;

  public static final int design_menu_item_action_area = 0x7f0a012f;

  public static final int design_menu_item_action_area_stub = 0x7f0a0130;

  public static final int design_menu_item_text = 0x7f0a0131;

  public static final int design_navigation_view = 0x7f0a0132;

  public static final int detail_web_view = 0x7f0a0133;

  public static final int dialog_button = 0x7f0a0134;

  public static final int dimensions = 0x7f0a0135;

  public static final int direct = 0x7f0a0136;

  public static final int disableHome = 0x7f0a0137;

  public static final int disableIntraAutoTransition = 0x7f0a0138;

  public static final int disablePostScroll = 0x7f0a0139;

  public static final int disableScroll = 0x7f0a013a;

  /**
   * divider is followed by divider_four, divider_one, divider_three and divider_two at 0x013c to
   * 0x013f: the words after the underscore are ordered by their letters ('f', 'o', 'th', 'tw'),
   * not in counting order, so divider_one is not the first after divider.
   */
  public static final int divider = 0x7f0a013b;

  public static final int divider_four = 0x7f0a013c;

  public static final int divider_one = 0x7f0a013d;

  public static final int divider_three = 0x7f0a013e;

  public static final int divider_two = 0x7f0a013f;

  public static final int dot = 0x7f0a0140;

  /**
   * The eight drag-prefixed fields from dragAnticlockwise (0x0141) to dragUp (0x0148) are ordered
   * by the letter after drag: A, C, D, E, L, R, S, U.
   */
  public static final int dragAnticlockwise = 0x7f0a0141;

  public static final int dragClockwise = 0x7f0a0142;

  public static final int dragDown = 0x7f0a0143;

  public static final int dragEnd = 0x7f0a0144;

  public static final int dragLeft = 0x7f0a0145;

  public static final int dragRight = 0x7f0a0146;

  public static final int dragStart = 0x7f0a0147;

  public static final int dragUp = 0x7f0a0148;

  public static final int drawer_layout = 0x7f0a0149;

  public static final int drop_down_list_item_text = 0x7f0a014a;

  public static final int dropdown_menu = 0x7f0a014b;

  public static final int easeIn = 0x7f0a014c;

  public static final int easeInOut = 0x7f0a014d;

  public static final int easeOut = 0x7f0a014e;

  public static final int east = 0x7f0a014f;

  /**
   * ed_title comes before edit_query because '_' (0x5F) is below 'i' (0x69), and edit_query comes
   * before the edt_ fields because 'i' is below 't' (0x74).
   */
  public static final int ed_title = 0x7f0a0150;

  public static final int edit_query = 0x7f0a0151;

  public static final int edt_address = 0x7f0a0152;

  public static final int edt_confirm_password = 0x7f0a0153;

  /**
   * The six fields ending in otp_code are ordered by their leading word, not in counting order:
   * fifth 0x0154, first 0x0155, fourth 0x0156, second 0x0162, sixth 0x0165, third 0x0166. Other
   * edt_ names fall between them, so no fixed step leads from one of these to the next.
   */
  public static final int edt_fifth_otp_code = 0x7f0a0154;

  public static final int edt_first_otp_code = 0x7f0a0155;

  public static final int edt_fourth_otp_code = 0x7f0a0156;

  public static final int edt_latitude = 0x7f0a0157;

  public static final int edt_longitude = 0x7f0a0158;

  public static final int edt_name = 0x7f0a0159;

  public static final int edt_new_confirm_password = 0x7f0a015a;

  public static final int edt_new_password = 0x7f0a015b;

  public static final int edt_nrc_number = 0x7f0a015c;

  public static final int edt_nrc_number_profile = 0x7f0a015d;

  public static final int edt_old_password = 0x7f0a015e;

  public static final int edt_phone_number = 0x7f0a015f;

  public static final int edt_remark = 0x7f0a0160;

  public static final int edt_search_keyword = 0x7f0a0161;

  public static final int edt_second_otp_code = 0x7f0a0162;

  public static final int edt_signin_password = 0x7f0a0163;

  public static final int edt_signup_password = 0x7f0a0164;

  public static final int edt_sixth_otp_code = 0x7f0a0165;

  public static final int edt_third_otp_code = 0x7f0a0166;

  /**
   * Lower half 0x0167 is 359 in decimal; single-word names like this one sort among the prefixed
   * names purely by character code, never in a separate block.
   */
  public static final int empty = 0x7f0a0167;

  public static final int end = 0x7f0a0168;

  public static final int end_padder = 0x7f0a0169;

  public static final int enterAlways = 0x7f0a016a;

  public static final int enterAlwaysCollapsed = 0x7f0a016b;

  public static final int errorLayout = 0x7f0a016c;

  public static final int error_console = 0x7f0a016d;

  public static final int et_point = 0x7f0a016e;

  public static final int et_search = 0x7f0a016f;

  public static final int exitUntilCollapsed = 0x7f0a0170;

  public static final int expand_activities_button = 0x7f0a0171;

  public static final int expanded_menu = 0x7f0a0172;

  /**
   * Precedes fade (0x0174) because at the third character 'B' (0x42) is below 'd' (0x64).
   */
  public static final int fabBack = 0x7f0a0173;

  public static final int fade = 0x7f0a0174;

  public static final int fill = 0x7f0a0175;

  public static final int fill_horizontal = 0x7f0a0176;

  public static final int fill_vertical = 0x7f0a0177;

  public static final int filled = 0x7f0a0178;

  public static final int fitCenter = 0x7f0a0179;

  public static final int fitToContents = 0x7f0a017a;

  public static final int fixed = 0x7f0a017b;

  public static final int fl_order_detail = 0x7f0a017c;

  public static final int flip = 0x7f0a017d;

  public static final int floating = 0x7f0a017e;

  public static final int forever = 0x7f0a017f;

  public static final int fragment_container_view_tag = 0x7f0a0180;

  /**
   * The 91 fields from 0x0181 through 0x01db share one long common prefix and stay contiguous
   * because no other declared name sorts between them; frost at 0x01dc follows them by the same
   * character comparison.
   */
  public static final int freshchat_activity_category_list_progressbar = 0x7f0a0181;

  public static final int freshchat_activity_category_list_recycler_view = 0x7f0a0182;

  public static final int freshchat_activity_channel_list_empty_view = 0x7f0a0183;

  public static final int freshchat_activity_channel_list_listview = 0x7f0a0184;

  public static final int freshchat_activity_channel_list_progressbar = 0x7f0a0185;

  public static final int freshchat_activity_conversation_detail_content = 0x7f0a0186;

  public static final int freshchat_activity_conversation_detail_progressbar = 0x7f0a0187;

  public static final int freshchat_article_list_cl_progressbar = 0x7f0a0188;

  public static final int freshchat_article_listitem_title = 0x7f0a0189;

  public static final int freshchat_button = 0x7f0a018a;

  public static final int freshchat_carousel_card = 0x7f0a018b;

  public static final int freshchat_carousel_card_button_container = 0x7f0a018c;

  public static final int freshchat_carousel_card_callback_btn = 0x7f0a018d;

  public static final int freshchat_carousel_card_description = 0x7f0a018e;

  public static final int freshchat_carousel_card_hero_image = 0x7f0a018f;

  public static final int freshchat_carousel_card_message_time = 0x7f0a0190;

  public static final int freshchat_carousel_card_message_upload_status = 0x7f0a0191;

  public static final int freshchat_carousel_card_selection_indication_container = 0x7f0a0192;

  public static final int freshchat_carousel_card_title = 0x7f0a0193;

  public static final int freshchat_carousel_card_view_btn = 0x7f0a0194;

  public static final int freshchat_categories_menu_item_contact_us = 0x7f0a0195;

  public static final int freshchat_categories_menu_item_search_solutions = 0x7f0a0196;

  public static final int freshchat_category_desc = 0x7f0a0197;

  public static final int freshchat_category_icon = 0x7f0a0198;

  public static final int freshchat_category_icon_alt_text = 0x7f0a0199;

  public static final int freshchat_category_name = 0x7f0a019a;

  public static final int freshchat_channel_desc = 0x7f0a019b;

  public static final int freshchat_channel_icon = 0x7f0a019c;

  public static final int freshchat_channel_icon_alt_text = 0x7f0a019d;

  public static final int freshchat_channel_last_updated = 0x7f0a019e;

  public static final int freshchat_channel_name = 0x7f0a019f;

  public static final int freshchat_channel_unread_count = 0x7f0a01a0;

  public static final int freshchat_chat_resolution_confirmation_layout = 0x7f0a01a1;

  public static final int freshchat_chat_resolution_negative_btn = 0x7f0a01a2;

  public static final int freshchat_chat_resolution_positive_btn = 0x7f0a01a3;

  public static final int freshchat_chat_resolution_prompt_divider = 0x7f0a01a4;

  public static final int freshchat_chat_resolution_prompt_tv = 0x7f0a01a5;

  public static final int freshchat_contact_us_btn = 0x7f0a01a6;

  public static final int freshchat_contact_us_group = 0x7f0a01a7;

  public static final int freshchat_contact_us_stub = 0x7f0a01a8;

  public static final int freshchat_conv_detail_attach_image = 0x7f0a01a9;

  public static final int freshchat_conv_detail_divider = 0x7f0a01aa;

  public static final int freshchat_conv_detail_list = 0x7f0a01ab;

  public static final int freshchat_conv_detail_record_voice_reply_button = 0x7f0a01ac;

  public static final int freshchat_conv_detail_reply_text = 0x7f0a01ad;

  public static final int freshchat_conv_detail_send_reply_button = 0x7f0a01ae;

  public static final int freshchat_conv_detail_text_reply_layout = 0x7f0a01af;

  public static final int freshchat_conv_detail_voice_reply_layout = 0x7f0a01b0;

  public static final int freshchat_conv_detail_voice_reply_progressbar = 0x7f0a01b1;

  public static final int freshchat_conv_detail_voice_reply_send_button = 0x7f0a01b2;

  public static final int freshchat_conv_detail_voice_reply_time_elapsed_text = 0x7f0a01b3;

  public static final int freshchat_conversation_banner_message_text = 0x7f0a01b4;

  public static final int freshchat_custsurvey_question_text = 0x7f0a01b5;

  public static final int freshchat_custsurvey_rating_bar = 0x7f0a01b6;

  public static final int freshchat_custsurvey_user_comment = 0x7f0a01b7;

  public static final int freshchat_downvote = 0x7f0a01b8;

  public static final int freshchat_drop_down_input_frame = 0x7f0a01b9;

  public static final int freshchat_drop_down_recycler_view = 0x7f0a01ba;

  public static final int freshchat_drop_down_recycler_view_container = 0x7f0a01bb;

  public static final int freshchat_image = 0x7f0a01bc;

  public static final int freshchat_material_toolbar = 0x7f0a01bd;

  public static final int freshchat_menu_item_contact_us = 0x7f0a01be;

  public static final int freshchat_menu_item_search_solutions = 0x7f0a01bf;

  public static final int freshchat_menu_item_toggle_speakerphone = 0x7f0a01c0;

  public static final int freshchat_message_avatar = 0x7f0a01c1;

  public static final int freshchat_message_carousel_recycler_view = 0x7f0a01c2;

  public static final int freshchat_message_container = 0x7f0a01c3;

  public static final int freshchat_message_content_wrapper = 0x7f0a01c4;

  public static final int freshchat_message_duration = 0x7f0a01c5;

  public static final int freshchat_message_fragment_wrapper = 0x7f0a01c6;

  public static final int freshchat_message_image = 0x7f0a01c7;

  public static final int freshchat_message_play = 0x7f0a01c8;

  public static final int freshchat_message_root = 0x7f0a01c9;

  public static final int freshchat_message_seekbar = 0x7f0a01ca;

  public static final int freshchat_message_time = 0x7f0a01cb;

  public static final int freshchat_message_upload_status = 0x7f0a01cc;

  public static final int freshchat_message_user_name = 0x7f0a01cd;

  public static final int freshchat_message_voice_container = 0x7f0a01ce;

  public static final int freshchat_picture_attachment_divider = 0x7f0a01cf;

  public static final int freshchat_picture_attachment_imageview = 0x7f0a01d0;

  public static final int freshchat_picture_attachment_progress_bar = 0x7f0a01d1;

  public static final int freshchat_quick_reply_container = 0x7f0a01d2;

  public static final int freshchat_quick_reply_flowlayout = 0x7f0a01d3;

  public static final int freshchat_solution_article_root_layout = 0x7f0a01d4;

  public static final int freshchat_solution_progress_bar = 0x7f0a01d5;

  public static final int freshchat_text = 0x7f0a01d6;

  public static final int freshchat_unknown_fragment_text = 0x7f0a01d7;

  public static final int freshchat_upvote = 0x7f0a01d8;

  public static final int freshchat_voting_prompt = 0x7f0a01d9;

  public static final int freshchat_voting_view = 0x7f0a01da;

  public static final int freshchat_voting_view_divider = 0x7f0a01db;

  public static final int frost = 0x7f0a01dc;

  public static final int fullscreen_custom_content = 0x7f0a01dd;

  public static final int ghost_view = 0x7f0a01de;

  public static final int ghost_view_holder = 0x7f0a01df;

  public static final int glide_custom_view_target_tag = 0x7f0a01e0;

  public static final int gone = 0x7f0a01e1;

  /**
   * graph (0x01e2) is a prefix of graph_wrap (0x01e3), so it comes first; gone sits just before
   * graph because 'o' (0x6F) is below 'r' (0x72).
   */
  public static final int graph = 0x7f0a01e2;

  public static final int graph_wrap = 0x7f0a01e3;

  public static final int group_divider = 0x7f0a01e4;

  public static final int grouping = 0x7f0a01e5;

  public static final int groups = 0x7f0a01e6;

  public static final int guideline = 0x7f0a01e7;

  public static final int header_title = 0x7f0a01e8;

  public static final int hideable = 0x7f0a01e9;

  /**
   * home (0x01ea) precedes homeAsUp (0x01eb) by the prefix rule, and homeAsUp precedes
   * honorRequest because 'm' (0x6D) is below 'n' (0x6E).
   */
  public static final int home = 0x7f0a01ea;

  public static final int homeAsUp = 0x7f0a01eb;

  public static final int honorRequest = 0x7f0a01ec;

  public static final int horizontal = 0x7f0a01ed;

  public static final int horizontal_only = 0x7f0a01ee;

  public static final int hybrid = 0x7f0a01ef;

  public static final int icon = 0x7f0a01f0;

  public static final int icon_frame = 0x7f0a01f1;

  public static final int icon_group = 0x7f0a01f2;

  public static final int icon_only = 0x7f0a01f3;

  public static final int ifRoom = 0x7f0a01f4;

  public static final int ignore = 0x7f0a01f5;

  public static final int ignoreRequest = 0x7f0a01f6;

  /**
   * image (0x01f7) precedes imgCard because 'a' is below 'g' at the third character; imgCard then
   * precedes img_camera because 'C' (0x43) is below '_' (0x5F).
   */
  public static final int image = 0x7f0a01f7;

  public static final int imgCard = 0x7f0a01f8;

  public static final int img_camera = 0x7f0a01f9;

  public static final int img_seen_circle = 0x7f0a01fa;

  public static final int img_share = 0x7f0a01fb;

  public static final int immediateStop = 0x7f0a01fc;

  public static final int included = 0x7f0a01fd;

  public static final int incoming = 0x7f0a01fe;

  public static final int info = 0x7f0a01ff;

  public static final int invisible = 0x7f0a0200;

  public static final int italic = 0x7f0a0201;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0202;

  /**
   * Comes before every iv_ field since 'P' (0x50) is below '_' (0x5F); the iv_ names then run from
   * 0x0204 to 0x0226.
   */
  public static final int ivProduct = 0x7f0a0203;

  public static final int iv_active_order = 0x7f0a0204;

  public static final int iv_app_logo = 0x7f0a0205;

  public static final int iv_brand = 0x7f0a0206;

  public static final int iv_category = 0x7f0a0207;

  public static final int iv_comment = 0x7f0a0208;

  public static final int iv_english = 0x7f0a0209;

  /**
   * iv_favorite (0x020a) and iv_favourite (0x020b) are separate fields with different values, so
   * code that compares against one will not match the other. iv_favorite sorts first because where
   * the names part 'r' (0x72) is below 'u' (0x75).
   */
  public static final int iv_favorite = 0x7f0a020a;

  public static final int iv_favourite = 0x7f0a020b;

  public static final int iv_feed = 0x7f0a020c;

  public static final int iv_filter = 0x7f0a020d;

  public static final int iv_item = 0x7f0a020e;

  public static final int iv_language_close = 0x7f0a020f;

  public static final int iv_logo = 0x7f0a0210;

  public static final int iv_logout = 0x7f0a0211;

  public static final int iv_my_address = 0x7f0a0212;

  public static final int iv_myanmar = 0x7f0a0213;

  public static final int iv_notification = 0x7f0a0214;

  public static final int iv_order_confirmed = 0x7f0a0215;

  public static final int iv_other = 0x7f0a0216;

  public static final int iv_past_order = 0x7f0a0217;

  public static final int iv_payment_item = 0x7f0a0218;

  public static final int iv_payment_method = 0x7f0a0219;

  public static final int iv_phone = 0x7f0a021a;

  public static final int iv_point_exchange = 0x7f0a021b;

  public static final int iv_point_history = 0x7f0a021c;

  public static final int iv_product_logo = 0x7f0a021d;

  public static final int iv_right_arrow = 0x7f0a021e;

  public static final int iv_share = 0x7f0a021f;

  public static final int iv_sub_category = 0x7f0a0220;

  public static final int iv_success = 0x7f0a0221;

  public static final int iv_user = 0x7f0a0222;

  public static final int iv_user_profile = 0x7f0a0223;

  public static final int iv_wallet_history = 0x7f0a0224;

  public static final int iv_wish_list = 0x7f0a0225;

  public static final int iv_zoom_image = 0x7f0a0226;

  public static final int jumpToEnd = 0x7f0a0227;

  public static final int jumpToStart = 0x7f0a0228;

  public static final int labelGroup = 0x7f0a0229;

  public static final int labeled = 0x7f0a022a;

  public static final int largeLabel = 0x7f0a022b;

  /**
   * layout (0x022c) is a prefix of every layout_ name and so precedes all ten of them, which run
   * from 0x022d to 0x0236.
   */
  public static final int layout = 0x7f0a022c;

  public static final int layout_brand = 0x7f0a022d;

  public static final int layout_category = 0x7f0a022e;

  public static final int layout_division = 0x7f0a022f;

  public static final int layout_main = 0x7f0a0230;

  public static final int layout_nrc_name = 0x7f0a0231;

  public static final int layout_nrc_no = 0x7f0a0232;

  public static final int layout_nrc_type = 0x7f0a0233;

  public static final int layout_state = 0x7f0a0234;

  public static final int layout_subcategory = 0x7f0a0235;

  public static final int layout_township = 0x7f0a0236;

  /**
   * The lbl_ names fill 0x0237 through 0x028a, 650 − 567 + 1 = 84 consecutive fields.
   */
  public static final int lbl_active_order = 0x7f0a0237;

  public static final int lbl_address = 0x7f0a0238;

  public static final int lbl_address_require = 0x7f0a0239;

  /**
   * lbl_best_sellers (0x023a) precedes lbl_best_selling (0x023b) because the names part at 'e'
   * (0x65) against 'i' (0x69); near-identical names like these still hold distinct values.
   */
  public static final int lbl_best_sellers = 0x7f0a023a;

  public static final int lbl_best_selling = 0x7f0a023b;

  public static final int lbl_brand = 0x7f0a023c;

  public static final int lbl_by_price = 0x7f0a023d;

  public static final int lbl_categories = 0x7f0a023e;

  public static final int lbl_category = 0x7f0a023f;

  public static final int lbl_confirm = 0x7f0a0240;

  public static final int lbl_confirm_password = 0x7f0a0241;

  public static final int lbl_cost_summary = 0x7f0a0242;

  public static final int lbl_delivered = 0x7f0a0243;

  public static final int lbl_delivery_address = 0x7f0a0244;

  public static final int lbl_delivery_fees = 0x7f0a0245;

  public static final int lbl_detail = 0x7f0a0246;

  public static final int lbl_estimated_time = 0x7f0a0247;

  public static final int lbl_exchange_point_to_kyats = 0x7f0a0248;

  public static final int lbl_expires = 0x7f0a0249;

  public static final int lbl_filter = 0x7f0a024a;

  public static final int lbl_get_amount = 0x7f0a024b;

  public static final int lbl_hours = 0x7f0a024c;

  public static final int lbl_item_cost = 0x7f0a024d;

  public static final int lbl_items = 0x7f0a024e;

  public static final int lbl_latitude = 0x7f0a024f;

  public static final int lbl_location = 0x7f0a0250;

  public static final int lbl_location_require = 0x7f0a0251;

  public static final int lbl_longitude_text = 0x7f0a0252;

  public static final int lbl_manufacture_country = 0x7f0a0253;

  public static final int lbl_my_address = 0x7f0a0254;

  public static final int lbl_my_profile = 0x7f0a0255;

  public static final int lbl_my_wish_list = 0x7f0a0256;

  public static final int lbl_new_confirm_password = 0x7f0a0257;

  public static final int lbl_new_password = 0x7f0a0258;

  public static final int lbl_new_products = 0x7f0a0259;

  public static final int lbl_nrc = 0x7f0a025a;

  public static final int lbl_old_password = 0x7f0a025b;

  public static final int lbl_or = 0x7f0a025c;

  public static final int lbl_order_code = 0x7f0a025d;

  public static final int lbl_order_items = 0x7f0a025e;

  public static final int lbl_order_processing = 0x7f0a025f;

  public static final int lbl_order_summary = 0x7f0a0260;

  public static final int lbl_other = 0x7f0a0261;

  public static final int lbl_overview = 0x7f0a0262;

  public static final int lbl_past_order = 0x7f0a0263;

  public static final int lbl_payment_method = 0x7f0a0264;

  public static final int lbl_phone = 0x7f0a0265;

  public static final int lbl_phone_number = 0x7f0a0266;

  public static final int lbl_point = 0x7f0a0267;

  public static final int lbl_point_exchange = 0x7f0a0268;

  public static final int lbl_point_history = 0x7f0a0269;

  public static final int lbl_point_income = 0x7f0a026a;

  public static final int lbl_prefix = 0x7f0a026b;

  public static final int lbl_promotions = 0x7f0a026c;

  public static final int lbl_purchase_type = 0x7f0a026d;

  public static final int lbl_recommended_products = 0x7f0a026e;

  public static final int lbl_remark = 0x7f0a026f;

  public static final int lbl_search_keyword = 0x7f0a0270;

  public static final int lbl_shopping_cart = 0x7f0a0271;

  public static final int lbl_sign_in = 0x7f0a0272;

  public static final int lbl_sign_up = 0x7f0a0273;

  public static final int lbl_signin_password = 0x7f0a0274;

  public static final int lbl_signup_password = 0x7f0a0275;

  public static final int lbl_social_links = 0x7f0a0276;

  public static final int lbl_star_confirm_password = 0x7f0a0277;

  public static final int lbl_star_password = 0x7f0a0278;

  public static final int lbl_star_phone = 0x7f0a0279;

  public static final int lbl_star_username = 0x7f0a027a;

  public static final int lbl_stock_type = 0x7f0a027b;

  public static final int lbl_subcategory = 0x7f0a027c;

  public static final int lbl_success = 0x7f0a027d;

  public static final int lbl_title = 0x7f0a027e;

  public static final int lbl_title_require = 0x7f0a027f;

  public static final int lbl_total = 0x7f0a0280;

  public static final int lbl_total_amount = 0x7f0a0281;

  public static final int lbl_total_point_amount = 0x7f0a0282;

  public static final int lbl_total_wallet_amount = 0x7f0a0283;

  public static final int lbl_transfer_point = 0x7f0a0284;

  public static final int lbl_username = 0x7f0a0285;

  public static final int lbl_verify_number = 0x7f0a0286;

  public static final int lbl_waiting_time = 0x7f0a0287;

  public static final int lbl_wallet_history = 0x7f0a0288;

  public static final int lbl_your_balance = 0x7f0a0289;

  public static final int lbl_your_information = 0x7f0a028a;

  /**
   * Follows lbl_your_information because at the second character 'e' (0x65) is above 'b' (0x62);
   * its lower half 0x028b is 651 in decimal.
   */
  public static final int left = 0x7f0a028b;

  public static final int legacy = 0x7f0a028c;

  public static final int light = 0x7f0a028d;

  /**
   * line1 (0x028e) is followed directly by line3 (0x028f): values are handed out only to declared
   * names, so a name that is not declared leaves no gap. linear comes next, since the digits sort
   * below 'a'.
   */
  public static final int line1 = 0x7f0a028e;

  public static final int line3 = 0x7f0a028f;

  public static final int linear = 0x7f0a0290;

  public static final int linear_location = 0x7f0a0291;

  public static final int list = 0x7f0a0292;

  public static final int listMode = 0x7f0a0293;

  public static final int list_item = 0x7f0a0294;

  public static final int logo = 0x7f0a0295;

  public static final int ly_balance = 0x7f0a0296;

  public static final int ly_point_history = 0x7f0a0297;

  /**
   * Lower half 0x0298 is 664 in decimal. main_container_profile follows by the prefix rule, and
   * both precede main_content because container and content part at 'a' (0x61) against 'e' (0x65).
   */
  public static final int main_container = 0x7f0a0298;

  public static final int main_container_profile = 0x7f0a0299;

  public static final int main_content = 0x7f0a029a;

  public static final int map = 0x7f0a029b;

  public static final int masked = 0x7f0a029c;

  public static final int match_constraint = 0x7f0a029d;

  public static final int match_parent = 0x7f0a029e;

  /**
   * The material_ names run from 0x029f to 0x02b1, 19 consecutive fields, ending with
   * material_value_index.
   */
  public static final int material_clock_display = 0x7f0a029f;

  public static final int material_clock_face = 0x7f0a02a0;

  public static final int material_clock_hand = 0x7f0a02a1;

  public static final int material_clock_period_am_button = 0x7f0a02a2;

  public static final int material_clock_period_pm_button = 0x7f0a02a3;

  public static final int material_clock_period_toggle = 0x7f0a02a4;

  public static final int material_hour_text_input = 0x7f0a02a5;

  public static final int material_hour_tv = 0x7f0a02a6;

  public static final int material_label = 0x7f0a02a7;

  public static final int material_minute_text_input = 0x7f0a02a8;

  public static final int material_minute_tv = 0x7f0a02a9;

  public static final int material_textinput_timepicker = 0x7f0a02aa;

  public static final int material_timepicker_cancel_button = 0x7f0a02ab;

  public static final int material_timepicker_container = 0x7f0a02ac;

  public static final int material_timepicker_edit_text = 0x7f0a02ad;

  public static final int material_timepicker_mode_button = 0x7f0a02ae;

  public static final int material_timepicker_ok_button = 0x7f0a02af;

  public static final int material_timepicker_view = 0x7f0a02b0;

  public static final int material_value_index = 0x7f0a02b1;

  public static final int media_actions = 0x7f0a02b2;

  /**
   * The six menu_ fields sit at 0x02b3 through 0x02b8; menu_cart precedes menu_cart_history by the
   * prefix rule.
   */
  public static final int menu_cart = 0x7f0a02b3;

  public static final int menu_cart_history = 0x7f0a02b4;

  public static final int menu_chat = 0x7f0a02b5;

  public static final int menu_filter = 0x7f0a02b6;

  public static final int menu_notification = 0x7f0a02b7;

  public static final int menu_search = 0x7f0a02b8;

  public static final int message = 0x7f0a02b9;

  public static final int middle = 0x7f0a02ba;

  public static final int mini = 0x7f0a02bb;

  public static final int mobile_navigation = 0x7f0a02bc;

  public static final int month_grid = 0x7f0a02bd;

  public static final int month_navigation_bar = 0x7f0a02be;

  public static final int month_navigation_fragment_toggle = 0x7f0a02bf;

  public static final int month_navigation_next = 0x7f0a02c0;

  public static final int month_navigation_previous = 0x7f0a02c1;

  public static final int month_title = 0x7f0a02c2;

  public static final int motion_base = 0x7f0a02c3;

  /**
   * The mtrl_ names run from 0x02c4 to 0x02d9, 22 consecutive fields.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a02c4;

  public static final int mtrl_calendar_days_of_week = 0x7f0a02c5;

  public static final int mtrl_calendar_frame = 0x7f0a02c6;

  public static final int mtrl_calendar_main_pane = 0x7f0a02c7;

  public static final int mtrl_calendar_months = 0x7f0a02c8;

  public static final int mtrl_calendar_selection_frame = 0x7f0a02c9;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a02ca;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02cb;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02cc;

  public static final int mtrl_child_content_container = 0x7f0a02cd;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02ce;

  public static final int mtrl_motion_snapshot_view = 0x7f0a02cf;

  public static final int mtrl_picker_fullscreen = 0x7f0a02d0;

  public static final int mtrl_picker_header = 0x7f0a02d1;

  public static final int mtrl_picker_header_selection_text = 0x7f0a02d2;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a02d3;

  public static final int mtrl_picker_header_toggle = 0x7f0a02d4;

  public static final int mtrl_picker_text_input_date = 0x7f0a02d5;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a02d6;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a02d7;

  public static final int mtrl_picker_title_text = 0x7f0a02d8;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a02d9;

  public static final int multiply = 0x7f0a02da;

  /**
   * The nav_ names run from 0x02db to 0x02eb, 17 fields; navigation_header_container follows them
   * at 0x02ec because at the fourth character '_' (0x5F) is below 'i' (0x69).
   */
  public static final int nav_about_us = 0x7f0a02db;

  public static final int nav_account = 0x7f0a02dc;

  public static final int nav_cart = 0x7f0a02dd;

  public static final int nav_change_language = 0x7f0a02de;

  public static final int nav_controller_view_tag = 0x7f0a02df;

  public static final int nav_drawer_home = 0x7f0a02e0;

  public static final int nav_faq = 0x7f0a02e1;

  public static final int nav_help = 0x7f0a02e2;

  public static final int nav_home = 0x7f0a02e3;

  public static final int nav_host_fragment = 0x7f0a02e4;

  public static final int nav_host_fragment_container = 0x7f0a02e5;

  public static final int nav_logout = 0x7f0a02e6;

  public static final int nav_notification = 0x7f0a02e7;

  public static final int nav_promotions = 0x7f0a02e8;

  public static final int nav_setting = 0x7f0a02e9;

  public static final int nav_view = 0x7f0a02ea;

  public static final int nav_wishlist = 0x7f0a02eb;

  public static final int navigation_header_container = 0x7f0a02ec;

  public static final int nest_checkout = 0x7f0a02ed;

  public static final int nested_help_center = 0x7f0a02ee;

  public static final int nested_my_address = 0x7f0a02ef;

  public static final int nested_notiDetail = 0x7f0a02f0;

  /**
   * never (0x02f1) precedes neverCompleteToEnd and neverCompleteToStart, which are ordered by 'E'
   * (0x45) before 'S' (0x53) after their shared part.
   */
  public static final int never = 0x7f0a02f1;

  public static final int neverCompleteToEnd = 0x7f0a02f2;

  public static final int neverCompleteToStart = 0x7f0a02f3;

  public static final int noScroll = 0x7f0a02f4;

  public static final int noState = 0x7f0a02f5;

  public static final int none = 0x7f0a02f6;

  public static final int normal = 0x7f0a02f7;

  public static final int north = 0x7f0a02f8;

  public static final int notification_background = 0x7f0a02f9;

  public static final int notification_main_column = 0x7f0a02fa;

  public static final int notification_main_column_container = 0x7f0a02fb;

  /**
   * Lower half 0x02fc is 764 in decimal, so 764 fields come before this one.
   */
  public static final int number = 0x7f0a02fc;

  /**
   * off (0x02fd) precedes on (0x02fe) because 'f' is below 'n'; onTouch then follows on by the
   * prefix rule.
   */
  public static final int off = 0x7f0a02fd;

  public static final int on = 0x7f0a02fe;

  public static final int onTouch = 0x7f0a02ff;

  public static final int other = 0x7f0a0300;

  public static final int outgoing = 0x7f0a0301;

  public static final int outline = 0x7f0a0302;

  public static final int oval = 0x7f0a0303;

  public static final int overshoot = 0x7f0a0304;

  public static final int overview_web_view = 0x7f0a0305;

  public static final int packed = 0x7f0a0306;

  public static final int parallax = 0x7f0a0307;

  public static final int parent = 0x7f0a0308;

  public static final int parentPanel = 0x7f0a0309;

  public static final int parentRelative = 0x7f0a030a;

  public static final int parent_matrix = 0x7f0a030b;

  public static final int password_toggle = 0x7f0a030c;

  public static final int path = 0x7f0a030d;

  public static final int pathRelative = 0x7f0a030e;

  public static final int peekHeight = 0x7f0a030f;

  public static final int percent = 0x7f0a0310;

  public static final int pin = 0x7f0a0311;

  public static final int position = 0x7f0a0312;

  public static final int postLayout = 0x7f0a0313;

  /**
   * The four progress_ fields take 0x0314 to 0x0317 in the order bar, circular, horizontal,
   * indicator.
   */
  public static final int progress_bar = 0x7f0a0314;

  public static final int progress_circular = 0x7f0a0315;

  public static final int progress_horizontal = 0x7f0a0316;

  public static final int progress_indicator = 0x7f0a0317;

  public static final int radio = 0x7f0a0318;

  public static final int range = 0x7f0a0319;

  public static final int rangeSeekBarTextColorWithCode = 0x7f0a031a;

  public static final int rating_bar = 0x7f0a031b;

  public static final int rating_bar_order = 0x7f0a031c;

  public static final int ratio = 0x7f0a031d;

  public static final int rectangle = 0x7f0a031e;

  public static final int rectangles = 0x7f0a031f;

  /**
   * Lower half 0x0320 is 800 in decimal.
   */
  public static final int recycler_view = 0x7f0a0320;

  public static final int reverseSawtooth = 0x7f0a0321;

  public static final int right = 0x7f0a0322;

  public static final int right_icon = 0x7f0a0323;

  public static final int right_side = 0x7f0a0324;

  public static final int rl_profile = 0x7f0a0325;

  public static final int rounded = 0x7f0a0326;

  public static final int row_index_key = 0x7f0a0327;

  /**
   * The rv_ names fill 0x0328 through 0x0342, 27 consecutive fields.
   */
  public static final int rv_active_orders = 0x7f0a0328;

  public static final int rv_best_sellers = 0x7f0a0329;

  public static final int rv_best_selling = 0x7f0a032a;

  /**
   * Comes after rv_best_sellers and rv_best_selling because at the character after best the
   * underscore (0x5F) is below 's' (0x73); by the same rule rv_newarrival_viewAll follows
   * rv_new_arrivals.
   */
  public static final int rv_bestselling_viewAll = 0x7f0a032b;

  public static final int rv_branch_list = 0x7f0a032c;

  public static final int rv_cart_items = 0x7f0a032d;

  public static final int rv_category_list = 0x7f0a032e;

  public static final int rv_feeds = 0x7f0a032f;

  public static final int rv_main_category = 0x7f0a0330;

  public static final int rv_my_address = 0x7f0a0331;

  public static final int rv_new_arrivals = 0x7f0a0332;

  public static final int rv_newarrival_viewAll = 0x7f0a0333;

  public static final int rv_notification = 0x7f0a0334;

  public static final int rv_order_items = 0x7f0a0335;

  public static final int rv_past_orders = 0x7f0a0336;

  public static final int rv_payment_method = 0x7f0a0337;

  public static final int rv_phone = 0x7f0a0338;

  public static final int rv_point_history = 0x7f0a0339;

  public static final int rv_product_image = 0x7f0a033a;

  public static final int rv_products = 0x7f0a033b;

  public static final int rv_promotion_viewAll = 0x7f0a033c;

  public static final int rv_promotions = 0x7f0a033d;

  public static final int rv_recommended_products = 0x7f0a033e;

  public static final int rv_sub_category = 0x7f0a033f;

  public static final int rv_waiting_time = 0x7f0a0340;

  public static final int rv_wallet_history = 0x7f0a0341;

  public static final int rv_wishlist = 0x7f0a0342;

  public static final int satellite = 0x7f0a0343;

  public static final int save_non_transition_alpha = 0x7f0a0344;

  public static final int save_overlay_view = 0x7f0a0345;

  public static final int sawtooth = 0x7f0a0346;

  public static final int scale = 0x7f0a0347;

  public static final int screen = 0x7f0a0348;

  public static final int scroll = 0x7f0a0349;

  /**
   * scrollIndicatorDown precedes scrollIndicatorUp by 'D' before 'U'; scrollView follows them
   * since 'I' is below 'V', and scrollable follows scrollView since 'V' (0x56) is below 'a'
   * (0x61).
   */
  public static final int scrollIndicatorDown = 0x7f0a034a;

  public static final int scrollIndicatorUp = 0x7f0a034b;

  public static final int scrollView = 0x7f0a034c;

  public static final int scrollable = 0x7f0a034d;

  public static final int search_badge = 0x7f0a034e;

  public static final int search_bar = 0x7f0a034f;

  public static final int search_button = 0x7f0a0350;

  public static final int search_close_btn = 0x7f0a0351;

  public static final int search_edit_frame = 0x7f0a0352;

  public static final int search_go_btn = 0x7f0a0353;

  public static final int search_mag_icon = 0x7f0a0354;

  public static final int search_plate = 0x7f0a0355;

  public static final int search_src_text = 0x7f0a0356;

  public static final int search_voice_btn = 0x7f0a0357;

  public static final int seekbar = 0x7f0a0358;

  public static final int seekbar_placeholder = 0x7f0a0359;

  public static final int seekbar_value = 0x7f0a035a;

  public static final int select_dialog_listview = 0x7f0a035b;

  public static final int selected = 0x7f0a035c;

  public static final int selection_type = 0x7f0a035d;

  /**
   * sharedValueSet (0x035e) precedes sharedValueUnset (0x035f) because 'S' (0x53) is below 'U'
   * (0x55).
   */
  public static final int sharedValueSet = 0x7f0a035e;

  public static final int sharedValueUnset = 0x7f0a035f;

  public static final int shortcut = 0x7f0a0360;

  public static final int showCustom = 0x7f0a0361;

  public static final int showHome = 0x7f0a0362;

  public static final int showTitle = 0x7f0a0363;

  public static final int showWhenTouch = 0x7f0a0364;

  public static final int sin = 0x7f0a0365;

  public static final int single = 0x7f0a0366;

  public static final int skipCollapsed = 0x7f0a0367;

  public static final int skipped = 0x7f0a0368;

  public static final int slide = 0x7f0a0369;

  /**
   * sliderDots (0x036a) and slider_dots (0x036b) are different fields with adjacent values; 'D'
   * (0x44) is below '_' (0x5F), so the camel-case form sorts first.
   */
  public static final int sliderDots = 0x7f0a036a;

  public static final int slider_dots = 0x7f0a036b;

  public static final int smallLabel = 0x7f0a036c;

  public static final int snackbar_action = 0x7f0a036d;

  public static final int snackbar_text = 0x7f0a036e;

  public static final int snap = 0x7f0a036f;

  public static final int snapMargins = 0x7f0a0370;

  public static final int south = 0x7f0a0371;

  public static final int spacer = 0x7f0a0372;

  public static final int special_effects_controller_view_tag = 0x7f0a0373;

  public static final int spinner = 0x7f0a0374;

  public static final int spline = 0x7f0a0375;

  public static final int split_action_bar = 0x7f0a0376;

  /**
   * The spn_ names fill 0x0377 to 0x0382, twelve fields; spn_sorting_brand and
   * spn_sorting_category come after spn_nrc_type because 'n' is below 's'.
   */
  public static final int spn_brand = 0x7f0a0377;

  public static final int spn_category = 0x7f0a0378;

  public static final int spn_city = 0x7f0a0379;

  public static final int spn_division = 0x7f0a037a;

  public static final int spn_nrc_name = 0x7f0a037b;

  public static final int spn_nrc_no = 0x7f0a037c;

  public static final int spn_nrc_type = 0x7f0a037d;

  public static final int spn_sorting_brand = 0x7f0a037e;

  public static final int spn_sorting_category = 0x7f0a037f;

  public static final int spn_state = 0x7f0a0380;

  public static final int spn_sub_category = 0x7f0a0381;

  public static final int spn_township = 0x7f0a0382;

  public static final int spread = 0x7f0a0383;

  public static final int spread_inside = 0x7f0a0384;

  public static final int spring = 0x7f0a0385;

  public static final int spring_dot = 0x7f0a0386;

  public static final int square = 0x7f0a0387;

  /**
   * src_atop, src_in and src_over take 0x0388 to 0x038a, ordered by 'a', 'i', 'o' after the shared
   * prefix.
   */
  public static final int src_atop = 0x7f0a0388;

  public static final int src_in = 0x7f0a0389;

  public static final int src_over = 0x7f0a038a;

  public static final int standard = 0x7f0a038b;

  public static final int start = 0x7f0a038c;

  public static final int startHorizontal = 0x7f0a038d;

  public static final int startVertical = 0x7f0a038e;

  public static final int staticLayout = 0x7f0a038f;

  public static final int staticPostLayout = 0x7f0a0390;

  public static final int status_bar_latest_event_content = 0x7f0a0391;

  public static final int stop = 0x7f0a0392;

  public static final int stretch = 0x7f0a0393;

  public static final int submenuarrow = 0x7f0a0394;

  public static final int submit_area = 0x7f0a0395;

  public static final int supportScrollUp = 0x7f0a0396;

  public static final int switchWidget = 0x7f0a0397;

  public static final int tabMode = 0x7f0a0398;

  /**
   * The tag_ names run from 0x0399 to 0x03a5, thirteen consecutive fields.
   */
  public static final int tag_accessibility_actions = 0x7f0a0399;

  public static final int tag_accessibility_clickable_spans = 0x7f0a039a;

  public static final int tag_accessibility_heading = 0x7f0a039b;

  public static final int tag_accessibility_pane_title = 0x7f0a039c;

  public static final int tag_on_apply_window_listener = 0x7f0a039d;

  public static final int tag_on_receive_content_listener = 0x7f0a039e;

  public static final int tag_on_receive_content_mime_types = 0x7f0a039f;

  public static final int tag_screen_reader_focusable = 0x7f0a03a0;

  public static final int tag_state_description = 0x7f0a03a1;

  public static final int tag_transition_group = 0x7f0a03a2;

  public static final int tag_unhandled_key_event_manager = 0x7f0a03a3;

  public static final int tag_unhandled_key_listeners = 0x7f0a03a4;

  public static final int tag_window_insets_animation_callback = 0x7f0a03a5;

  public static final int terrain = 0x7f0a03a6;

  /**
   * The four test_ fields take 0x03a7 to 0x03aa; the checkbox pair precedes the radiobutton pair
   * because 'c' is below 'r'.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a03a7;

  public static final int test_checkbox_app_button_tint = 0x7f0a03a8;

  public static final int test_radiobutton_android_button_tint = 0x7f0a03a9;

  public static final int test_radiobutton_app_button_tint = 0x7f0a03aa;

  /**
   * text (0x03ab) is followed by text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart
   * and textTop, then the text_ and textinput_ names: the digit '2' (0x32) is below every letter,
   * uppercase letters are below '_', and '_' is below 'i'.
   */
  public static final int text = 0x7f0a03ab;

  public static final int text2 = 0x7f0a03ac;

  public static final int textEnd = 0x7f0a03ad;

  public static final int textSpacerNoButtons = 0x7f0a03ae;

  public static final int textSpacerNoTitle = 0x7f0a03af;

  public static final int textStart = 0x7f0a03b0;

  public static final int textTop = 0x7f0a03b1;

  public static final int text_input_end_icon = 0x7f0a03b2;

  public static final int text_input_error_icon = 0x7f0a03b3;

  public static final int text_input_start_icon = 0x7f0a03b4;

  public static final int textinput_counter = 0x7f0a03b5;

  public static final int textinput_error = 0x7f0a03b6;

  public static final int textinput_helper_text = 0x7f0a03b7;

  public static final int textinput_placeholder = 0x7f0a03b8;

  public static final int textinput_prefix_text = 0x7f0a03b9;

  public static final int textinput_suffix_text = 0x7f0a03ba;

  public static final int time = 0x7f0a03bb;

  public static final int title = 0x7f0a03bc;

  public static final int titleDividerNoCustom = 0x7f0a03bd;

  public static final int title_template = 0x7f0a03be;

  public static final int tl_small_image = 0x7f0a03bf;

  public static final int toggle = 0x7f0a03c0;

  /**
   * toolbar (0x03c1), toolbarLayout (0x03c2) and toolbar_layout (0x03c3) are three different
   * values; a reference to toolbarLayout never matches toolbar_layout even though the names differ
   * only by case and an underscore.
   */
  public static final int toolbar = 0x7f0a03c1;

  public static final int toolbarLayout = 0x7f0a03c2;

  public static final int toolbar_layout = 0x7f0a03c3;

  public static final int top = 0x7f0a03c4;

  public static final int topPanel = 0x7f0a03c5;

  public static final int touch_outside = 0x7f0a03c6;

  public static final int transitionToEnd = 0x7f0a03c7;

  public static final int transitionToStart = 0x7f0a03c8;

  public static final int transition_current_scene = 0x7f0a03c9;

  public static final int transition_layout_save = 0x7f0a03ca;

  public static final int transition_position = 0x7f0a03cb;

  public static final int transition_scene_layoutid_cache = 0x7f0a03cc;

  public static final int transition_transform = 0x7f0a03cd;

  public static final int triangle = 0x7f0a03ce;

  /**
   * The tv_ names run from 0x03cf to 0x0441, 1089 − 975 + 1 = 115 fields, the longest run sharing
   * one prefix in the list.
   */
  public static final int tv_active_order_count = 0x7f0a03cf;

  public static final int tv_address_detail = 0x7f0a03d0;

  public static final int tv_address_name = 0x7f0a03d1;

  public static final int tv_app_version = 0x7f0a03d2;

  public static final int tv_back = 0x7f0a03d3;

  public static final int tv_balance = 0x7f0a03d4;

  public static final int tv_best_selling_view_all = 0x7f0a03d5;

  public static final int tv_brand_name = 0x7f0a03d6;

  public static final int tv_category = 0x7f0a03d7;

  public static final int tv_category_name = 0x7f0a03d8;

  public static final int tv_category_view_all = 0x7f0a03d9;

  public static final int tv_change_password = 0x7f0a03da;

  public static final int tv_comment_count = 0x7f0a03db;

  public static final int tv_confirm_message = 0x7f0a03dc;

  public static final int tv_confirm_title = 0x7f0a03dd;

  public static final int tv_decrease = 0x7f0a03de;

  public static final int tv_default = 0x7f0a03df;

  public static final int tv_delete_cart = 0x7f0a03e0;

  public static final int tv_delivery_fees = 0x7f0a03e1;

  /**
   * tv_desc (0x03e2) precedes tv_description (0x03e3) by the prefix rule; the two are separate
   * constants.
   */
  public static final int tv_desc = 0x7f0a03e2;

  public static final int tv_description = 0x7f0a03e3;

  public static final int tv_dialog_delivery_message = 0x7f0a03e4;

  public static final int tv_dialog_delivery_title = 0x7f0a03e5;

  public static final int tv_dialog_error_message = 0x7f0a03e6;

  public static final int tv_dialog_error_title = 0x7f0a03e7;

  public static final int tv_discount_percent = 0x7f0a03e8;

  public static final int tv_duration = 0x7f0a03e9;

  public static final int tv_english = 0x7f0a03ea;

  public static final int tv_error_description = 0x7f0a03eb;

  public static final int tv_error_title = 0x7f0a03ec;

  public static final int tv_estimated_time = 0x7f0a03ed;

  public static final int tv_favorite_count = 0x7f0a03ee;

  public static final int tv_feed_detail = 0x7f0a03ef;

  public static final int tv_feedback = 0x7f0a03f0;

  public static final int tv_forgot_password = 0x7f0a03f1;

  public static final int tv_from_date = 0x7f0a03f2;

  public static final int tv_get_amount = 0x7f0a03f3;

  public static final int tv_get_direction = 0x7f0a03f4;

  public static final int tv_get_location = 0x7f0a03f5;

  public static final int tv_give_rating = 0x7f0a03f6;

  public static final int tv_help_center = 0x7f0a03f7;

  public static final int tv_hours = 0x7f0a03f8;

  public static final int tv_increase = 0x7f0a03f9;

  public static final int tv_item_cost = 0x7f0a03fa;

  public static final int tv_item_name = 0x7f0a03fb;

  public static final int tv_item_price = 0x7f0a03fc;

  public static final int tv_language_title = 0x7f0a03fd;

  public static final int tv_logout = 0x7f0a03fe;

  /**
   * tv_manufacture_country at 0x03ff (1023) is followed by tv_max_price at 0x0400 (1024): the
   * lower half simply counts on, so no boundary in the numbering lines up with any grouping of
   * names.
   */
  public static final int tv_manufacture_country = 0x7f0a03ff;

  public static final int tv_max_price = 0x7f0a0400;

  public static final int tv_min_price = 0x7f0a0401;

  public static final int tv_myanmar = 0x7f0a0402;

  public static final int tv_name = 0x7f0a0403;

  public static final int tv_new_arrivals_view_all = 0x7f0a0404;

  public static final int tv_not_have_account = 0x7f0a0405;

  public static final int tv_noti_date = 0x7f0a0406;

  public static final int tv_notification_date = 0x7f0a0407;

  public static final int tv_notification_description = 0x7f0a0408;

  public static final int tv_notification_name = 0x7f0a0409;

  public static final int tv_notifications = 0x7f0a040a;

  public static final int tv_open = 0x7f0a040b;

  public static final int tv_order_code = 0x7f0a040c;

  public static final int tv_order_date = 0x7f0a040d;

  public static final int tv_order_delivered = 0x7f0a040e;

  public static final int tv_order_processing = 0x7f0a040f;

  public static final int tv_original_price = 0x7f0a0410;

  public static final int tv_otp_expired = 0x7f0a0411;

  public static final int tv_otp_verify_text = 0x7f0a0412;

  public static final int tv_page_title = 0x7f0a0413;

  public static final int tv_past_order_count = 0x7f0a0414;

  public static final int tv_payment_method = 0x7f0a0415;

  public static final int tv_payment_name = 0x7f0a0416;

  public static final int tv_phone = 0x7f0a0417;

  public static final int tv_phone_no = 0x7f0a0418;

  public static final int tv_phone_prefix = 0x7f0a0419;

  public static final int tv_point = 0x7f0a041a;

  public static final int tv_point_date = 0x7f0a041b;

  public static final int tv_point_exchange_rate = 0x7f0a041c;

  public static final int tv_point_income = 0x7f0a041d;

  public static final int tv_posted_date = 0x7f0a041e;

  public static final int tv_price = 0x7f0a041f;

  public static final int tv_product_name = 0x7f0a0420;

  public static final int tv_profile = 0x7f0a0421;

  public static final int tv_promotion_description = 0x7f0a0422;

  public static final int tv_promotion_duration = 0x7f0a0423;

  public static final int tv_promotion_name = 0x7f0a0424;

  public static final int tv_promotion_status_description = 0x7f0a0425;

  public static final int tv_promotions_view_all = 0x7f0a0426;

  public static final int tv_purchase_type = 0x7f0a0427;

  public static final int tv_quantity = 0x7f0a0428;

  public static final int tv_resend = 0x7f0a0429;

  public static final int tv_reset = 0x7f0a042a;

  public static final int tv_select_all = 0x7f0a042b;

  public static final int tv_shop_address = 0x7f0a042c;

  public static final int tv_shop_locations = 0x7f0a042d;

  public static final int tv_shop_name = 0x7f0a042e;

  public static final int tv_sign_in = 0x7f0a042f;

  public static final int tv_sign_in_text = 0x7f0a0430;

  public static final int tv_sign_up = 0x7f0a0431;

  public static final int tv_sign_up_text = 0x7f0a0432;

  public static final int tv_statusItem = 0x7f0a0433;

  public static final int tv_stock_type = 0x7f0a0434;

  public static final int tv_sub_category_name = 0x7f0a0435;

  public static final int tv_title = 0x7f0a0436;

  public static final int tv_to_date = 0x7f0a0437;

  public static final int tv_total = 0x7f0a0438;

  public static final int tv_total_amount = 0x7f0a0439;

  public static final int tv_total_point_amount = 0x7f0a043a;

  public static final int tv_total_wallet_amount = 0x7f0a043b;

  public static final int tv_transfer_point = 0x7f0a043c;

  public static final int tv_user_name = 0x7f0a043d;

  public static final int tv_waiting_time = 0x7f0a043e;

  public static final int tv_wish_list_count = 0x7f0a043f;

  public static final int tv_your_money = 0x7f0a0440;

  public static final int tv_your_wallet = 0x7f0a0441;

  /**
   * Follows the tv_ run because 'u' (0x75) is above 't' (0x74); the lower half continues at 0x0442
   * without restarting.
   */
  public static final int unchecked = 0x7f0a0442;

  public static final int uniform = 0x7f0a0443;

  public static final int unlabeled = 0x7f0a0444;

  public static final int up = 0x7f0a0445;

  public static final int useLogo = 0x7f0a0446;

  public static final int v_swipe = 0x7f0a0447;

  public static final int vertical = 0x7f0a0448;

  public static final int vertical_only = 0x7f0a0449;

  public static final int view = 0x7f0a044a;

  /**
   * view (0x044a) is followed by view_five, view_four, view_offset_helper, view_one, view_seven,
   * view_six, view_three, view_transition, the three view_tree_ names and then view_two: the word
   * after the underscore decides the order by its letters, so view_two lands at 0x0456.
   */
  public static final int view_five = 0x7f0a044b;

  public static final int view_four = 0x7f0a044c;

  public static final int view_offset_helper = 0x7f0a044d;

  public static final int view_one = 0x7f0a044e;

  public static final int view_seven = 0x7f0a044f;

  public static final int view_six = 0x7f0a0450;

  public static final int view_three = 0x7f0a0451;

  public static final int view_transition = 0x7f0a0452;

  public static final int view_tree_lifecycle_owner = 0x7f0a0453;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0454;

  public static final int view_tree_view_model_store_owner = 0x7f0a0455;

  public static final int view_two = 0x7f0a0456;

  public static final int visible = 0x7f0a0457;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0458;

  public static final int vp_item = 0x7f0a0459;

  public static final int vp_large_photo = 0x7f0a045a;

  public static final int vp_product_image = 0x7f0a045b;

  /**
   * The five vw_ fields take 0x045c to 0x0460 and sit after the view names because 'i' (0x69) is
   * below 'w' (0x77).
   */
  public static final int vw_get_amount = 0x7f0a045c;

  public static final int vw_language = 0x7f0a045d;

  public static final int vw_total_point_amount = 0x7f0a045e;

  public static final int vw_total_wallet_amount = 0x7f0a045f;

  public static final int vw_transfer_point = 0x7f0a0460;

  public static final int web_view = 0x7f0a0461;

  public static final int west = 0x7f0a0462;

  public static final int wide = 0x7f0a0463;

  public static final int withText = 0x7f0a0464;

  public static final int withinBounds = 0x7f0a0465;

  public static final int worm_dot = 0x7f0a0466;

  /**
   * wrap, wrap_content and wrap_content_constrained form a prefix chain, so each sorts directly
   * before the next at 0x0467, 0x0468 and 0x0469.
   */
  public static final int wrap = 0x7f0a0467;

  public static final int wrap_content = 0x7f0a0468;

  public static final int wrap_content_constrained = 0x7f0a0469;

  /**
   * x_left (0x046a) precedes x_right (0x046b) because 'l' is below 'r'.
   */
  public static final int x_left = 0x7f0a046a;

  public static final int x_right = 0x7f0a046b;

  public static final int zero_corner_chip = 0x7f0a046c;

  /**
   * Last field: lower half 0x046d is 1133, so there are 1134 fields in all. A new name sorting
   * after this one would take 0x046e; one inserted earlier keeps the rising pattern only if every
   * later value moves up by one, and since readers hold copied literals, all of them would then
   * need recompiling.
   */
  public static final int zoom_container = 0x7f0a046d;
}
