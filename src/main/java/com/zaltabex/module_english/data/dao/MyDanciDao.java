/*
 * Counts and lists a book's words by bid, or the words of one plan day by jid, always in id order.
 * Inserts overwrite a word that has the same id.
 */
package com.zaltabex.module_english.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zaltabex.module_english.data.entity.MyDanci;

import java.util.List;

@Dao
public interface MyDanciDao {
    @Query("SELECT COUNT(*) FROM my_danci WHERE bid = :bid AND xueTime > 0")
    long queryYixueCount(long bid);

    @Query("SELECT COUNT(*) FROM my_danci WHERE bid = :bid")
    long queryCountByBook(long bid);

    @Query("SELECT * FROM my_danci WHERE bid = :bid ORDER BY id")
    List<MyDanci> queryByBook(long bid);

    @Query("SELECT * FROM my_danci WHERE jid = :jid ORDER BY id")
    List<MyDanci> queryByJihua(long jid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MyDanci myDanci);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MyDanci> list);
}
