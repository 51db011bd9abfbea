/*
 * Mutable record for one word entry holding a nullable Long id, a num, the chinese, english and
 * phonetic strings, and package-private int select and learn fields. CetAdapter shows english,
 * phonetic and chinese in each row and picks the icon from select, with 0 meaning unselected.
 */
package com.tortator.words.bean;

import androidx.annotation.Keep;

public class Cetbean {

    private Long id;

    private int num;

    private String chinese;

    private String english;

    private String phonetic;
    int select;

    int learn;

    @Keep
    public Cetbean() {
    }

    /**
     * The arguments run chinese, english, phonetic, unlike the order the adapter displays them, so
     * positional calls need care.
     */
    @Keep
    public Cetbean(Long id, int num, String chinese, String english, String phonetic, int select,int learn) {
        this.id = id;
        this.num = num;
        this.chinese = chinese;
        this.english = english;
        this.phonetic = phonetic;
        this.select = select;
        this.learn=learn;
    }

    @Keep
    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
    @Keep
    public int getLearn() {
        return learn;
    }

    public void setLearn(int learn) {
        this.learn = learn;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }
    @Keep
    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
    @Keep
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    @Keep
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
    @Keep
    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }
}
