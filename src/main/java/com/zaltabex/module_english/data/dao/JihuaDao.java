/*
 * Lists and counts the plan days of a book by bid, listing them in fromTime order. delete removes
 * every day of that book at once.
 */
package com.zaltabex.module_english.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zaltabex.module_english.data.entity.Jihua;

import java.util.List;

@Dao
public interface JihuaDao {
    @Query("SELECT COUNT(*) FROM jihua WHERE bid = :bid")
    long queryCountByBook(long bid);

    @Query("DELETE FROM jihua WHERE bid = :bid")
    void delete(long bid);

    /**
     * No conflict strategy is given, so Room aborts on a clashing id. Rows inserted with id 0 get
     * a generated id.
     */
    @Insert
    void insert(List<Jihua> list);

    @Query("SELECT * FROM jihua WHERE bid = :bid ORDER BY fromTime")
    List<Jihua> queryByBook(long bid);

    /** The plan day the time falls in; null when none does. */
    @Query("SELECT * FROM jihua WHERE bid = :bid AND fromTime <= :now AND toTime >= :now LIMIT 1")
    Jihua queryByDate(long bid, long now);

    /** The plan days not over yet. */
    @Query("SELECT * FROM jihua WHERE bid = :bid AND toTime >= :now ORDER BY fromTime")
    List<Jihua> queryShengyu(long bid, long now);
}
