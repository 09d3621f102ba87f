package io

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import theme.AppTheme

/**
 * The order header's price with the labels that qualify it: labelOne above the price and labelTwo
 * below it, each left out when null or empty.
 */
@Composable
fun ReviewOrderHeaderPrice(price: String, labelOne: String?, labelTwo: String?) {
    val style = AppTheme.typography.subHeader.copy(color = AppTheme.colors.regularText)
    Column(horizontalAlignment = Alignment.End) {
        if (!labelOne.isNullOrEmpty()) {
            BasicText(text = labelOne, style = style)
        }
        BasicText(text = price, style = style.copy(fontWeight = FontWeight.Bold))
        if (!labelTwo.isNullOrEmpty()) {
            BasicText(text = labelTwo, style = style)
        }
    }
}
