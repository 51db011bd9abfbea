/*
 * Room entity for the book table. The id is assigned rather than generated, so inserting a known
 * id overwrites that row under BookDao's replace strategy.
 */
package com.zaltabex.module_english.data.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A word book: its name, how many words and learners it has, and whether it is in mine. */
@Entity(tableName = "book")
public class Book {
    @PrimaryKey
    public long id;
    public String name;
    public int count;
    public int watched;
    public int isMine;
    /** The words learned, counted by the presenters. */
    @Ignore
    public int yixueCount;
}
