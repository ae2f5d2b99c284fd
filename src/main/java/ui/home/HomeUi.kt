/*
 * Immutable home-screen state; the defaults describe the initial loading state with no languages,
 * no word and zero counts.
 */
package ui.home

import com.obdafen.linguaerbay.data.model.Language
import com.obdafen.linguaerbay.data.model.WordEntry

data class HomeUi(

    val loading: Boolean = true,

    val target: Language? = null,

    val native: Language? = null,

    val currentIndex: Int = 0,

    val total: Int = 0,

    val word: WordEntry? = null,

    val todayCount: Int = 0
)
