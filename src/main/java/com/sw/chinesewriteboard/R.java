package com.sw.chinesewriteboard;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131099757;
        public static int colorBlack = 2131099758;
        public static int colorBlue = 2131099759;
        public static int colorGray = 2131099760;
        public static int colorGreen = 2131099761;
        public static int colorLightGray = 2131099762;
        public static int colorLightGreen = 2131099763;
        public static int colorPrimary = 2131099766;
        public static int colorPrimaryDark = 2131099767;
        public static int colorRed = 2131099769;
        public static int item_ziti_text = 2131099872;
        public static int kuandu_nor = 2131099908;
        public static int kuandu_sel = 2131099909;
        public static int transparent = 2131100483;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_10 = 2131165390;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int button_background_fillet = 2131231537;
        public static int button_background_fillet_gray = 2131231538;
        public static int button_background_fillet_red = 2131231539;
        public static int button_phrase_background = 2131231543;
        public static int button_sentence_background = 2131231544;
        public static int cancel_icon = 2131231545;
        public static int custom_progress_dialog_content_bg = 2131232052;
        public static int icon = 2131232205;
        public static int icon_red_circle_progress = 2131232216;
        public static int item_ziti_bg = 2131232223;
        public static int kuandu_nor = 2131232473;
        public static int kuandu_sel = 2131232474;
        public static int red_circle_pbar = 2131232554;
        public static int selector_gezi = 2131232562;
        public static int selector_neirong = 2131232564;
        public static int selector_nextbtn_bg = 2131232565;
        public static int selector_rb_kuandu = 2131232567;
        public static int selector_rb_yanse_black = 2131232568;
        public static int selector_rb_yanse_blue = 2131232569;
        public static int selector_rb_yanse_green = 2131232570;
        public static int selector_rb_yanse_red = 2131232571;
        public static int selector_ziti = 2131232575;
        public static int shape_black_nor = 2131232581;
        public static int shape_black_sel = 2131232582;
        public static int shape_blue_nor = 2131232583;
        public static int shape_blue_sel = 2131232584;
        public static int shape_btn = 2131232589;
        public static int shape_green_nor = 2131232616;
        public static int shape_green_sel = 2131232617;
        public static int shape_red_nor = 2131232633;
        public static int shape_red_sel = 2131232634;
        public static int shape_select = 2131232638;
        public static int shape_yy_1 = 2131232665;
        public static int shape_yy_2 = 2131232666;
        public static int shape_yy_bottom_bg = 2131232667;
        public static int shape_yy_et_bg = 2131232668;
        public static int shape_yy_top_bg = 2131232669;
        public static int shape_zt = 2131232670;
        public static int three_lines_background = 2131232679;
        public static int three_lines_background_leftmost = 2131232680;
        public static int three_lines_background_rightmost = 2131232681;
        public static int three_lines_background_sample = 2131232682;
        public static int tianzige_background = 2131232684;
        public static int tianzige_background_black = 2131232685;
        public static int tianzige_background_gray = 2131232686;
        public static int tianzige_background_red = 2131232687;

        private drawable() {
        }
    }

    public static final class id {
        public static int button_addNewFont = 2131362334;
        public static int button_cancel = 2131362335;
        public static int button_close = 2131362336;
        public static int button_nextPage = 2131362337;
        public static int button_open = 2131362338;
        public static int button_previousPage = 2131362339;
        public static int button_save = 2131362340;
        public static int cb_iv_back = 2131362366;
        public static int cb_iv_copybook = 2131362367;
        public static int cb_iv_save = 2131362368;
        public static int cb_tv_title = 2131362369;
        public static int detail_back = 2131362485;
        public static int detail_header = 2131362486;
        public static int detial_detele = 2131362488;
        public static int frame = 2131362633;
        public static int gezi = 2131362638;
        public static int gezi_bg = 2131362639;
        public static int gezi_btn = 2131362640;
        public static int horizontalScrollView_wordPaper = 2131362665;
        public static int imageButton_delete = 2131362681;
        public static int img1 = 2131362689;
        public static int iv = 2131362720;
        public static int iv_result = 2131362800;
        public static int linearLayout_list = 2131363524;
        public static int linearLayout_vaeFont = 2131363525;
        public static int linear_xiala = 2131363526;
        public static int list_rv = 2131363530;
        public static int neirong = 2131363665;
        public static int normalBar = 2131363673;
        public static int radioButton_black = 2131363755;
        public static int radioButton_gray = 2131363756;
        public static int radioButton_kaiti = 2131363757;
        public static int radioButton_lishu = 2131363758;
        public static int radioButton_red = 2131363759;
        public static int radioButton_tianyingzhangkaishu = 2131363760;
        public static int radioButton_transparent = 2131363761;
        public static int radioGroup_color = 2131363762;
        public static int radioGroup_font = 2131363763;
        public static int search_pinyin = 2131363898;
        public static int textView = 2131364009;
        public static int textView_filePath = 2131364014;
        public static int textView_phrase = 2131364015;
        public static int tv1 = 2131364083;
        public static int tv10 = 2131364084;
        public static int tv2 = 2131364085;
        public static int tv3 = 2131364086;
        public static int tv4 = 2131364087;
        public static int tv5 = 2131364088;
        public static int tv6 = 2131364089;
        public static int tv7 = 2131364090;
        public static int tv9 = 2131364091;
        public static int tvProgress = 2131364142;
        public static int tvTips = 2131364169;
        public static int tv_character = 2131364202;
        public static int tv_pinyin = 2131364262;
        public static int vbn_bottom_navigation = 2131365533;
        public static int vbn_container_gezi = 2131365534;
        public static int vbn_container_neirong = 2131365535;
        public static int vbn_container_ziti = 2131365536;
        public static int vbn_gezi_btn_jia = 2131365537;
        public static int vbn_gezi_btn_jian = 2131365538;
        public static int vbn_gezi_csl_kongbaihang = 2131365539;
        public static int vbn_gezi_csl_kuandu = 2131365540;
        public static int vbn_gezi_csl_miao = 2131365541;
        public static int vbn_gezi_csl_yanse = 2131365542;
        public static int vbn_gezi_kuandu_13 = 2131365543;
        public static int vbn_gezi_kuandu_15 = 2131365544;
        public static int vbn_gezi_kuandu_17 = 2131365545;
        public static int vbn_gezi_radioGroup = 2131365546;
        public static int vbn_gezi_rb_all = 2131365547;
        public static int vbn_gezi_rb_half = 2131365548;
        public static int vbn_gezi_rb_none = 2131365549;
        public static int vbn_gezi_rv = 2131365550;
        public static int vbn_gezi_tv_kongbaihang = 2131365551;
        public static int vbn_gezi_yanse_black = 2131365552;
        public static int vbn_gezi_yanse_blue = 2131365553;
        public static int vbn_gezi_yanse_green = 2131365554;
        public static int vbn_gezi_yanse_red = 2131365555;
        public static int vbn_nr_cancel = 2131365556;
        public static int vbn_nr_edit = 2131365557;
        public static int vbn_nr_sure = 2131365558;
        public static int vbn_ziti_ll_alpha = 2131365559;
        public static int vbn_ziti_ll_zihao = 2131365560;
        public static int vbn_ziti_rv = 2131365561;
        public static int vbn_ziti_seekbar = 2131365562;
        public static int vbn_ziti_seekbar_alpha = 2131365563;
        public static int vbn_ziti_tv_alpha = 2131365564;
        public static int viewContainer = 2131365579;
        public static int webView_browser = 2131365605;
        public static int yydct = 2131365621;
        public static int yymxt = 2131365622;
        public static int yyzmt = 2131365623;
        public static int ziti = 2131365625;
        public static int ziti_btn = 2131365626;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_copybook_en = 2131558434;
        public static int activity_copybook_zh = 2131558435;
        public static int activity_detail = 2131558442;
        public static int activity_english = 2131558445;
        public static int activity_list = 2131558452;
        public static int activity_local = 2131558453;
        public static int chip_font = 2131558631;
        public static int chip_phrase = 2131558632;
        public static int chip_typeface = 2131558633;
        public static int custom_progress_dialog_layout = 2131559838;
        public static int item_gezi = 2131559943;
        public static int item_ziti = 2131559964;
        public static int layout_browser = 2131560143;
        public static int layout_character = 2131560144;
        public static int layout_open = 2131560149;
        public static int layout_select_color = 2131560154;
        public static int layout_select_font = 2131560155;
        public static int layout_show = 2131560156;
        public static int mine_photot_item = 2131560183;
        public static int view_bottom_navigation = 2131560313;
        public static int xiala_item = 2131560320;
        public static int xiala_item2 = 2131560321;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_navigation_menu = 2131623939;
        public static int selection_action_menu = 2131623940;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int aa_biao_10 = 2131689472;
        public static int aa_biao_11 = 2131689473;
        public static int aa_biao_9 = 2131689474;
        public static int aa_biaoge1 = 2131689475;
        public static int aa_biaoge2 = 2131689476;
        public static int aa_biaoge3 = 2131689477;
        public static int aa_biaoge4 = 2131689478;
        public static int aa_biaoge5 = 2131689479;
        public static int aa_biaoge6 = 2131689480;
        public static int aa_bishun_a = 2131689481;
        public static int aa_bishun_b = 2131689482;
        public static int aa_bishun_c = 2131689483;
        public static int aa_bishun_d = 2131689484;
        public static int aa_bishun_e = 2131689485;
        public static int aa_bishun_f = 2131689486;
        public static int aa_bishun_g = 2131689487;
        public static int aa_bishun_h = 2131689488;
        public static int aa_bishun_i = 2131689489;
        public static int aa_bishun_j = 2131689490;
        public static int aa_bishun_k = 2131689491;
        public static int aa_bishun_l = 2131689492;
        public static int aa_bishun_m = 2131689493;
        public static int aa_bishun_n = 2131689494;
        public static int aa_bishun_o = 2131689495;
        public static int aa_bishun_p = 2131689496;
        public static int aa_bishun_q = 2131689497;
        public static int aa_bishun_r = 2131689498;
        public static int aa_bishun_s = 2131689499;
        public static int aa_bishun_t = 2131689500;
        public static int aa_bishun_u = 2131689501;
        public static int aa_bishun_v = 2131689502;
        public static int aa_bishun_w = 2131689503;
        public static int aa_bishun_x = 2131689504;
        public static int aa_bishun_y = 2131689505;
        public static int aa_bishun_z = 2131689506;
        public static int aa_btn_shengcheng = 2131689507;
        public static int aa_gezi_english = 2131689510;
        public static int aa_gouxuan = 2131689511;
        public static int aa_huadong = 2131689512;
        public static int aa_ic_gezi = 2131689513;
        public static int aa_ic_gezi_sel = 2131689514;
        public static int aa_ic_neirong = 2131689515;
        public static int aa_ic_neirong_sel = 2131689516;
        public static int aa_ic_shuru = 2131689517;
        public static int aa_ic_ziti = 2131689518;
        public static int aa_ic_ziti_sel = 2131689519;
        public static int aa_jiahao = 2131689535;
        public static int aa_jianhao = 2131689536;
        public static int aa_sz_dianji = 2131689540;
        public static int aa_zihao = 2131689544;
        public static int base_fanhui = 2131689552;
        public static int bg_zh = 2131689584;
        public static int bg_zt_nor = 2131689585;
        public static int bg_zt_sel = 2131689586;
        public static int btn_gz_nor = 2131689610;
        public static int btn_gz_sel = 2131689611;
        public static int btn_sczt = 2131689617;
        public static int btn_xiala = 2131689623;
        public static int fengexian_1 = 2131689630;
        public static int huadongtiao = 2131689666;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886268;
        public static int searching_text = 2131887216;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int CopyStyleBaseDialog = 2131951927;
        public static int dialog = 2131952801;
        public static int nbv_text = 2131952808;

        private style() {
        }
    }
}
