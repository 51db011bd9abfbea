/*
 * Mutable holder for one entry: a Long id that may be null, a num, the words, meaning and lx
 * strings, and package-private int select and learn fields. Cet6Adapter displays the three strings
 * and treats select 0 as unselected.
 */
package com.tortator.words.bean;

import androidx.annotation.Keep;

public class Cet6bean {


    private Long id;

    private int num;

    private String words;

    private String meaning;

    private String lx;

    int select;

    int learn;
    @Keep
    public Cet6bean(Long id, int num, String words, String meaning,String lx, int select,int learn) {
        this.id = id;
        this.num = num;
        this.words = words;
        this.meaning = meaning;
        this.lx = lx;
        this.select = select;
        this.learn=learn;
    }
@Keep
    public int getLearn() {
        return learn;
    }

    public void setLearn(int learn) {
        this.learn = learn;
    }

    @Keep
    public Cet6bean() {
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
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

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }




}
