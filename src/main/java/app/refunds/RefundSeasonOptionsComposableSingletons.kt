package app.refunds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dividers.DividerBottomPage

/**
 * List item showing the bottom-of-page divider.
 */
val dividerBottomPageItem: @Composable LazyItemScope.() -> Unit = {
    DividerBottomPage()
}
