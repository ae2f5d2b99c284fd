// RowColumnParentData is internal to the foundation layout module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obdafen.linguaerbay.data.model.WordEntry
import java.math.RoundingMode
import kotlin.math.abs
import ui.common.rememberHomeScreenState
import ui.home.HomeViewModel
import ui.home.WordCardContent

/**
 * Shows a small caption above a larger value inside a rounded panel, with all colors taken from
 * the theme's onPrimaryContainer color.
 */
@Composable
fun LabeledValue(
    label: String,
    value: String
) {
    // The one color drives three alphas: 0.08 for the panel fill, 0.7 for the label and full
    // strength for the value, so the block stays readable on a primaryContainer surface such as
    // the card in WordEntryContent.
    val color = MaterialTheme.colorScheme.onPrimaryContainer
    // Modifier order matters here: clip comes before background so the tint gets rounded corners,
    // and padding comes after background so the 12dp inset sits inside the tinted area rather than
    // outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color.copy(alpha = 0.08f))
            .padding(12.dp)
    ) {
        Text(
            text = label,
            color = color.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = value,
            color = color,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Lays out a full-size page with a header row, the entry card and two action buttons. The caller
 * supplies index, total, number and both click callbacks.
 */
@Composable
fun WordEntryCard(
    entry: WordEntry,
    index: Int,
    total: Int,
    number: Int,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f makes this column take all the width the counter text leaves, which pushes
            // the counter to the far end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(2131624004),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
                // number is passed as the format argument of the string resource.
                Text(
                    text = stringResource(2131624007, number),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
            // index is zero-based but shown one-based, so index 0 with total 5 reads "1/5".
            Text(
                text = "${index + 1}/$total",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )
        }

        // Weight 1f gives the card all the vertical space between the header row and the button
        // row, so the buttons stay at the bottom.
        WordEntryContent(
            entry = entry,
            modifier = Modifier.weight(1f)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The two buttons share the row width 1:2 after the 12dp gap, so the second button
            // gets two thirds of the remaining width.
            OutlinedButton(
                onClick = onFirstAction,
                modifier = Modifier.weight(1f).heightIn(min = 52.dp),
                shape = RoundedCornerShape(26.dp)
            ) {
                Text(stringResource(2131624005))
            }
            Button(
                onClick = onSecondAction,
                modifier = Modifier.weight(2f).heightIn(min = 52.dp),
                shape = RoundedCornerShape(26.dp)
            ) {
                Text(stringResource(2131624006))
            }
        }
    }
}

/**
 * Reads the view model's state flow and passes it, along with remembered screen state and the
 * current context, to WordCardContent under a top bar with two icon buttons.
 */
@Composable
fun HomeScreen(
    onOpenHistory: () -> Unit,
    onOpenSettings: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // collectAsState makes the screen recompose each time the view model's state flow emits a new
    // value.
    val state by viewModel.state.collectAsState()
    val screenState = rememberHomeScreenState()
    val context = LocalContext.current
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().statusBarsPadding(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = onOpenHistory) { Icon(Icons.AutoMirrored.Filled.List, contentDescription = "Geçmiş") }
                IconButton(onClick = onOpenSettings) { Icon(Icons.Filled.Settings, contentDescription = "Ayarlar") }
            }
        }
    ) { innerPadding ->
        WordCardContent(
            state = state,
            screenState = screenState,
            context = context,
            viewModel = viewModel,
            modifier = Modifier.padding(innerPadding)
        )
    }
}


@Composable
fun WordEntryContent(
    entry: WordEntry,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        WordCardContent(0, entry)
    }
}

/**
 * Checks key before value, so when both are null the exception reports the key.
 */
