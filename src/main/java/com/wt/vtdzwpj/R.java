package com.wt.vtdzwpj;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int wandou_ads_green_disabled=0x7f060002;
        public static final int wandou_ads_green_normal=0x7f060000;
        public static final int wandou_ads_green_pressed=0x7f060001;
        public static final int wandou_ads_grey_normal=0x7f060003;
        public static final int wandou_ads_grey_pressed=0x7f060004;
        public static final int wandou_font_color_black=0x7f060005;
        public static final int wandou_font_color_white=0x7f060006;
    }
    public static final class dimen {
        public static final int screenshot_height=0x7f070001;
        public static final int screenshot_width=0x7f070000;
        public static final int wallpaper_divider_width=0x7f070002;
    }
    public static final class drawable {
        public static final int bg_explore_actionbar=0x7f020000;
        public static final int bg_explore_bottombar_shadow=0x7f020001;
        public static final int flyy=0x7f020002;
        public static final int gamehelp=0x7f020003;
        public static final int help=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int loading=0x7f020006;
        public static final int lock=0x7f020007;
        public static final int nogas=0x7f020008;
        public static final int ui_stop_dark=0x7f020009;
        public static final int ui_stop_light=0x7f02000a;
        public static final int wdj_ads_action_button_background=0x7f02000b;
        public static final int wdj_ads_card_background_normal=0x7f02000c;
        public static final int wdj_ads_card_normal=0x7f02000d;
        public static final int wdj_ads_card_pressed=0x7f02000e;
        public static final int wdj_ads_close_widget_button_background=0x7f02000f;
        public static final int wdj_ads_detail_install_button_background=0x7f020010;
        public static final int wdj_ads_empty_background=0x7f020011;
        public static final int wdj_ads_progress_bar_background=0x7f020012;
        public static final int wdj_ads_title_back_normal=0x7f020013;
        public static final int wdj_phoenix_themed_button_background_default=0x7f020014;
        public static final int wdj_phoenix_themed_button_background_grey=0x7f020015;
        public static final int wdj_superior_app_icon=0x7f020016;
    }
    public static final class id {
        public static final int action_button=0x7f080006;
        public static final int app_detail_action_area=0x7f08001b;
        public static final int app_detail_app_sub_title=0x7f080020;
        public static final int app_detail_app_title=0x7f08001f;
        public static final int app_detail_description_area=0x7f080023;
        public static final int app_detail_icon=0x7f08001d;
        public static final int app_detail_image_gallery=0x7f080022;
        public static final int app_detail_install_button=0x7f08001c;
        public static final int app_title_content=0x7f08001e;
        public static final int app_widget_close_button=0x7f080019;
        public static final int app_widget_description=0x7f080016;
        public static final int app_widget_empty_view=0x7f08001a;
        public static final int app_widget_icon=0x7f080013;
        public static final int app_widget_install_button=0x7f080018;
        public static final int app_widget_next_button=0x7f080017;
        public static final int app_widget_sub_title=0x7f080015;
        public static final int app_widget_title=0x7f080014;
        public static final int badge=0x7f08000b;
        public static final int container=0x7f080003;
        public static final int description=0x7f080009;
        public static final int download_progress=0x7f08000e;
        public static final int download_speed=0x7f08000d;
        public static final int download_status=0x7f08000c;
        public static final int empty_view=0x7f08000f;
        public static final int icon=0x7f080005;
        public static final int progress=0x7f080024;
        public static final int scroll_gallery=0x7f080021;
        public static final int sub_title=0x7f080008;
        public static final int tag=0x7f08000a;
        public static final int tag_key_ads_item_downloading=0x7f080001;
        public static final int tag_key_ads_item_position=0x7f080000;
        public static final int title=0x7f080007;
        public static final int wdj_ads_title_bar=0x7f080002;
        public static final int wdj_ads_widget_view=0x7f080011;
        public static final int wdj_app_widget_container=0x7f080004;
        public static final int wdj_app_widget_content_view=0x7f080012;
        public static final int wdj_apps_list=0x7f080010;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int wdj_activity_app_wall=0x7f030001;
        public static final int wdj_activity_app_widget_container=0x7f030002;
        public static final int wdj_app_item_in_ads_view=0x7f030003;
        public static final int wdj_app_list_view=0x7f030004;
        public static final int wdj_app_widget_view=0x7f030005;
        public static final int wdj_fragment_ads_detail=0x7f030006;
        public static final int wdj_load_more_list_footer=0x7f030007;
    }
    public static final class raw {
        public static final int boom=0x7f040000;
        public static final int booster=0x7f040001;
        public static final int button=0x7f040002;
        public static final int changepage=0x7f040003;
        public static final int checkpoint=0x7f040004;
        public static final int eatmoney=0x7f040005;
        public static final int engine=0x7f040006;
        public static final int flydowm=0x7f040007;
        public static final int gamebg=0x7f040008;
        public static final int gamepass=0x7f040009;
        public static final int gamestart=0x7f04000a;
        public static final int hit=0x7f04000b;
        public static final int jumpdown=0x7f04000c;
        public static final int nogas=0x7f04000d;
        public static final int shandian=0x7f04000e;
        public static final int touchstart=0x7f04000f;
    }
    public static final class string {
        public static final int ads_install_text=0x7f050005;
        public static final int ads_next_text=0x7f050004;
        public static final int app_name=0x7f050001;
        public static final int download_count=0x7f050002;
        public static final int hello=0x7f050000;
        public static final int netop_network_error=0x7f050006;
        public static final int no_result_text=0x7f050003;
    }
    public static final class style {
        public static final int detail_description=0x7f090000;
    }
}
