/*
 * Segmented buttons for choosing a trip type or a passenger type. Both public composables turn
 * their choices into label strings and a selected index for the shared segments() row. They map
 * the clicked index back to the chosen value for the caller, who holds the selection.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.plan.editjourney.PassengerType
import app.plan.editjourney.TripType
import theme.AppTheme

/** The ticket types on offer and the one chosen. */
class TicketTypeSelector(val types: List<TripType>, val selected: TripType) {
    /**
     * Compares with equals, so any type equal to selected counts as chosen.
     */
    fun isSelected(type: TripType): Boolean = type == selected
}

/** One button per ticket type of [selector], the chosen one filled; a click on another selects it. */
@Composable
fun AppTicketTypes(
    selector: TicketTypeSelector,
    onSelect: (TripType) -> Unit
) {
    // If selected is not among types, indexOf gives -1 and no segment is filled.
    segments(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.baseHorizontalPadding, vertical = 8.dp),
        labels = selector.types.map { stringResource(it.title) },
        selectedIndex = selector.types.indexOf(selector.selected),
        onSelect = { onSelect(selector.types[it]) }
    )
}

/** The adult / child choice of a season ticket. */
@Composable
fun PassengerTypeSwitch(
    modifier: Modifier = Modifier,
    selected: PassengerType,
    onSelect: (PassengerType) -> Unit
) {
    // Every PassengerType value is offered, in declaration order.
    val types = PassengerType.values().toList()
    segments(
        modifier = modifier,
        labels = types.map { stringResource(it.title) },
        selectedIndex = types.indexOf(selected),
        onSelect = { onSelect(types[it]) }
    )
}

@Composable
private fun segments(modifier: Modifier, labels: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each label gets an equal share of the width through weight(1f); its index is what
        // onSelect receives.
        labels.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            val shape = RoundedCornerShape(8.dp)
            // selectable with Role.Tab exposes the chosen state to accessibility services.
            // Clicking the segment already chosen still calls onSelect with its index.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 40.dp)
                    .background(if (selected) AppTheme.colors.primary else AppTheme.colors.background, shape)
                    .border(1.dp, AppTheme.colors.primary, shape)
                    .selectable(selected = selected, role = Role.Tab, onClick = { onSelect(index) })
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text switches to textOnPrimary over the filled segment and stays on one
                // line, so a long label is clipped rather than making the row taller.
                BasicText(
                    text = label,
                    style = AppTheme.typography.body.copy(
                        color = if (selected) AppTheme.colors.textOnPrimary else AppTheme.colors.primary,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 1
                )
            }
        }
    }
}
