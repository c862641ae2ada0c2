package com.gartavia.toufang.kuaishou;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int juhe_bg = 0x7f050029;

    public static final int juhe_close = 0x7f05002a;

    public static final int juhe_close_1 = 0x7f05002b;

    public static final int juhe_shape_corner = 0x7f05002c;

    public static final int juhe_shape_corner_down = 0x7f05002d;

    public static final int juhe_shape_corner_down_left = 0x7f05002e;

    public static final int juhe_shape_corner_down_right = 0x7f05002f;

    public static final int juhe_shape_corner_up = 0x7f050030;

    public static final int juhe_update_close = 0x7f050031;

    public static final int juhe_update_submit = 0x7f050032;

    public static final int juhe_webtitle = 0x7f050033;
  }

  public static final class id {
    private id() {}

    public static final int juhe_age_fit_close = 0x7f0600b4;

    public static final int juhe_age_fit_webview = 0x7f0600b5;

    public static final int juhe_age_tips_iv = 0x7f0600b6;

    public static final int juhe_dialog_content = 0x7f0600b7;

    public static final int juhe_dialog_message = 0x7f0600b8;

    public static final int juhe_dialog_negative_tv = 0x7f0600b9;

    public static final int juhe_dialog_positive_tv = 0x7f0600ba;

    public static final int juhe_dialog_title = 0x7f0600bb;

    public static final int juhe_notice_close = 0x7f0600bc;

    public static final int juhe_notice_content = 0x7f0600bd;

    public static final int juhe_notice_scroll = 0x7f0600be;

    public static final int juhe_notice_title = 0x7f0600bf;

    public static final int juhe_privacy_agree_bt = 0x7f0600c0;

    public static final int juhe_privacy_agree_text = 0x7f0600c1;

    public static final int juhe_privacy_cancel_bt = 0x7f0600c2;

    public static final int juhe_privacy_content = 0x7f0600c3;

    public static final int juhe_privacy_scrollview = 0x7f0600c4;

    public static final int juhe_privacy_title = 0x7f0600c5;

    public static final int juhe_splash_imageview = 0x7f0600c6;

    public static final int juhe_update_bt_close = 0x7f0600c7;

    public static final int juhe_update_content = 0x7f0600c8;

    public static final int juhe_update_scroll = 0x7f0600c9;

    public static final int juhe_update_submit_bt = 0x7f0600ca;

    public static final int juhe_update_title = 0x7f0600cb;

    public static final int juhe_webview = 0x7f0600cc;

    public static final int juhe_webview_bt_close = 0x7f0600cd;

    public static final int juhe_webview_title = 0x7f0600ce;
  }

  public static final class layout {
    private layout() {}

    public static final int juhe_age_tips_dialog = 0x7f070019;

    public static final int juhe_age_tips_view = 0x7f07001a;

    public static final int juhe_dialog = 0x7f07001b;

    public static final int juhe_privacy = 0x7f07001c;

    public static final int juhe_shownotice = 0x7f07001d;

    public static final int juhe_splash = 0x7f07001e;

    public static final int juhe_update = 0x7f07001f;

    public static final int juhe_webview = 0x7f070020;
  }

  public static final class string {
    private string() {}

    public static final int juhe_agefit_know = 0x7f090044;

    public static final int juhe_appsecret_error = 0x7f090045;

    public static final int juhe_bt_update = 0x7f090046;

    public static final int juhe_check_splash = 0x7f090047;

    public static final int juhe_china_dianxin = 0x7f090048;

    public static final int juhe_china_liantong = 0x7f090049;

    public static final int juhe_china_yidong = 0x7f09004a;

    public static final int juhe_fcm_msg1 = 0x7f09004b;

    public static final int juhe_fcm_msg2 = 0x7f09004c;

    public static final int juhe_fcm_str1 = 0x7f09004d;

    public static final int juhe_fcm_str2 = 0x7f09004e;

    public static final int juhe_fcm_str3 = 0x7f09004f;

    public static final int juhe_fcm_str4 = 0x7f090050;

    public static final int juhe_fcm_str5 = 0x7f090051;

    public static final int juhe_fcm_str6 = 0x7f090052;

    public static final int juhe_fcm_str7 = 0x7f090053;

    public static final int juhe_install_alipay = 0x7f090054;

    public static final int juhe_install_now = 0x7f090055;

    public static final int juhe_install_weixin = 0x7f090056;

    public static final int juhe_net_confirm = 0x7f090057;

    public static final int juhe_net_msg = 0x7f090058;

    public static final int juhe_net_title = 0x7f090059;

    public static final int juhe_network_weak = 0x7f09005a;

    public static final int juhe_pay_fail = 0x7f09005b;

    public static final int juhe_pay_success = 0x7f09005c;

    public static final int juhe_privacy_agree = 0x7f09005d;

    public static final int juhe_privacy_agree_text = 0x7f09005e;

    public static final int juhe_privacy_cancel = 0x7f09005f;

    public static final int juhe_privacy_confirm_again = 0x7f090060;

    public static final int juhe_privacy_goto_setting = 0x7f090061;

    public static final int juhe_privacy_quit = 0x7f090062;

    public static final int juhe_privacy_tishi = 0x7f090063;

    public static final int juhe_privacy_title = 0x7f090064;

    public static final int juhe_privacy_warn = 0x7f090065;

    public static final int juhe_privacy_warn_msg = 0x7f090066;

    public static final int juhe_recharge_name = 0x7f090067;

    public static final int juhe_str_cancel = 0x7f090068;

    public static final int juhe_str_confirm = 0x7f090069;

    public static final int juhe_str_warning = 0x7f09006a;

    public static final int juhe_warning_nopemission = 0x7f09006b;

    public static final int juhe_warning_tip1 = 0x7f09006c;
  }

  public static final class style {
    private style() {}

    public static final int JuHe_AgeTips_Dialog = 0x7f0a0007;

    public static final int JuHe_Dialog = 0x7f0a0008;
  }

  public static final class attr {
    private attr() {}

    public static final int juhe_alpha = 0x7f020002;

    public static final int juhe_centered = 0x7f020003;

    public static final int juhe_color = 0x7f020004;

    public static final int juhe_framerate = 0x7f020005;

    public static final int juhe_rippleDuration = 0x7f020006;

    public static final int juhe_zoomDuration = 0x7f020007;
  }
}
