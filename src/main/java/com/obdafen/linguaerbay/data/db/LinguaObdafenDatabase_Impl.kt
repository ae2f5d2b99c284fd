package com.obdafen.linguaerbay.data.db

import J1.a_2

import P1.g_2
import P1.n_2

import T1.c_2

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

  final override fun d(): n_2 {
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    // word_history is the only tracked table, and no shadow tables or views are declared.
    return n_2(this, shadowTablesMap, viewTables, "word_history")
  }

  final override fun e(requester: g_2): c_2 {
    val cb = a_2(requester, DatabaseOpenDelegate(this), "93f6ef9deb94bae5d5613a9dc86c5138", "5b83cb575f59b1ed856201fc198d8f8d")
    val context: Context = requester.a
    val _sqliteConfig: T1.a_2 = T1.a_2(context, requester.b, cb, false, false)
    return requester.c.a(_sqliteConfig)
  }

  final override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any?>()

  final override fun h(): Set<*> = HashSet<Any?>()

  final override fun i(): Map<*, *> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // Repository is registered with an empty list of type converters.
    _typeConvertersMap.put(Repository::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * The fast path reads the volatile field without locking. The null re-check under the lock keeps
   * this to one Repository per database instance.
   */
  final override fun wordHistoryDao(): Repository {
    val repository: Repository? = wordHistoryDao
    if (repository != null) {
      return repository
    }
    synchronized(this) {
      if (wordHistoryDao == null) {
        wordHistoryDao = Repository(this@LinguaObdafenDatabase_Impl)
      }
      return wordHistoryDao!!
    }
  }
}