fun checkEntryNotNull(key: Any?, value: Any?) {
    if (key == null) {
        throw NullPointerException("null key in entry: null=$value")
    }
    if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

/**
 * Zero passes; only values below zero throw.
 */
fun checkNonnegative(value: Int, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

// Integer division of dividend by divisor, rounded according to the given mode.
fun divide(dividend: Int, divisor: Int, mode: RoundingMode): Int {
    // Kotlin Int division truncates toward zero, so the quotient below is already the DOWN result.
    // A nonzero remainder decides whether to move one step away from zero.
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    val quotient = dividend / divisor
    // The remainder has the dividend's sign, for example -7 / 2 gives quotient -3 and remainder
    // -1.
    val remainder = dividend - divisor * quotient
    if (remainder == 0) {
        return quotient
    }
    // -1 when the exact result is negative, 1 otherwise
    val signum = ((dividend xor divisor) shr 31) or 1
    val increment = when (mode) {
        // Past the early return the remainder is nonzero, so this branch throws whenever it is
        // reached.
        RoundingMode.UNNECESSARY -> {
            if (remainder != 0) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        // Example: divide(-7, 2, FLOOR) has quotient -3 and signum -1, so increment is true and
        // the result is -4.
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = abs(remainder)
            // Positive when the remainder is more than half the divisor, zero at exactly half.
            // Example: divide(7, 2, HALF_EVEN) gives absRemainder 1 and 1 - (2 - 1) = 0, a tie.
            // The quotient 3 is odd, so the result rounds to 4.
            val halfComparison = absRemainder - (abs(divisor) - absRemainder)
            if (halfComparison == 0) {
                mode == RoundingMode.HALF_UP ||
                    (mode == RoundingMode.HALF_EVEN && (quotient and 1) != 0)
            } else {
                halfComparison > 0
            }
        }
        else -> throw AssertionError()
    }
    // Adding signum moves the truncated quotient one step away from zero.
    return if (increment) quotient + signum else quotient
}

/**
 * Two nulls compare equal through ===, and null against a non-null value is false without calling
 * equals.
 */
fun equal(first: Any?, second: Any?): Boolean {
    return first === second || (first != null && first == second)
}

fun rowColumnParentDataOf(measurable: IntrinsicMeasurable): RowColumnParentData? {
    // The safe cast yields null when parentData is null or of another type.
    return measurable.parentData as? RowColumnParentData
}

/**
 * A missing parent data is treated as weight 0.
 */
fun weightOf(data: RowColumnParentData?): Float {
    return data?.weight ?: 0f
}

// Base-2 logarithm of a positive value, rounded according to the given mode.
fun log2(value: Int, mode: RoundingMode): Int {
    // Zero and negatives are rejected before any mode is handled.
    if (value <= 0) {
        throw IllegalArgumentException("x ($value) must be > 0")
    }
    when (mode) {
        RoundingMode.UNNECESSARY -> {
            // The test passes only for powers of two, which have a single set bit.
            if (!(value > 0 && (value and (value - 1)) == 0)) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }
        // Falls through to the floor formula at the end.
        RoundingMode.DOWN, RoundingMode.FLOOR -> {
        }
        RoundingMode.UP, RoundingMode.CEILING -> {
            // Example: value 5 has numberOfLeadingZeros(4) = 29, giving 3. Value 8 also gives 3,
            // because value - 1 keeps exact powers of two from rounding up.
            return 32 - Integer.numberOfLeadingZeros(value - 1)
        }
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val leadingZeros = Integer.numberOfLeadingZeros(value)
            // Rounds up when value lies above the square-root-of-two midpoint of its power-of-two range
            val difference = (-1257966797 ushr leadingZeros) - value
            // Shifting difference right unsigned by 31 adds 1 exactly when difference is negative,
            // that is when value exceeds the shifted threshold.
            return 31 - leadingZeros + (difference.inv().inv() ushr 31)
        }
        else -> throw AssertionError()
    }
    // Index of the highest set bit, for example value 5 has 29 leading zeros and gives 2.
    return 31 - Integer.numberOfLeadingZeros(value)
}
