/*
 * Defines one Room database file, module_nemt.db, with study_plan and study_diary tables and a DAO
 * for each. getInstance creates it once per process and hands the same instance to every caller.
 * The list queries return Flows that emit again whenever their table changes.
 */
package com.zaltabex.module_nemt.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import java.io.Serializable

/** A study plan: what to study, and when. */
@Entity(tableName = "study_plan")
class StudyPlanEntity(var title: String, var createTime: Long) {
    /**
     * Left at 0 for new rows so Room assigns the id on insert; update needs the real id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}

/** A diary entry: its photos' paths as a JSON array, its text and when it was written. */
@Entity(tableName = "study_diary")
class StudyDiaryEntity(var picPathStr: String, var content: String, var createTime: Long) : Serializable {
    /**
     * Serializable so a whole entry can travel as an Intent extra, as StudyActivity does under
     * "note".
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}

@Dao
interface StudyPlanDao {
    @Query("SELECT * FROM study_plan ORDER BY createTime ASC")
    fun loadAllStudyPlan(): Flow<List<StudyPlanEntity>>

    /**
     * createTime is not unique, so with duplicates LIMIT 1 returns one match; no match gives null.
     */
    @Query("SELECT * FROM study_plan WHERE createTime = :createTime LIMIT 1")
    fun queryStudyPlanByTime(createTime: Long): StudyPlanEntity?

    @Insert
    fun insert(entity: StudyPlanEntity)

    @Update
    fun update(entity: StudyPlanEntity)
}

@Dao
interface StudyDiaryDao {
    @Query("SELECT * FROM study_diary ORDER BY createTime DESC")
    fun loadAllStudyDiary(): Flow<List<StudyDiaryEntity>>

    @Insert
    fun insert(entity: StudyDiaryEntity)

    @Update
    fun update(entity: StudyDiaryEntity)
}

@Database(entities = [StudyPlanEntity::class, StudyDiaryEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun studyPlanDao(): StudyPlanDao

    abstract fun studyDiaryDao(): StudyDiaryDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "module_nemt.db")
                    .build().also { instance = it }
            }
    }
}
