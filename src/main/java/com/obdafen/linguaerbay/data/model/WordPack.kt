package com.obdafen.linguaerbay.data.model

import kotlinx.serialization.Serializable

/**
 * version falls back to 1 when absent, and count is stored separately from words.
 */
@Serializable
data class WordPack(
    val version: Int = 1,
    val target_lang: String,
    val native_lang: String,
    val target_lang_name: String,
    val native_lang_name: String,
    val count: Int,
    val words: List<WordEntry>,
)
