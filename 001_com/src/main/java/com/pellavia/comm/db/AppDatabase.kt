/*
 * Builds one Room database file, db_app.db, with tables for ColumnEntity and ColumnCatEntity, and
 * exposes its two DAOs. The companion creates the instance eagerly in its init block, and db
 * always returns that same object. Queries may run on the main thread. When the version changes,
 * Room drops and recreates the tables instead of migrating them.
 */
package com.pellavia.comm.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils
import com.pellavia.comm.entity.ColumnCatEntity
import com.pellavia.comm.entity.ColumnEntity
import unnamed.ColumnDao
import unnamed.LogUtil
import unnamed.SubColumnDao

@Database(entities = [ColumnEntity::class, ColumnCatEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract val columnDao: ColumnDao
    abstract val subColumnDao: SubColumnDao

    companion object {

        private val instance: AppDatabase

        /**
         * Runs once, when the companion is first touched, so the context from Utils.getApp() must be
         * ready by then.
         */
        init {
            val roomCallback = object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // Fires only when the database file is first created, not on every open.
                    LogUtil.d("onCreate: db_app")
                }
            }

            instance = Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, "db_app.db")
                    .allowMainThreadQueries()
                    .addCallback(roomCallback)
                    .fallbackToDestructiveMigration()
                    .build()
        }

        val db: AppDatabase
            get() = instance
    }

}
