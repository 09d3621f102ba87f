/*
 * Compose rows: a counter, a date row and a promotion code field. Each is a full-width, padded row
 * above a RowDivider, drawn with AppTheme's typography and colours. None keeps state of its own.
 * Every value arrives as a parameter and each change goes back through a callback, so the caller
 * must pass the new value back in for the row to update.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.firsthulltrains.R
import rows.RowDivider
import theme.AppTheme

/** The fewest and most a counter shows. */
private const val COUNTER_MIN = 0
/**
 * The bounds only switch the buttons off; a count passed in outside 0..9 is still shown as given.
 */
private const val COUNTER_MAX = 9

/**
 * A row with a [title], minus and plus buttons and the [count] between them. The buttons step the
 * count by one within 0..9 and do nothing when not [enabled].
 */
@Composable
fun AppCounter(
    title: String,
    count: Int,
    enabled: Boolean = true,
    onCountChange: (Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = AppTheme.dimens.baseHorizontalPadding, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
            )
            // Minus is enabled only above the minimum. At count 0 it is off; at count 1 a click
            // sends 0.
            counterButton("\u2212", enabled && count > COUNTER_MIN) { onCountChange(count - 1) }
            BasicText(
                text = count.toString(),
                modifier = Modifier.width(40.dp),
                style = AppTheme.typography.subHeader.copy(
                    color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            )
            // Plus stops at the maximum. At 9 it is off; at 8 a click sends 9. The caller decides
            // whether to apply the new count.
            counterButton("+", enabled && count < COUNTER_MAX) { onCountChange(count + 1) }
        }
        RowDivider()
    }
}

@Composable
private fun counterButton(sign: String, enabled: Boolean, onClick: () -> Unit) {
    // One colour serves both the circle border and the sign, so a disabled button greys out as a
    // whole.
    val color = if (enabled) AppTheme.colors.primary else AppTheme.colors.disabled
    // clickable(enabled = false) ignores taps, so a disabled button cannot send a count past its
    // bound.
    Box(
        modifier = Modifier
            .size(36.dp)
            .border(1.dp, color, CircleShape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        BasicText(text = sign, style = AppTheme.typography.subHeader.copy(color = color))
    }
}

/**
 * A clickable row showing a date [text] in [color], with "Change" at its end once the date
 * [isSet], else "Select".
 */
@Composable
fun AppExpiryRow(
    text: String,
    isSet: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The clickable modifier comes before the padding, so the whole padded row, at least 56dp
        // tall, takes the tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(role = Role.Button, onClick = onClick)
                .heightIn(min = 56.dp)
                .padding(horizontal = AppTheme.dimens.baseHorizontalPadding, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(text = text, modifier = Modifier.weight(1f), style = AppTheme.typography.body.copy(color = color))
            Spacer(modifier = Modifier.width(8.dp))
            // The action text only says whether a date is set; the tap itself is handled by the
            // row.
            BasicText(
                text = stringResource(if (isSet) R.string.h6_action_change else R.string.h6_action_select),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary)
            )
        }
        RowDivider()
    }
}

/**
 * The promotion code entry: a text field holding [value] and an action at its end. While
 * [locked] (the code being entered) the field edits the text and the action "Apply" ends the entry
 * with onToggle(false); otherwise the field is read-only and "Edit" reopens it with onToggle(true).
 */
@Composable
fun AppPromoField(
    value: String,
    locked: Boolean,
    onToggle: (Boolean) -> Unit,
    onValueChange: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.baseHorizontalPadding, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val shape = RoundedCornerShape(4.dp)
            // The border is primary while the code is being entered and the divider colour
            // otherwise.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, if (locked) AppTheme.colors.primary else AppTheme.colors.divider, shape)
                    .background(AppTheme.colors.background, shape)
                    .padding(horizontal = 12.dp, vertical = 12.dp)
            ) {
                // Box stacks its children, so while the value is empty the hint sits under the
                // empty text field as a placeholder. It goes away once a character is typed.
                if (value.isEmpty()) {
                    BasicText(
                        text = stringResource(R.string.h6_promo_hint),
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary)
                    )
                }
                // Because enabled is tied to locked, the field takes input only during entry;
                // otherwise it shows the value read-only.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = locked,
                    singleLine = true,
                    textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // A tap flips the state: while locked it sends onToggle(false) to apply, otherwise
            // onToggle(true) to edit again. The caller must change locked for the label, border
            // and field to follow.
            BasicText(
                text = stringResource(if (locked) R.string.h6_action_apply else R.string.h6_action_edit),
                modifier = Modifier
                    .clickable(role = Role.Button) { onToggle(!locked) }
                    .padding(8.dp),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary)
            )
        }
        RowDivider()
    }
}
