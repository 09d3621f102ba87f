package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** The default vertical gap between blocks of a page. */
@Composable
fun GutterSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(AppTheme.dimens.gutterDefault))
}
