// Stands for compose-ui's EmojiCompatStatus internals: l_2 = ImmutableBool, h_2 = the callback that marks the emoji
// font loaded (in [state] and in the holder's value) or failed.
package N0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat
import app.profile.ProfileHolder

class l_2(override val value: Boolean) : State<Boolean>

class h_2(private val state: MutableState<in Boolean>, private val holder: ProfileHolder) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
        holder.value = l_2(true)
    }

    override fun onFailed(throwable: Throwable?) {
        holder.value = l_2(false)
    }
}
