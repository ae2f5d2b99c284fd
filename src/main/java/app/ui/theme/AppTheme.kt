/*
 * Groups seven text styles from Material's default type scale. They are exposed through a static
 * composition local, and AppTheme gives composables access to them and to the current Material
 * color scheme.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The text styles the word cards use, taken from Material's type scale. */
class AppTypography(
    val caption: TextStyle, val title: TextStyle, val overline: TextStyle, val subtitle: TextStyle,
    val body: TextStyle, val bodyLarge: TextStyle, val bodySmall: TextStyle,
)

/**
 * The default is built from a fresh Material Typography, not the one set on MaterialTheme, so a
 * custom theme must provide LocalAppTypography to change these styles.
 */
val LocalAppTypography = staticCompositionLocalOf {
    Typography().run { AppTypography(labelMedium, headlineMedium, labelSmall, titleMedium, bodyMedium, bodyLarge, bodySmall) }
}

object AppTheme {
    val typography: AppTypography @Composable get() = LocalAppTypography.current
    val colors @Composable get() = MaterialTheme.colorScheme
}
