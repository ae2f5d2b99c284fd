package com.obdafen.linguaerbay.di

import android.content.Context
import androidx.room.Room
import app.data.Repository
import app.words.WordEntryInserter
import app.words.WordRepository
import com.obdafen.linguaerbay.data.PreferencesStore
import com.obdafen.linguaerbay.data.db.LinguaObdafenDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import notification.FirestoreUserService

/**
 * Binds the app-wide objects for Hilt. There is one Room database, and DAO handles are taken from
 * it. There is one WordRepository and one FirestoreUserService that uses the shared settings
 * store. A new WordEntryInserter over the DAO is built for each injection.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Singleton scope means every DAO comes from the same database and connection pool.
     */
    @Provides @Singleton
    fun database(@ApplicationContext context: Context): LinguaObdafenDatabase =
        Room.databaseBuilder(context, LinguaObdafenDatabase::class.java, "lingua_obdafen.db").build()

    /**
     * Unscoped, but each call returns the DAO of the single database.
     */
    @Provides fun wordHistoryDao(db: LinguaObdafenDatabase): Repository = db.wordHistoryDao()

    @Provides @Singleton
    fun wordRepository(@ApplicationContext context: Context) = WordRepository(context)

    @Provides fun wordEntryInserter(dao: Repository) = WordEntryInserter(dao)

    @Provides @Singleton
    fun firestoreUserService(@ApplicationContext context: Context, prefs: PreferencesStore) = FirestoreUserService(context, prefs)
}
