/*
 * Room access to point_read_table: save or replace rows, update one, read all in id order, fetch
 * one by id, or clear the table.
 */
package com.torsavel.module_point_reading.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torsavel.module_point_reading.entity.PointReadEntity

@Dao
interface PointReadDao {
    /**
     * A row that clashes with an existing row on a unique key replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(pointReadEntity: PointReadEntity)

    @Update
    fun update(pointReadEntity: PointReadEntity)

    @Query("SELECT * FROM point_read_table ORDER BY id ASC ")
    fun loadAll(): List<PointReadEntity?>?

    @Query("DELETE FROM point_read_table")
    fun deleteAll()

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM point_read_table WHERE id=:id")
    fun queryById(id: Int): PointReadEntity?
}
