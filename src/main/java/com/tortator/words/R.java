package com.tortator.words;

public final class R {
  private R() {}

  public static final class color {
    public static int module_english_words_bg=2131100339;

    public static int module_english_words_black=2131100340;

    public static int module_english_words_danci_bg=2131100341;

    public static int module_english_words_down=2131100342;

    public static int module_english_words_et_bg=2131100343;

    public static int module_english_words_grey=2131100344;

    public static int module_english_words_home=2131100345;

    public static int module_english_words_item_bg1=2131100346;

    public static int module_english_words_line=2131100347;

    public static int module_english_words_text_1=2131100348;

    public static int module_english_words_text_2=2131100349;

    public static int module_english_words_text_3=2131100350;

    public static int module_english_words_text_4=2131100351;

    public static int module_english_words_text_5=2131100352;

    public static int module_english_words_touming=2131100353;

    public static int module_english_words_white=2131100354;

    public static int module_english_words_zise=2131100355;

    private color() {
    }
  }

  public static final class drawable {
    public static int module_english_words_bg=2131232507;

    private drawable() {
    }
  }

  public static final class id {
    public static int fl_main=2131362619;

    public static int image_sc=2131362686;

    public static int image_sound=2131362687;

    public static int layout_st=2131363500;

    public static int layout_top=2131363501;

    public static int left=2131363502;

    public static int right=2131363815;

    public static int tl=2131364036;

    public static int tv_chinese=2131364203;

    public static int tv_english=2131364223;

    public static int tv_flag=2131364227;

    public static int tv_phonetic=2131364255;

    public static int tv_right=2131364274;

    public static int tv_title=2131365487;

    public static int wallpaperPager=2131365602;

    public static int wordsList=2131365612;

    private id() {
    }
  }

  public static final class layout {
    public static int module_english_words_activity_cet=2131560205;

    public static int module_english_words_fragment=2131560206;

    public static int module_english_words_home=2131560207;

    public static int module_english_words_item_cet6=2131560208;

    public static int module_english_words_item_danci=2131560209;

    public static int module_english_words_layout_top=2131560210;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int module_english_words_icon_back=2131689920;

    public static int module_english_words_sc_nor=2131689921;

    public static int module_english_words_sc_sel=2131689922;

    public static int module_english_words_sound=2131689923;

    public static int module_english_words_top=2131689924;

    private mipmap() {
    }
  }

  public static final class string {
    public static int hello_blank_fragment=2131886914;

    private string() {
    }
  }
}
