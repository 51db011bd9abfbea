/*
 * Room database for PointReadEntity rows, reached through pointReadDao and shared by getInstance
 * as one lazily built instance for the process.
 */
package com.torsavel.module_point_reading.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torsavel.module_point_reading.entity.PointReadEntity

/**
 * exportSchema false means no schema file is written; a changed entity needs a higher version, or
 * Room will refuse to open the existing file.
 */
@Database(entities = [PointReadEntity::class], version = 1, exportSchema = false)
abstract class PointReadDataBase : RoomDatabase() {

    abstract fun pointReadDao(): PointReadDao

    companion object {
        /**
         * Volatile so a thread that reads the field sees the fully built database another thread
         * stored.
         */
        @Volatile
        private var instance: PointReadDataBase? = null

        /** One database for the app, opened on the application context. */
        fun getInstance(context: Context): PointReadDataBase =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both found null do not build
                // two databases.
                instance ?: Room.databaseBuilder(context.applicationContext, PointReadDataBase::class.java, "point_read.db")
                    .build().also { instance = it }
            }
    }
}
