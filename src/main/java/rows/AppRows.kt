/*
 * Compose rows for settings-style lists. AppActionRow and AppToggleRow each build a full-width row
 * at least 56 dp tall, padded by the theme's horizontal padding, with a title that takes the space
 * left over. Each can draw RowDivider beneath itself. RowStyle decides whether AppActionRow's
 * click sits on the whole row or only on its action text, and it always sits on exactly one of the
 * two. AppToggleRow draws its own switch from two boxes and flips on a click anywhere in the row.
 * Colours, type and padding all come from AppTheme.
 */
package rows

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** How a row takes its click: the whole row (DEFAULT) or only its action text (ACTION). */
enum class RowStyle {
    DEFAULT,
    ACTION,
}

/** The line under a row. */
@Composable
fun RowDivider() {
    // Inset at the start by the same padding as the row text, so the line starts under the text
    // and runs to the edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.dimens.baseHorizontalPadding)
            .height(1.dp)
            .background(AppTheme.colors.divider)
    )
}

/**
 * A row with a [title] (one line unless [wrapTitle]), an optional leading icon and an action text
 * at its end in [actionColor]. A DEFAULT row is clicked as a whole, an ACTION row only on its action.
 */
@Composable
fun AppActionRow(
    title: String?,
    actionText: String,
    modifier: Modifier = Modifier,
    style: RowStyle = RowStyle.DEFAULT,
    showDivider: Boolean = false,
    actionColor: Color = AppTheme.colors.textSecondary,
    wrapTitle: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = AppTheme.colors.iconPrimary,
    onClick: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Only a DEFAULT row makes the whole row clickable; an ACTION row gets the plain Modifier
        // here.
        val rowModifier = if (style == RowStyle.DEFAULT) {
            Modifier.clickable(role = Role.Button, onClick = onClick)
        } else {
            Modifier
        }
        Row(
            modifier = rowModifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = AppTheme.dimens.baseHorizontalPadding, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (iconRes != null) {
                // A null contentDescription leaves the icon out of accessibility, since the title
                // already names the row.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(width = 36.dp, height = 24.dp),
                    colorFilter = ColorFilter.tint(iconTint)
                )
                // The gap only exists with an icon, so a row without one starts its title at the
                // padding.
                Spacer(modifier = Modifier.width(12.dp))
            }
            // A null title draws empty text; weight 1f gives the title all free width, which
            // pushes the action text to the end.
            BasicText(
                text = title.orEmpty(),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                maxLines = if (wrapTitle) Int.MAX_VALUE else 1,
                overflow = if (wrapTitle) TextOverflow.Clip else TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Padding after clickable lies inside the touch area, so the tap target is the action
            // text plus 8 dp on every side.
            val actionModifier = if (style == RowStyle.ACTION) {
                Modifier.clickable(role = Role.Button, onClick = onClick).padding(8.dp)
            } else {
                Modifier
            }
            BasicText(
                text = actionText,
                modifier = actionModifier,
                style = AppTheme.typography.body.copy(color = actionColor)
            )
        }
        // The divider sits below the Row and inside the Column, so it is not part of the click
        // area.
        if (showDivider) RowDivider()
    }
}

/** A row with a [title] and a switch showing [checked]; a click anywhere on it flips the switch. */
@Composable
fun AppToggleRow(
    title: String,
    checked: Boolean,
    showDivider: Boolean = false,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // toggleable hands onCheckedChange the opposite of checked, and the Switch role has
        // accessibility announce the on or off state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
                .heightIn(min = 56.dp)
                .padding(horizontal = AppTheme.dimens.baseHorizontalPadding, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The 44 by 24 dp track has corners of 12 dp, half its height, so it is a pill,
            // coloured primary when on and disabled when off.
            Box(
                modifier = Modifier
                    .size(width = 44.dp, height = 24.dp)
                    .background(
                        if (checked) AppTheme.colors.primary else AppTheme.colors.disabled,
                        RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // Example: the 20 dp thumb sits at 2 dp when off and at 22 dp when on, ending at
                // 42 dp and leaving the same 2 dp margin at the right of the 44 dp track.
                Box(
                    modifier = Modifier
                        .offset(x = if (checked) 22.dp else 2.dp)
                        .size(20.dp)
                        .background(AppTheme.colors.background, CircleShape)
                )
            }
        }
        if (showDivider) RowDivider()
    }
}
