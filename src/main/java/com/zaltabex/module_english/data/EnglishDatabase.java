/*
 * Room database with three tables, reached through one shared instance per process that is built
 * on the application context. Each table has its own DAO.
 */
package com.zaltabex.module_english.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zaltabex.module_english.data.dao.BookDao;
import com.zaltabex.module_english.data.dao.JihuaDao;
import com.zaltabex.module_english.data.dao.MyDanciDao;
import com.zaltabex.module_english.data.entity.Book;
import com.zaltabex.module_english.data.entity.Jihua;
import com.zaltabex.module_english.data.entity.MyDanci;

/** The word books, their words and the study plans. */
@Database(entities = {Book.class, MyDanci.class, Jihua.class}, version = 1, exportSchema = false)
public abstract class EnglishDatabase extends RoomDatabase {
    // volatile, so a thread that reads it outside the lock sees the fully built instance once it
    // is published.
    private static volatile EnglishDatabase instance;

    public abstract BookDao bookDao();

    public abstract MyDanciDao myDanciDao();

    public abstract JihuaDao jihuaDao();

    // Checks twice. The first test skips locking once the database exists. The second stops two
    // threads that both saw null from building two databases.
    public static EnglishDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EnglishDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), EnglishDatabase.class, "module_english.db").build();
                }
            }
        }
        return instance;
    }
}
