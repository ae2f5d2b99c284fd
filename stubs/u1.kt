// Stands for emoji2 (androidx.emoji2.text; j_2 = EmojiCompat, a = get).
package u1

import androidx.emoji2.text.EmojiCompat

object j_2 {
    @JvmStatic
    fun a(): EmojiCompat = EmojiCompat.get()
}
