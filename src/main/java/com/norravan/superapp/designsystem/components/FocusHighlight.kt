/*
 * Scrolls a lazy list to a focused item, marks its key as highlighted for a fixed time, then
 * clears the mark and reports the key to the caller. The returned key can drive FocusHighlightBox,
 * which fades a row's background to the brand tint and back, or switches it instantly when motion
 * is reduced.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.brandSoft
import kotlinx.coroutines.delay

/**
 * Highlight duration in milliseconds before the key is cleared and the end callback runs.
 */
private const val FOCUS_HIGHLIGHT_MS = 2_000L

@Composable
fun <K> rememberFocusedItemHighlight(
    listState: LazyListState,
    focusKey: K?,
    index: Int?,
    onHighlightEnd: (K) -> Unit,
): K? {
    val highlighted = remember { mutableStateOf<K?>(null) }
    val currentIndex by rememberUpdatedState(index)
    val currentOnHighlightEnd by rememberUpdatedState(onHighlightEnd)

    // Keyed on whether index is null, so the effect starts once the index becomes known (null then
    // 5). A change from 5 to 6 does not restart it, and the latest value is read through
    // currentIndex.
    LaunchedEffect(focusKey, index != null) {
        // With no focus key or no index, nothing scrolls and the highlight stays null.
        val key = focusKey ?: return@LaunchedEffect
        val target = currentIndex ?: return@LaunchedEffect
        listState.scrollToItem(target)
        highlighted.value = key
        try {
            delay(FOCUS_HIGHLIGHT_MS)
        } finally {
            // Runs on cancellation too, such as a new focusKey or leaving composition, so a stale
            // key is never left highlighted.
            highlighted.value = null
        }
        // Only reached when the highlight ran its full duration (not on cancellation).
        currentOnHighlightEnd(key)
    }

    return highlighted.value
}

@Composable
fun FocusHighlightBox(
    highlighted: Boolean,
    reduceMotion: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val fill by
        animateColorAsState(
            targetValue = if (highlighted) SuperAppTheme.brandSoft else Color.Transparent,
            animationSpec = if (reduceMotion) snap() else spring(),
            label = "focus-highlight",
        )
    Box(
        modifier = modifier.fillMaxWidth().background(fill),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
