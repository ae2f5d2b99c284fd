/*
 * Three unrelated composables share one class, and kind decides how the two untyped fields are
 * read. Kind 0 expects a NavHostController in state and the current NavDestination (or null) in
 * onNavigate. Kind 1 expects a NavHostController and a (Int) -> Unit word-click callback. Any
 * other kind expects State<WordEntry?> and State<Boolean>. The scope given to Content must be a
 * RowScope for kind 0 and PaddingValues for the others, and a mismatch fails at the cast.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.graph.MainNavGraph
import app.ui.screens.WordEntryContent
import com.obdafen.linguaerbay.data.model.WordEntry

/**
 * Kind 0 fills a navigation bar, kind 1 shows the main NavHost,
 * any other kind shows the body of a word entry.
 */
class BottomNavBar private constructor(
    private val kind: Int,
    private val state: Any?,
    private val onNavigate: Any?
) : (Any, Any, Any) -> Any {
    /**
     * Always creates the NavHost variant (kind 1).
     */
    constructor(navController: NavHostController, onNavigate: (Int) -> Unit) : this(1, navController, onNavigate)

    /**
     * The arguments come in a different order from the primary constructor: the first one is
     * stored as onNavigate and the third as state.
     */
    constructor(onNavigate: Any?, kind: Int, state: Any?) : this(kind, state, onNavigate)

    /** Lets the bar be passed where a composable lambda with a receiver (the bar's RowScope) goes. */
    override fun invoke(scope: Any, composer: Any, changed: Any): Any {
        // Wraps Content so the lambda can be called with the composer handed in by the caller.
        val content: @Composable () -> Unit = { Content(scope) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }

    @Composable
    fun Content(scope: Any) {
        when (this.kind) {
            // NavigationBarItem is an extension on RowScope, so the scope must be the bar's row.
            0 -> with(scope as RowScope) {
                // Null before the first destination is shown, and then no item counts as selected.
                val currentDestination = onNavigate as NavDestination?
                val navController = state as NavHostController
                for (item in bottomNavItems) {
                    // Checking the whole hierarchy also selects an item whose route names a parent
                    // graph of the current destination, not only an exact match.
                    val selected =
                        currentDestination?.hierarchy?.any { it.route == item.route } == true
                    // The click handler is remembered per controller and item, so recompositions
                    // reuse one lambda. It navigates with AppNavGraph kind 2: it pops to the start
                    // destination, launches single top and restores saved state.
                    NavigationBarItem(
                        selected = selected,
                        onClick = remember(navController, item) {
                            { navController.navigate(item.route, AppNavGraph(navController, 2)) }
                        },
                        icon = {
                            Icon(
                                if (selected) item.selectedIcon else item.unselectedIcon,
                                contentDescription = item.label
                            )
                        },
                        label = { Text(item.label) }
                    )
                }
            }

            1 -> {
                val navController = state as NavHostController
                val onWordClick = onNavigate as (Int) -> Unit
                // The start destination "main/home" has to be a route registered by the
                // MainNavGraph builder.
                NavHost(
                    navController,
                    "main/home",
                    Modifier.padding(scope as PaddingValues),
                    builder = remember(navController, onWordClick) {
                        // The builder object is remembered, so a new graph builder is not created
                        // on every recomposition.
                        MainNavGraph(navController, 2, onWordClick)
                    }
                )
            }
            else -> {
                // For this kind, onNavigate holds the loading flag and state holds the word.
                val isLoading = onNavigate as State<Boolean>
                val word = state as State<WordEntry?>
                Box(
                    Modifier.padding(scope as PaddingValues).fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Loading comes first: the spinner shows even when a word value is already
                    // present.
                    if (isLoading.value) {
                        CircularProgressIndicator()
                    } else if (word.value == null) {
                        // Once loading is done, a null word shows a fixed text from a string
                        // resource.
                        Text(stringResource(2131624135))
                    } else {
                        // This branch is reached only when the check above found a non-null value.
                        WordEntryContent(word.value!!)
                    }
                }
            }
        }
    }
}
