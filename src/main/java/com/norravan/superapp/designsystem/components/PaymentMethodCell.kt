/*
 * Renders a fixed-height, rounded, bordered tile that the user can select to pick a payment
 * method. It shows the given artwork painter when there is one, and otherwise the method name as
 * centered text. The caller owns the selected flag and must update it from onClick. The flag only
 * changes the border color and the selectable semantics.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import com.norravan.superapp.designsystem.toTextStyle

private const val CELL_HEIGHT_DP = 64
private const val CELL_RADIUS_DP = 8
private const val BORDER_WIDTH_DP = 1
private const val ARTWORK_WIDTH_DP = 150
private const val ARTWORK_HEIGHT_RATIO = 0.9f

@Composable
fun PaymentMethodCell(
    name: String,
    artwork: Painter?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = SuperAppTheme.colors
    // The clip and the border share one shape, so the outline follows the clipped corners exactly.
    val cellShape = RoundedCornerShape(CELL_RADIUS_DP.dp)

    // The caller's modifier comes first, so its constraints apply before fillMaxWidth and the
    // fixed height. The clip comes before selectable, so the press indication is drawn inside the
    // rounded corners.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(CELL_HEIGHT_DP.dp)
                .clip(cellShape)
                .border(
                    width = BORDER_WIDTH_DP.dp,
                    color = if (selected) colors.textFieldFocusBorder else colors.grayLight,
                    shape = cellShape,
                )
                .selectable(selected = selected, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Show the artwork when available, otherwise fall back to the method name.
        if (artwork != null) {
            // Reusing the name as contentDescription lets accessibility services announce the
            // method even though no text is drawn. ContentScale.Fit keeps the whole artwork
            // visible within the given size.
            Image(
                painter = artwork,
                contentDescription = name,
                modifier =
                    Modifier
                        .size(PaymentMethodCellDefaults.artworkWidth, PaymentMethodCellDefaults.artworkHeight),
                contentScale = ContentScale.Fit,
            )
        } else {
            // Long names wrap to at most two lines and then end with an ellipsis. The horizontal
            // padding keeps the text away from the border.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = name,
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TypographyTokens.medium16.toTextStyle(),
            )
        }
    }
}
