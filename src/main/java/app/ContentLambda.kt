package app

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavGraph
import kotlinx.coroutines.flow.first
import ui.home.HomeViewModel

/**
 * The activity's content (kind 0): the theme and the app's NavHost, which starts at onboarding until both
 * languages are stored, else at main; an [incoming] word id then opens that word.
 */
class ContentLambda(private val incoming: Int?, private val kind: Int) : (Any, Any) -> Any {
    override fun invoke(composer: Any, changed: Any): Any {
        val content: @Composable () -> Unit = { Root(incoming) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
        return Unit
    }
}

@Composable
private fun Root(incoming: Int?) = MaterialTheme {
    val store = hiltViewModel<HomeViewModel>().settingsStore
    // The start destination cannot change once the NavHost is built, so the stored settings are read first.
    val start = produceState<String?>(null) {
        val settings = store.settingsFlow.first()
        value = if (settings.targetLanguage != null && settings.nativeLanguage != null) "main" else "onboarding"
    }.value ?: return@MaterialTheme
    val nav = rememberNavController()
    NavHost(nav, start, builder = AppNavGraph(nav, 0))
    LaunchedEffect(incoming) { incoming?.let { AppNavGraph(nav, 1)(it) } }
}
