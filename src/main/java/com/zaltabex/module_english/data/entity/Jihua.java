/*
 * Room entity for the jihua table. Its id is generated on insert, and bid ties each day to a book.
 */
package com.zaltabex.module_english.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One day of a book's study plan: from midnight to the next, and how many words. */
@Entity(tableName = "jihua")
public class Jihua {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long bid;
    public long fromTime;
    public long toTime;
    public int count;
}
