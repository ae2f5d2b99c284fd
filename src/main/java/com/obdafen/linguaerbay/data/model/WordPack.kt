/*
 * Serializable set of WordEntry items with language codes and names; version defaults to 1, and
 * count is taken as given, not from words.
 */
package com.obdafen.linguaerbay.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordPack(
    val version: Int = 1,
    @SerialName("target_lang") val targetLang: String,
    @SerialName("native_lang") val nativeLang: String,
    val target_lang_name: String,
    val native_lang_name: String,
    val count: Int,
    val words: List<WordEntry>,
)
