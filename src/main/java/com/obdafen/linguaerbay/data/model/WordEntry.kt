/*
 * Serializable word record whose example keys are snake_case; pronunciation defaults to empty and
 * level to null when absent.
 */
package com.obdafen.linguaerbay.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordEntry(
    val id: Int,
    val word: String,
    val meaning: String,
    @SerialName("example_target") val exampleTarget: String,
    @SerialName("example_native") val exampleNative: String,
    val pronunciation: String = "",
    val level: String? = null,
)
