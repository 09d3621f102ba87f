package ticketitems

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.AppText
import theme.AppTheme

/** A labelled value of a ticket (e.g. its passengers or ticket type): the label above the value. */
@Composable
fun TicketUpgradedItem(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        AppText(text = label, style = AppTheme.typography.subHeader)
        AppText(text = value)
    }
}
