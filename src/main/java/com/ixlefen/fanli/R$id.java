/*
 * Declares a final class whose only members are named int constants, read by other code as
 * R$id.name. Every member is a public static final int set from a literal, so each is a
 * compile-time constant that Java copies into the bytecode of any class that reads it. The class
 * declares no methods, holds no mutable state and needs no order of calls. Names fall into groups
 * by shared prefix, and within many groups the values run consecutively, although the declaration
 * order often does not follow numeric order.
 */
package com.ixlefen.fanli;

/**
 * Marked final, so it cannot be subclassed. With no constructor declared, Java supplies a default
 * public one, but an instance would carry nothing because every field is static. Because the
 * fields are compile-time constants, a class compiled against this one keeps the old literal
 * values until that class is itself recompiled; editing a number here does not reach such callers
 * at run time. The same constancy lets these names appear as case labels in a switch.
 */
public final class R$id
{
  /**
   * The seven capitalised names from BallBeat to Pacman hold the consecutive values 2131427343 to
   * 2131427349. BallBeat is 2131427343, and Pacman, six entries later, is 2131427349.
   */
  public static final int BallBeat = 2131427343;
  public static final int BallGridPulse = 2131427344;
  public static final int BallPulse = 2131427345;
  public static final int BallSpinFadeLoader = 2131427346;
  public static final int BallTrianglePath = 2131427347;
  public static final int LineSpinFadeLoader = 2131427348;
  public static final int Pacman = 2131427349;
  /**
   * Neighbouring names do not imply neighbouring values. action0 is 2131427799, while action_bar,
   * which follows it here, is 2131427430. A lookup from value to name has to scan the whole class
   * rather than rely on position.
   */
  public static final int action0 = 2131427799;
  public static final int action_bar = 2131427430;
  /**
   * At 2131427328, this is the lowest value in the action_ group. The group's other values spread
   * from 2131427329 (action_bar_spinner) to 2131427803 (action_divider).
   */
  public static final int action_bar_activity_content = 2131427328;
  public static final int action_bar_container = 2131427429;
  public static final int action_bar_root = 2131427425;
  public static final int action_bar_spinner = 2131427329;
  public static final int action_bar_subtitle = 2131427399;
  public static final int action_bar_title = 2131427398;
  public static final int action_context_bar = 2131427431;
  public static final int action_divider = 2131427803;
  public static final int action_menu_divider = 2131427330;
  public static final int action_menu_presenter = 2131427331;
  public static final int action_mode_bar = 2131427427;
  public static final int action_mode_bar_stub = 2131427426;
  public static final int action_mode_close_button = 2131427400;
  /**
   * The ten active_ names fill 2131427445 through 2131427454 with no gap. active_refresh_layout
   * takes the first value and active_prod_list_fl the last, although neither is declared at an end
   * of the group.
   */
  public static final int active_appbar = 2131427446;
  public static final int active_banner_image = 2131427447;
  public static final int active_prod_list_fl = 2131427454;
  public static final int active_refresh_layout = 2131427445;
  /**
   * The four countdown fields run day, hour, minute, second in consecutive values, 2131427450 to
   * 2131427453. The enclosing active_remain_time_ll sits just below them at 2131427449.
   */
  public static final int active_remain_day_tv = 2131427450;
  public static final int active_remain_hour_tv = 2131427451;
  public static final int active_remain_minute_tv = 2131427452;
  public static final int active_remain_second_tv = 2131427453;
  public static final int active_remain_time_ll = 2131427449;
  public static final int active_start_time_tv = 2131427448;
  public static final int activity_chooser_view_content = 2131427401;
  public static final int ad_image = 2131427819;
  public static final int alertTitle = 2131427413;
  public static final int all = 2131427394;
  public static final int always = 2131427389;
  public static final int app_intro_bg_anim_view = 2131427455;
  public static final int app_intro_finish = 2131427458;
  public static final int app_intro_vp = 2131427456;
  public static final int app_intro_vp_indicator = 2131427457;
  public static final int app_logo = 2131427628;
  public static final int app_logo_province = 2131427629;
  public static final int app_name = 2131427630;
  public static final int app_name_title = 2131427627;
  public static final int app_need_size = 2131427633;
  public static final int app_progress = 2131427634;
  public static final int app_size = 2131427632;
  public static final int app_version = 2131427631;
  /**
   * The back_door_ names occupy 2131427459 to 2131427466. back_door_nomal_msg is the lowest at
   * 2131427459 and back_door_clear_cookie_btn the highest at 2131427466.
   */
  public static final int back_door_api_debug = 2131427462;
  public static final int back_door_api_group = 2131427461;
  public static final int back_door_api_host_et = 2131427464;
  public static final int back_door_api_online = 2131427463;
  public static final int back_door_clear_cookie_btn = 2131427466;
  public static final int back_door_h5_host_et = 2131427465;
  public static final int back_door_is_log = 2131427460;
  public static final int back_door_nomal_msg = 2131427459;
  public static final int base_tab_content = 2131427468;
  public static final int base_tab_pstr = 2131427467;
  public static final int base_ui_content_fr = 2131427470;
  public static final int base_ui_content_outer = 2131427469;
  public static final int base_ui_loading = 2131427471;
  public static final int beginning = 2131427387;
  public static final int bottom = 2131427367;
  /**
   * The brand_ names cover 2131427472 to 2131427489. The brand_detail_ subgroup ends at
   * 2131427484, and the brand_list_ entries together with brand_error continue from 2131427485.
   */
  public static final int brand_appbar_image = 2131427475;
  public static final int brand_appbar_image_ll = 2131427476;
  public static final int brand_detail_appbar = 2131427473;
  public static final int brand_detail_discount_ll = 2131427479;
  public static final int brand_detail_discount_tv = 2131427480;
  public static final int brand_detail_error = 2131427483;
  public static final int brand_detail_icon = 2131427477;
  public static final int brand_detail_image = 2131427474;
  public static final int brand_detail_list_fl = 2131427484;
  public static final int brand_detail_mode_switch_iv = 2131427481;
  public static final int brand_detail_name_tv = 2131427478;
  public static final int brand_detail_refresh_layout = 2131427472;
  public static final int brand_detail_toolbar = 2131427482;
  public static final int brand_error = 2131427488;
  public static final int brand_list_appbar = 2131427486;
  public static final int brand_list_category_gv = 2131427487;
  public static final int brand_list_fl = 2131427489;
  public static final int brand_list_refresh_layout = 2131427485;
  public static final int buttonPanel = 2131427408;
  public static final int cancel_action = 2131427800;
  public static final int center = 2131427368;
  public static final int center_horizontal = 2131427369;
  public static final int center_vertical = 2131427370;
  /**
   * The chaofan_ names take 2131427490 to 2131427498, beginning with chaofan_refresh_view.
   * chaofan_prod_new_numl_ll and chaofan_prod_new_num_tv are separate names with adjacent values,
   * 2131427495 and 2131427496, so they must not be merged when edited.
   */
  public static final int chaofan_appbar = 2131427491;
  public static final int chaofan_banner = 2131427492;
  public static final int chaofan_prod_category_switch_iv = 2131427494;
  public static final int chaofan_prod_category_tab = 2131427493;
  public static final int chaofan_prod_list_fl = 2131427498;
  public static final int chaofan_prod_list_mode_switch_iv = 2131427497;
  public static final int chaofan_prod_new_numl_ll = 2131427495;
  public static final int chaofan_prod_new_num_tv = 2131427496;
  public static final int chaofan_refresh_view = 2131427490;
  public static final int checkbox = 2131427422;
  public static final int chronometer = 2131427806;
  public static final int click_down = 2131427646;
  public static final int click_down_img = 2131427647;
  public static final int click_upload = 2131427635;
  public static final int clip_horizontal = 2131427382;
  public static final int clip_vertical = 2131427383;
  public static final int close = 2131427674;
  public static final int collapseActionView = 2131427390;
  /**
   * The common_error_ names form a run of four, 2131427714 to 2131427717, ordered ll, img, notice,
   * retry.
   */
  public static final int common_error_img_iv = 2131427715;
  public static final int common_error_ll = 2131427714;
  public static final int common_error_notice_tv = 2131427716;
  public static final int common_error_retry_tv = 2131427717;
  public static final int contentPanel = 2131427414;
  public static final int custom = 2131427420;
  public static final int customPanel = 2131427419;
  public static final int decor_content_parent = 2131427428;
  public static final int default_activity_button = 2131427404;
  public static final int design_menu_item_action_area = 2131427568;
  public static final int design_menu_item_action_area_stub = 2131427567;
  public static final int design_menu_item_text = 2131427566;
  public static final int design_navigation_view = 2131427565;
  /**
   * The dg_fanli_notice__ names use a double underscore and fall into two separate value ranges.
   * The close and notice_lv entries sit at 2131427569 and 2131427570, beside the other dg_ names
   * that run to 2131427574. The price and flag entries sit far above, at 2131427718 to 2131427722.
   */
  public static final int dg_fanli_notice__close_iv = 2131427569;
  public static final int dg_fanli_notice__fanli_flag_tv = 2131427721;
  public static final int dg_fanli_notice__fanli_notice_tv = 2131427720;
  public static final int dg_fanli_notice__fanli_price_tv = 2131427722;
  public static final int dg_fanli_notice__notice_lv = 2131427570;
  public static final int dg_fanli_notice__price_ll = 2131427718;
  public static final int dg_fanli_notice__price_real_tv = 2131427719;
  public static final int dg_prod_notice_plat_iv = 2131427572;
  public static final int dg_prod_notice_plat_tv = 2131427571;
  public static final int dg_prod_notice_tip_msg_tv = 2131427573;
  public static final int dg_share_gv = 2131427574;
  public static final int disableHome = 2131427353;
  public static final int down_click_linearLayout = 2131427641;
  public static final int downlaod_progress_horizontal = 2131427792;
  public static final int download_app_name = 2131427790;
  public static final int download_app_version = 2131427791;
  public static final int download_layout = 2131427786;
  public static final int edit_query = 2131427432;
  public static final int end = 2131427371;
  public static final int end_padder = 2131427811;
  public static final int enterAlways = 2131427360;
  public static final int enterAlwaysCollapsed = 2131427361;
  public static final int exitUntilCollapsed = 2131427362;
  public static final int expand_activities_button = 2131427402;
  public static final int expanded_menu = 2131427421;
  public static final int feedback_chat_list = 2131427499;
  public static final int feedback_info_et = 2131427500;
  public static final int feedback_send_tv = 2131427501;
  public static final int fill = 2131427384;
  public static final int fill_horizontal = 2131427385;
  public static final int fill_vertical = 2131427372;
  public static final int fixed = 2131427395;
  public static final int frag_base_error = 2131427575;
  public static final int future_appbar = 2131427502;
  public static final int future_prod_list_fl = 2131427505;
  public static final int future_refresh_layout = 2131427504;
  public static final int future_time_tv = 2131427503;
  /**
   * The 36 getui_ names are declared out of numeric order, yet together they take exactly the 36
   * values 2131427590 to 2131427625, each used once. For example, getui_notification_bg holds the
   * lowest value, 2131427590, and getui_big_bigtext_defaultView holds the highest, 2131427625. The
   * next values, 2131427626 and 2131427627, belong to m_background and app_name_title.
   */
  public static final int getui_icon_headsup = 2131427609;
  public static final int getui_time_headsup = 2131427611;
  public static final int getui_title_headsup = 2131427610;
  public static final int getui_bigview_expanded = 2131427604;
  public static final int getui_bigview_banner = 2131427605;
  public static final int getui_headsup_banner = 2131427607;
  public static final int getui_notification_headsup = 2131427606;
  public static final int getui_message_headsup = 2131427612;
  public static final int getui_notification_download_progressbar = 2131427603;
  public static final int getui_notification_download_content = 2131427602;
  public static final int getui_big_notification_title_center = 2131427622;
  /**
   * getui_big_notification_title (2131427621) is declared before
   * getui_big_notification_title_center (2131427622) is used, but the declaration order here is
   * the reverse of the name order. Only the values matter to readers of this class.
   */
  public static final int getui_big_notification_title = 2131427621;
  public static final int getui_big_notification_content = 2131427623;
  public static final int getui_big_notification_icon2 = 2131427619;
  public static final int getui_big_notification_icon = 2131427617;
  public static final int getui_big_notification_date = 2131427618;
  public static final int getui_big_bigtext_defaultView = 2131427625;
  public static final int getui_big_bigview_defaultView = 2131427624;
  public static final int getui_notification_style1_title = 2131427595;
  public static final int getui_notification_style1_content = 2131427596;
  public static final int getui_notification_style1 = 2131427594;
  public static final int getui_notification_icon2 = 2131427593;
  public static final int getui_notification_icon = 2131427591;
  public static final int getui_notification_date = 2131427592;
  public static final int getui_notification_bg = 2131427590;
  public static final int getui_notification__style2_title = 2131427598;
  public static final int getui_notification_style2 = 2131427597;
  public static final int getui_notification_style3_content = 2131427600;
  public static final int getui_notification_style3 = 2131427599;
  public static final int getui_notification_style4 = 2131427601;
  public static final int getui_big_imageView_headsup = 2131427613;
  public static final int getui_big_text_headsup = 2131427614;
  public static final int getui_big_default_Content = 2131427615;
  public static final int getui_big_defaultView = 2131427616;
  public static final int getui_big_notification = 2131427620;
  public static final int getui_big_imageView_headsup2 = 2131427608;
  public static final int home = 2131427332;
  public static final int homeAsUp = 2131427354;
  /**
   * The ic_tv_tv_ic__ names take 2131427723 to 2131427726 in the order icon, next, title, desc,
   * which differs from their declaration order.
   */
  public static final int ic_tv_tv_ic__desc = 2131427726;
  public static final int ic_tv_tv_ic__icon = 2131427723;
  public static final int ic_tv_tv_ic__next = 2131427724;
  public static final int ic_tv_tv_ic__title = 2131427725;
  public static final int icon = 2131427406;
  public static final int ifRoom = 2131427391;
  public static final int image = 2131427403;
  public static final int info = 2131427810;
  /**
   * Most item_ names lie between 2131427675 and 2131427713. Two exceptions sit far below that
   * range: item_touch_helper_previous_elevation at 2131427333 and item_prod_price_fanli_tag at
   * 2131427559.
   */
  public static final int item_1yuangou_root = 2131427686;
  public static final int item_brand_category_tv = 2131427678;
  public static final int item_brand_discount_tv = 2131427676;
  public static final int item_brand_image = 2131427675;
  public static final int item_brand_plat_icon = 2131427677;
  public static final int item_dg_share_iv = 2131427682;
  public static final int item_dg_share_tv = 2131427683;
  public static final int item_fanli_notice_desc_tv = 2131427681;
  public static final int item_fanli_notice_flag_tv = 2131427679;
  public static final int item_fanli_notice_title_tv = 2131427680;
  public static final int item_feedback_img = 2131427685;
  public static final int item_feedback_info_tv = 2131427684;
  public static final int item_lefttop_tag = 2131427688;
  public static final int item_mall_icon = 2131427695;
  public static final int item_mall_title = 2131427696;
  public static final int item_prod_future_tv = 2131427699;
  public static final int item_prod_hot_percent_pb = 2131427703;
  public static final int item_prod_hot_percent_tv = 2131427702;
  public static final int item_prod_img_iv = 2131427687;
  public static final int item_prod_img_rl = 2131427697;
  public static final int item_prod_plat_icon1_iv = 2131427705;
  public static final int item_prod_platicon_iv = 2131427694;
  public static final int item_prod_plat_icon2_iv = 2131427707;
  public static final int item_prod_price_daoshou_tv = 2131427690;
  public static final int item_prod_price_discount_tv = 2131427706;
  public static final int item_prod_price_fanli_tv = 2131427692;
  public static final int item_prod_price_market_tv = 2131427701;
  public static final int item_prod_price_pay_tv = 2131427691;
  public static final int item_prod_price_real_tv = 2131427700;
  public static final int item_prod_selled_count_tv = 2131427710;
  public static final int item_prod_sellout_notice = 2131427698;
  public static final int item_prod_sold_count_tv = 2131427704;
  public static final int item_prod_stock_count_tv = 2131427693;
  public static final int item_prod_title_tv = 2131427689;
  public static final int item_search_sort_iv = 2131427713;
  public static final int item_search_sort_tv = 2131427712;
  /**
   * Its value, 2131427559, lies between prod_detail_real_price_tv (2131427558) and
   * prod_detail_fanli_price_tv (2131427560), not among the other item_prod_ values.
   */
  public static final int item_prod_price_fanli_tag = 2131427559;
  public static final int item_touch_helper_previous_elevation = 2131427333;
  public static final int item_tsh_pailijian_tag = 2131427709;
  public static final int item_tsh_prod_baoyou_tag_ll = 2131427711;
  public static final int item_tsh_prod_tag_tv = 2131427708;
  /**
   * The four key_ names hold the consecutive values 2131427334 to 2131427337, in alphabetical
   * order cat, flag, pos, value.
   */
  public static final int key_cat = 2131427334;
  public static final int key_flag = 2131427335;
  public static final int key_pos = 2131427336;
  public static final int key_value = 2131427337;
  public static final int left = 2131427373;
  /**
   * The lib_base_frag_ names fill 2131427576 to 2131427582, running from refreshlayout
   * (2131427576) to total_num (2131427582).
   */
  public static final int lib_base_frag_list_curr_num = 2131427581;
  public static final int lib_base_frag_list_total_num = 2131427582;
  public static final int lib_base_frag_loading = 2131427578;
  public static final int lib_base_frag_num_ll = 2131427580;
  public static final int lib_base_frag_quick_return = 2131427579;
  public static final int lib_base_frag_recyclerview = 2131427577;
  public static final int lib_base_frag_refreshlayout = 2131427576;
  public static final int lib_widget_img_vp = 2131427771;
  public static final int lib_widget_img_vp_indicator = 2131427772;
  public static final int line1 = 2131427804;
  public static final int line3 = 2131427808;
  public static final int listMode = 2131427350;
  public static final int list_item = 2131427405;
  public static final int loading_bar_notice_tv = 2131427727;
  public static final int loading_bg_iv = 2131427507;
  public static final int loading_pb = 2131427508;
  public static final int loading_root_view = 2131427506;
  /**
   * The login_ names occupy two ranges. The account, phone and verify fields take 2131427583 to
   * 2131427589. The three login_thirdlogin_ entries take 2131427509 to 2131427511, in the order
   * weibo, taobao, qq.
   */
  public static final int login_flb_account_login_btn = 2131427585;
  public static final int login_get_verify_btn = 2131427588;
  public static final int login_login_btn = 2131427589;
  public static final int login_thirdlogin_qq = 2131427511;
  public static final int login_thirdlogin_taobao = 2131427510;
  public static final int login_thirdlogin_weibo = 2131427509;
  public static final int login_user_flb_account_et = 2131427583;
  public static final int login_user_flb_pwd_et = 2131427584;
  public static final int login_user_phone_et = 2131427586;
  public static final int login_user_verify_et = 2131427587;
  /**
   * Most main_ names lie between 2131427728 and 2131427759. main_prod_frag (2131427512) and
   * main_header_frame_v21 (2131427513) sit well below that range.
   */
  public static final int main_1yuangou_entrance = 2131427746;
  public static final int main_1yuangou_img = 2131427747;
  public static final int main_1yuangou_lable = 2131427748;
  public static final int main_block2_ll = 2131427745;
  public static final int main_block3_ll = 2131427755;
  /**
   * Channels 2 to 4 each take a block of four consecutive values in the order ll, title, desc, iv,
   * so each channel sits four above the one before. main_channel_2_ll is 2131427730 and
   * main_channel_3_ll is 2131427734. main_channel_1_iv, at 2131427729, stands alone just below
   * that pattern.
   */
  public static final int main_channel_1_iv = 2131427729;
  public static final int main_channel_2_desc_tv = 2131427732;
  public static final int main_channel_2_iv = 2131427733;
  public static final int main_channel_2_ll = 2131427730;
  public static final int main_channel_2_title_tv = 2131427731;
  public static final int main_channel_3_desc_tv = 2131427736;
  public static final int main_channel_3_iv = 2131427737;
  public static final int main_channel_3_ll = 2131427734;
  public static final int main_channel_3_title_tv = 2131427735;
  public static final int main_channel_4_desc_tv = 2131427740;
  public static final int main_channel_4_iv = 2131427741;
  public static final int main_channel_4_ll = 2131427738;
  public static final int main_channel_4_title_tv = 2131427739;
  public static final int main_channel_ll = 2131427728;
  public static final int main_fanli_intoruduce = 2131427744;
  /**
   * This name is declared between main_fanli_intoruduce (2131427744) and main_invite_entrance
   * (2131427759), yet its value, 2131427513, is next to main_prod_frag's rather than theirs.
   */
  public static final int main_header_frame_v21 = 2131427513;
  public static final int main_invite_entrance = 2131427759;
  public static final int main_myfanli_entrance = 2131427756;
  public static final int main_myfanli_info_tv = 2131427757;
  public static final int main_prod_frag = 2131427512;
  public static final int main_search_input_ctrl_tv = 2131427743;
  public static final int main_search_input_et = 2131427742;
  public static final int main_signin_entrance = 2131427758;
  public static final int main_superfan_entrance = 2131427749;
  public static final int main_superfan_img = 2131427750;
  public static final int main_superfan_lable = 2131427751;
  public static final int main_taoshihui_entrance = 2131427752;
  public static final int main_taoshihui_img = 2131427753;
  public static final int main_taoshihui_lable = 2131427754;
  public static final int manage_app = 2131427643;
  public static final int maybe = 2131427648;
  public static final int maybe_list = 2131427649;
  public static final int m_background = 2131427626;
  public static final int media_actions = 2131427802;
  public static final int middle = 2131427388;
  public static final int mini = 2131427386;
  public static final int multiply = 2131427377;
  public static final int navigation_header_container = 2131427564;
  public static final int never = 2131427392;
  public static final int next_time = 2131427645;
  public static final int none = 2131427355;
  public static final int normal = 2131427351;
  /**
   * The notification_ names fill 2131427773 to 2131427785. The notification_right_ nest takes
   * 2131427776 to 2131427778, and notification_right_under_left takes 2131427781.
   */
  public static final int notification_background = 2131427773;
  public static final int notification_diffsize = 2131427783;
  public static final int notification_fullsize = 2131427782;
  public static final int notification_icon = 2131427775;
  public static final int notification_layout = 2131427774;
  public static final int notification_name = 2131427779;
  public static final int notification_right = 2131427776;
  public static final int notification_right_left = 2131427777;
  public static final int notification_right_top_left = 2131427778;
  public static final int notification_right_under_left = 2131427781;
  public static final int notification_update_icon = 2131427784;
  public static final int notification_update_text = 2131427785;
  public static final int notification_version = 2131427780;
  public static final int other_operation = 2131427642;
  public static final int page_back_iv = 2131427519;
  public static final int page_label_tv = 2131427761;
  public static final int page_right_ll = 2131427762;
  public static final int page_toolbar = 2131427760;
  public static final int parallax = 2131427365;
  public static final int parentPanel = 2131427410;
  public static final int pin = 2131427366;
  /**
   * Items and lines alternate in value: item1 is 2131427812, line1 2131427813, item2 2131427814,
   * and so on to item4 at 2131427818. Each line's value therefore falls between those of the two
   * items around it.
   */
  public static final int pop_category_item1 = 2131427812;
  public static final int pop_category_item2 = 2131427814;
  public static final int pop_category_item3 = 2131427816;
  public static final int pop_category_item4 = 2131427818;
  public static final int pop_category_line1 = 2131427813;
  public static final int pop_category_line2 = 2131427815;
  public static final int pop_category_line3 = 2131427817;
  public static final int prod_detail_real_price_tv = 2131427558;
  public static final int prod_detail_fanli_price_tv = 2131427560;
  public static final int prod_detail_price_ll = 2131427557;
  public static final int prod_detail_fanli_notice_tv = 2131427561;
  public static final int prod_new_category_ll = 2131427514;
  public static final int prod_new_category_tab = 2131427515;
  public static final int prod_new_category_switch_iv = 2131427516;
  public static final int prod_new_vp = 2131427517;
  public static final int progress_circular = 2131427338;
  public static final int progress_horizontal = 2131427339;
  /**
   * The five ptr_classic_header_rotate_view names take 2131427766 to 2131427770, in the order
   * header_text, header_title, header_last_update, the bare view, progressbar.
   */
  public static final int ptr_classic_header_rotate_view_header_text = 2131427766;
  public static final int ptr_classic_header_rotate_view_header_title = 2131427767;
  public static final int ptr_classic_header_rotate_view_header_last_update = 2131427768;
  public static final int ptr_classic_header_rotate_view = 2131427769;
  public static final int ptr_classic_header_rotate_view_progressbar = 2131427770;
  public static final int radio = 2131427424;
  /**
   * The four recommend rows each take six consecutive values in the order lin, logo, rec_install,
   * pro, status, recommend, so row n+1 sits six above row n. For example, recommend_lin1 is
   * 2131427650 and recommend1 is 2131427655, while recommend_lin2 starts at 2131427656 and status2
   * is 2131427660.
   */
  public static final int rec_install1 = 2131427652;
  public static final int rec_install2 = 2131427658;
  public static final int rec_install3 = 2131427664;
  public static final int rec_install4 = 2131427670;
  public static final int recommend1 = 2131427655;
  public static final int recommend2 = 2131427661;
  public static final int recommend3 = 2131427667;
  public static final int recommend4 = 2131427673;
  public static final int recommend_lin1 = 2131427650;
  public static final int recommend_lin2 = 2131427656;
  public static final int recommend_lin3 = 2131427662;
  public static final int recommend_lin4 = 2131427668;
  public static final int recommend_logo1 = 2131427651;
  public static final int recommend_logo2 = 2131427657;
  public static final int recommend_logo3 = 2131427663;
  public static final int recommend_logo4 = 2131427669;
  public static final int recommend_pro1 = 2131427653;
  public static final int recommend_pro2 = 2131427659;
  public static final int recommend_pro3 = 2131427665;
  public static final int recommend_pro4 = 2131427671;
  public static final int right = 2131427374;
  public static final int screen = 2131427378;
  public static final int scroll = 2131427363;
  public static final int scrollIndicatorDown = 2131427418;
  public static final int scrollIndicatorUp = 2131427415;
  public static final int scrollView = 2131427416;
  public static final int scrollable = 2131427396;
  /**
   * The search_ names come from two ranges. search_bar to search_voice_btn lie in 2131427433 to
   * 2131427443, and search_title_ll to search_result_rl lie in 2131427518 to 2131427531.
   */
  public static final int search_badge = 2131427434;
  public static final int search_bar = 2131427433;
  public static final int search_button = 2131427435;
  public static final int search_clear_history_btn = 2131427530;
  public static final int search_close_btn = 2131427440;
  public static final int search_control_tv = 2131427522;
  public static final int search_edit_frame = 2131427436;
  public static final int search_go_btn = 2131427442;
  public static final int search_history_footer_line = 2131427529;
  public static final int search_history_lv = 2131427528;
  public static final int search_history_sv = 2131427527;
  public static final int search_input_del_iv = 2131427521;
  public static final int search_input_et = 2131427520;
  public static final int search_mag_icon = 2131427437;
  public static final int search_plate = 2131427438;
  public static final int search_prod_list_mode_switch_iv = 2131427526;
  public static final int search_result_rl = 2131427531;
  public static final int search_sort_ll = 2131427523;
  public static final int search_sort_type_arrow_iv = 2131427525;
  public static final int search_sort_type_tv = 2131427524;
  public static final int search_src_text = 2131427439;
  public static final int search_title_ll = 2131427518;
  public static final int search_voice_btn = 2131427443;
  public static final int select_dialog_listview = 2131427444;
  /**
   * The five setting_ names fill 2131427532 to 2131427536, with setting_push_accept_btn first and
   * setting_update_ll last.
   */
  public static final int setting_clear_cache_ll = 2131427533;
  public static final int setting_feedback_ll = 2131427535;
  public static final int setting_mark_ll = 2131427534;
  public static final int setting_push_accept_btn = 2131427532;
  public static final int setting_update_ll = 2131427536;
  public static final int setup_app_name = 2131427794;
  public static final int setup_app_version = 2131427795;
  public static final int setup_icon = 2131427797;
  public static final int setup_layout = 2131427793;
  public static final int setup_message = 2131427796;
  public static final int setup_text = 2131427798;
  public static final int shortcut = 2131427423;
  public static final int showCustom = 2131427356;
  public static final int showHome = 2131427357;
  public static final int showTitle = 2131427358;
  /**
   * The six signin_ names run consecutively from 2131427548 to 2131427553, and their declaration
   * order matches their numeric order.
   */
  public static final int signin_iv_tmp1 = 2131427548;
  public static final int signin_sign_btn = 2131427549;
  public static final int signin_taoshihui = 2131427550;
  public static final int signin_invite = 2131427551;
  public static final int signin_jifenbao = 2131427552;
  public static final int signin_taojinbi = 2131427553;
  public static final int snackbar_action = 2131427563;
  public static final int snackbar_text = 2131427562;
  public static final int snap = 2131427364;
  public static final int spacer = 2131427409;
  public static final int split_action_bar = 2131427340;
  public static final int src_atop = 2131427379;
  public static final int src_in = 2131427380;
  public static final int src_over = 2131427381;
  public static final int start = 2131427375;
  public static final int status = 2131427787;
  public static final int status1 = 2131427654;
  public static final int status2 = 2131427660;
  public static final int status3 = 2131427666;
  public static final int status4 = 2131427672;
  public static final int status_bar_latest_event_content = 2131427801;
  public static final int status_img = 2131427788;
  public static final int status_txt = 2131427789;
  public static final int submit_area = 2131427441;
  public static final int tabMode = 2131427352;
  /**
   * The tb_search_ names take 2131427537 to 2131427543. The tsh_ names directly after them take
   * 2131427544 to 2131427547, followed by signin_iv_tmp1 at 2131427548.
   */
  public static final int tb_search_input_et = 2131427537;
  public static final int tb_search_input_ctrl_tv = 2131427538;
  public static final int tb_search_tmp_lab1 = 2131427539;
  public static final int tb_search_tmp_desc1 = 2131427540;
  public static final int tb_search_tmp_desc2 = 2131427541;
  public static final int tb_search_tmp_desc3 = 2131427542;
  public static final int tb_search_course_tv = 2131427543;
  public static final int tsh_category_tab = 2131427544;
  public static final int tsh_category_switch_iv = 2131427545;
  public static final int tsh_new_num_tv = 2131427546;
  public static final int tsh_content_vp = 2131427547;
  public static final int text = 2131427809;
  public static final int text2 = 2131427807;
  public static final int text_hint_icon__text = 2131427763;
  public static final int text_hint_icon__hint = 2131427764;
  public static final int text_hint_icon__icon = 2131427765;
  public static final int textSpacerNoButtons = 2131427417;
  public static final int time = 2131427805;
  public static final int title = 2131427407;
  public static final int title_template = 2131427412;
  public static final int top = 2131427376;
  public static final int topPanel = 2131427411;
  /**
   * The umeng_common_ names fill 2131427820 to 2131427827 and the umeng_update_ names 2131427828
   * to 2131427835. The update block ends with umeng_update_id_ignore.
   */
  public static final int umeng_common_icon_view = 2131427820;
  public static final int umeng_common_notification = 2131427824;
  public static final int umeng_common_notification_controller = 2131427821;
  public static final int umeng_common_progress_bar = 2131427827;
  public static final int umeng_common_progress_text = 2131427826;
  public static final int umeng_common_rich_notification_cancel = 2131427823;
  public static final int umeng_common_rich_notification_continue = 2131427822;
  public static final int umeng_common_title = 2131427825;
  public static final int umeng_update_content = 2131427831;
  public static final int umeng_update_frame = 2131427828;
  public static final int umeng_update_id_cancel = 2131427833;
  public static final int umeng_update_id_check = 2131427832;
  public static final int umeng_update_id_close = 2131427830;
  public static final int umeng_update_id_ignore = 2131427835;
  public static final int umeng_update_id_ok = 2131427834;
  public static final int umeng_update_wifi_indicator = 2131427829;
  public static final int up = 2131427341;
  /**
   * update, update_msg, update_msg1 and update_msg2 take 2131427637 to 2131427640. upload_status
   * (2131427636) and click_upload (2131427635) sit just below them.
   */
  public static final int update = 2131427637;
  public static final int update_msg = 2131427638;
  public static final int update_msg1 = 2131427639;
  public static final int update_msg2 = 2131427640;
  public static final int upload_status = 2131427636;
  public static final int useLogo = 2131427359;
  public static final int user_order_webview = 2131427556;
  public static final int view_offset_helper = 2131427342;
  public static final int webview_default = 2131427554;
  public static final int webview_pb = 2131427555;
  public static final int wifi_download = 2131427644;
  public static final int withText = 2131427393;
  /**
   * As with every field here, this value is a compile-time constant. If two names in this class
   * held the same number, a switch listing both as case labels would fail to compile with a
   * duplicate label.
   */
  public static final int wrap_content = 2131427397;
}
