package button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** Whether a button takes clicks. */
enum class ButtonState {
    DEFAULT,
    DISABLED,
}

/** The space around a full-width button at the foot of a screen. */
fun Modifier.buttonPadding(): Modifier = fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)

/** The app's main button: [text] on the brand colour; greyed out and not clickable when [state] is DISABLED. */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.DEFAULT,
    onClick: () -> Unit
) {
    val enabled = state != ButtonState.DISABLED
    Box(
        modifier = modifier
            .heightIn(min = 48.dp)
            .background(if (enabled) AppTheme.colors.primary else AppTheme.colors.disabled, RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        BasicText(text = text, style = AppTheme.typography.button.copy(color = AppTheme.colors.textOnPrimary))
    }
}
