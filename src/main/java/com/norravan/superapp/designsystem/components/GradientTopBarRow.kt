package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The 64dp header row below the status bar: an optional [leading] slot, the [start] slot, the
 * [center] content and an optional [end] slot. It has no background; the caller paints the gradient.
 */
@Composable
fun GradientTopBarRow(
    leading: (@Composable () -> Unit)?,
    start: @Composable () -> Unit,
    end: (@Composable () -> Unit)?,
    center: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(64.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading?.invoke()
        start()
        center()
        end?.invoke()
    }
}
