/*
 * Renders the home word card. The first overload picks a layout from a page number: page 0 draws a
 * scrollable detailed card for a WordEntry, page 1 a compact card for one, and any other page a
 * title and description from a WordItem, so data must match the page's type. The second overload
 * lays out the whole home body from HomeUi. It shows the notification banner first, then either a
 * spinner or WordEntryCard, which is wired to the view model's previous and next methods.
 */
package ui.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.WordItem
import app.reminder.ui.DispatchLambda
import app.ui.ActivityPermissionState
import app.ui.NotificationBellContent
import app.ui.screens.WordEntryCard
import app.ui.screens.LabeledValue
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppTypography
import com.obdafen.linguaerbay.data.model.WordEntry

/**
 * Two when blocks run one after the other on the same page value. Their cases don't overlap, so
 * exactly one branch draws for any page.
 */
@Composable
fun WordCardContent(page: Int, data: Any?) {

    when(page) {

        0 -> {

            // Page 0 requires data to be a WordEntry; a null value or another type makes this cast
            // throw.
            val w = data as WordEntry

            // Vertical scrolling lets long meanings and examples fit; the page 1 layout does not
            // scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // Card header label, referenced by its raw string resource id
                Text(
                    stringResource(2131624008),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.onSurface.copy(0.7f)
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // weight(1f) gives the word all the width left after the badge, which pushes
                    // the level badge to the row's end.
                    Text(
                        w.word,
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.onSurface,
                        modifier = Modifier.weight(1f)
                    )

                    // The level badge is drawn only when the entry has a level; with a null level
                    // the word fills the row alone.
                    w.level?.let {

                        Box(
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(AppTheme.colors.onSurface.copy(0.15f))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {

                            Text(
                                it,
                                style = AppTheme.typography.overline,
                                color = AppTheme.colors.onSurface.copy(0.8f)
                            )

                        }
                    }
                }

                // Pronunciation appears in brackets only when it is non-empty, so "kat" is shown
                // as [kat].
                if (w.pronunciation.isNotEmpty()) {

                    Text(
                        "[${w.pronunciation}]",
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.onSurface.copy(0.6f)
                    )
                }

                Text(
                    w.meaning,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.onSurface
                )

                HorizontalDivider(
                    color = AppTheme.colors.onSurface.copy(0.2f)
                )

                // spacedBy(16.dp) applies on both sides of this 4.dp spacer, so the gap from the
                // divider to the first example comes to 36.dp.
                Spacer(Modifier.height(4.dp))

                // Here the two examples use labeled rows, while page 1 shows the same two strings
                // as bare text.
                LabeledValue("Ornek (Hedef Dil)", w.exampleTarget)

                LabeledValue("Ceviri (Ana Dil)", w.exampleNative)

            }
        }

    }

    when (page) {

        // Every page outside 0..1 lands here, including negative ones, and data must then be a
        // WordItem.
        !in 0..1 -> {
            val item = data as WordItem
            Column(Modifier.padding(16.dp)) {
                Text(
                    item.title,
                    style = LocalAppTypography.current.subtitle
                )

                Text(
                    item.description,
                    style = LocalAppTypography.current.bodySmall
                )

            }
        }

        // Compact variant of page 0, without scrolling, header label, divider or labeled examples.
        1 -> {

            val w = data as WordEntry

            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        w.word,
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.onSurface,
                        modifier = Modifier.weight(1f)
                    )

                    w.level?.let {

                        Box(
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(AppTheme.colors.onSurface.copy(alpha = 0.15f))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {

                            Text(
                                it,
                                style = AppTheme.typography.overline,
                                color = AppTheme.colors.onSurface.copy(alpha = 0.8f)
                            )

                        }
                    }
                }

                if (w.pronunciation.isNotEmpty()) {

                    Text(
                        "[${w.pronunciation}]",
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.onSurface.copy(alpha = 0.6f)
                    )
                }

                Text(
                    w.meaning,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.onSurface
                )

                // The target-language example uses bodyLarge; the native translation below it is
                // smaller and dimmed to 0.85 alpha.
                Text(
                    w.exampleTarget,
                    style = AppTheme.typography.bodyLarge,
                    color = AppTheme.colors.onSurface
                )

                Text(
                    w.exampleNative,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.onSurface.copy(alpha = 0.85f)
                )

            }
        }
    }
}

/** Home's body: the notifications-off banner while posting is not allowed, then the word card. */
@Composable
fun WordCardContent(
    state: HomeUi,
    screenState: ActivityPermissionState,
    context: Context,
    viewModel: HomeViewModel,
    modifier: Modifier
) {
    // fillMaxSize on the caller's modifier makes the body take all the space its parent offers.
    Column(modifier.fillMaxSize()) {
        if (!screenState.isGranted) {
            Card(Modifier.padding(16.dp)) {
                // The value returned by NotificationBellContent is cast to a composable lambda and
                // invoked in place, so the bell content is emitted inside this card.
                @Suppress("UNCHECKED_CAST")
                (NotificationBellContent(DispatchLambda(screenState, 6, context), 0, null) as @Composable () -> Unit)()
            }
        }
        // The word is copied to a local so that the null check below smart-casts it to WordEntry.
        val word = state.word
        // Loading takes priority over any word. Once loading is done, a null word leaves only the
        // banner, if one is showing. The previous and next method references become
        // WordEntryCard's navigation callbacks.
        if (state.loading) CircularProgressIndicator(Modifier.padding(24.dp))
        else if (word != null) WordEntryCard(word, state.currentIndex, state.total, state.todayCount, viewModel::previous, viewModel::next)
    }
}
