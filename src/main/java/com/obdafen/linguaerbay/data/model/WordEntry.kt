package com.obdafen.linguaerbay.data.model

import kotlinx.serialization.Serializable

/**
 * pronunciation and level have defaults, so serialized entries may omit them.
 */
@Serializable
data class WordEntry(
    val id: Int,
    val word: String,
    val meaning: String,
    val example_target: String,
    val example_native: String,
    val pronunciation: String = "",
    val level: String? = null,
)
