/*
 * Wraps one DataStore preferences file named settings. settingsFlow maps each snapshot into
 * UserSettings, filling a default for every missing or unrecognized value. Each setter runs a
 * single atomic edit through set. The items set of history ids is written here but is not part of
 * UserSettings.
 */
package com.obdafen.linguaerbay.data

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.data.WordItem
import app.settings.UserSettings
import com.obdafen.linguaerbay.data.model.Language
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.Frequency

/** The one settings store (DataStore preferences) that every screen and background job reads. */
@Singleton
class PreferencesStore @Inject constructor(@ApplicationContext context: Context) {
    private val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

    /**
     * Languages are stored by code and the frequency by enum name, so an unknown stored value
     * reads back as null or OnceDaily instead of failing.
     */
    val settingsFlow: Flow<UserSettings> = store.data.map { p ->
        UserSettings(
            targetLanguage = p[TARGET]?.let(::language),
            nativeLanguage = p[NATIVE]?.let(::language),
            notificationsEnabled = p[ENABLED] ?: false,
            notifFrequency = p[FREQUENCY]?.let { f -> Frequency.entries.firstOrNull { it.name == f } } ?: Frequency.OnceDaily,
            lastWordIndex = p[LAST_INDEX] ?: 0,
            currentIndex = p[CURRENT_INDEX] ?: 0,
            level = p[LEVEL],
            customTimes = p[TIMES]?.sorted() ?: emptyList(),
            fcmToken = p[TOKEN],
        )
    }

    private fun language(code: String) = Language.entries.firstOrNull { it.code == code }

    /**
     * edit runs the block as one atomic read-modify-write and suspends until it is written to
     * disk.
     */
    private suspend fun set(block: (MutablePreferences) -> Unit) { store.edit(block) }

    suspend fun setTargetLanguage(language: Language) = set { it[TARGET] = language.code }
    suspend fun setNativeLanguage(language: Language) = set { it[NATIVE] = language.code }
    /**
     * Stores the code as given into the same key as setTargetLanguage; a code no Language has
     * reads back as null.
     */
    suspend fun saveLanguage(code: String) = set { it[TARGET] = code }
    suspend fun setNotificationsEnabled(enabled: Boolean) = set { it[ENABLED] = enabled }
    suspend fun saveFrequency(frequency: Frequency) = set { it[FREQUENCY] = frequency.name }
    suspend fun saveLastWordIndex(index: Int) = set { it[LAST_INDEX] = index }
    suspend fun setCurrentIndex(index: Int) = set { it[CURRENT_INDEX] = index }
    /**
     * A null level removes the key, so settingsFlow reports null rather than an empty string.
     */
    suspend fun setLevel(level: String?) = set { if (level == null) it.remove(LEVEL) else it[LEVEL] = level }
    suspend fun saveFcmToken(token: String) = set { it[TOKEN] = token }
    /**
     * The set keeps each history id once, so adding an id twice changes nothing and removing an
     * absent one is a no-op.
     */
    suspend fun addItem(item: WordItem) = set { it[ITEMS] = (it[ITEMS] ?: emptySet()) + item.id }
    suspend fun removeItem(item: WordItem) = set { it[ITEMS] = (it[ITEMS] ?: emptySet()) - item.id }

    private companion object {
        val TARGET = stringPreferencesKey("targetLanguage")
        val NATIVE = stringPreferencesKey("nativeLanguage")
        val ENABLED = booleanPreferencesKey("notificationsEnabled")
        val FREQUENCY = stringPreferencesKey("notifFrequency")
        val LAST_INDEX = intPreferencesKey("lastWordIndex")
        val CURRENT_INDEX = intPreferencesKey("currentIndex")
        val LEVEL = stringPreferencesKey("level")
        val TIMES = stringSetPreferencesKey("customTimes")
        val TOKEN = stringPreferencesKey("fcmToken")
        val ITEMS = stringSetPreferencesKey("items")
    }
}
