/*
 * Declares the Room database holding only word_history, at version 1. The history access object is
 * returned as Repository.
 */
package com.obdafen.linguaerbay.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.Repository
import app.data.WordItem

@Database(entities = [WordItem::class], version = 1)
abstract class LinguaObdafenDatabase : RoomDatabase() {
    /**
     * Room generates this accessor, returning the Repository implementation of WordHistoryDao.
     */
    abstract fun wordHistoryDao(): Repository

    /** Called by the open delegate once the file is open, as Room's generated code does. */
    fun opened(db: SupportSQLiteDatabase) {
        mDatabase = db
        // The database handle must be stored first so the invalidation tracker can attach to it.
        internalInitInvalidationTracker(db)
    }
}
