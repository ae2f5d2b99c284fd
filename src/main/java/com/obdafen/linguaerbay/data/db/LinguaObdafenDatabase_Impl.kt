/*
 * Room database implementation for the single table word_history: it builds the SQLite open helper
 * and invalidation tracker, wipes that table on request, and lazily hands out one shared
 * Repository as its DAO.
 */
package com.obdafen.linguaerbay.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import android.content.Context

import app.data.Repository

import schema.DatabaseOpenDelegate

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class LinguaObdafenDatabase_Impl : LinguaObdafenDatabase() {
  @Volatile
  @JvmField
  var wordHistoryDao: Repository? = null

  final override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    // No shadow tables or views are mapped, so observers are notified only of changes to
    // word_history.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "word_history")
  }

  final override fun createOpenHelper(requester: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two hash strings identify the schema and are checked against what the database file
    // recorded.
    val cb = RoomOpenHelper(requester, DatabaseOpenDelegate(this), "93f6ef9deb94bae5d5613a9dc86c5138", "5b83cb575f59b1ed856201fc198d8f8d")
    val context: Context = requester.context
    // The two false flags turn off the no-backup directory and data loss on recovery.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(context, requester.name, cb, false, false)
    return requester.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  final override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  final override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  final override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(Repository::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  final override fun clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread()
    val db = openHelper.writableDatabase
    try {
      beginTransaction()
      db.execSQL("DELETE FROM `word_history`")
      setTransactionSuccessful()
    } finally {
      // Running this in finally rolls the delete back if it threw before setTransactionSuccessful.
      endTransaction()
    }
  }

  final override fun wordHistoryDao(): Repository {
    val repository: Repository? = wordHistoryDao
    if (repository != null) {
      return repository
    }
    // The fast path reads the volatile field without locking, and the null check repeats under the
    // lock, so racing first callers all get one Repository.
    synchronized(this) {
      if (wordHistoryDao == null) {
        wordHistoryDao = Repository(this@LinguaObdafenDatabase_Impl)
      }
      return wordHistoryDao!!
    }
  }
}
