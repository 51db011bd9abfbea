/*
 * Reads from the book table in id order: all books, only those with isMine 1, or one by id. Both
 * inserts replace a row that has the same id.
 */
package com.zaltabex.module_english.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zaltabex.module_english.data.entity.Book;

import java.util.List;

@Dao
public interface BookDao {
    @Query("SELECT * FROM book ORDER BY id")
    List<Book> queryAll();

    @Query("SELECT * FROM book WHERE isMine = 1 ORDER BY id")
    List<Book> queryMine();

    @Query("SELECT * FROM book WHERE id = :id")
    Book queryById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Book book);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Book> books);
}
