/*
 * Room entity for my_danci, keyed by an assigned id. bid ties a word to a book and jid to a Jihua
 * day.
 */
package com.zaltabex.module_english.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A word of a book: phonetic, meaning, audio, when it was learned (0: not yet) and its plan day. */
@Entity(tableName = "my_danci")
public class MyDanci {
    @PrimaryKey
    public long id;
    public long bid;
    public String word;
    public String yinbiao;
    public String info;
    @NonNull
    public String mp3Url = "";
    public long xueTime;
    public long jid;
}
