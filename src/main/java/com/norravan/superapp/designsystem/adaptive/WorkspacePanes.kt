package com.norravan.superapp.designsystem.adaptive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.components.HeaderIconButton
import com.norravan.superapp.designsystem.components.UnreadBadge
import com.norravan.superapp.designsystem.elementBrand
import com.norravan.superapp.designsystem.elementSub
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import kotlin.math.roundToInt

internal object WorkspacePanes {
    /** Center pane minimum width in dp. */
    const val CENTER_MIN = 400

    /** Center-pane minimum beside the list on MEDIUM. */
    const val CENTER_MIN_MEDIUM = 320

    /** List pane bounds on EXPANDED. */
    val listExpanded = WorkspacePaneSpec(280, 240, 400)

    /** List pane bounds on the other layouts. */
    val listMedium = WorkspacePaneSpec(280, 240, 360)

    /** Context pane bounds. */
    val context = WorkspacePaneSpec(320, 300, 460)

    /** Context pane bounds with [UNBOUNDED_PANE_MAX] as the upper limit. */
    val contextUnbounded = WorkspacePaneSpec(320, 300, UNBOUNDED_PANE_MAX)

    /**
     * Maximum of contextUnbounded; it must stay at least that spec's 300 minimum, or clamp throws.
     */
    const val UNBOUNDED_PANE_MAX = 8192

    /** Width of a collapsed pane's strip in dp. */
    const val CONTEXT_STRIP = 56
    const val PANE_STRIP = 56
    const val SIDE_SHEET = 360

    /** Drawn width of a splitter in dp. */
    const val SPLITTER = 1

    /** Touch width of a splitter in dp. */
    const val SPLITTER_HIT = 8

    /**
     * Every layout except Expanded, Medium included, uses the 360 list maximum.
     */
    fun listSpec(layout: WindowLayout): WorkspacePaneSpec =
        if (layout == WindowLayout.Expanded) listExpanded else listMedium

    /**
     * Only Medium relaxes the centre to 320 beside the list; other layouts keep 400.
     */
    fun centerMinBesideList(layout: WindowLayout): Int =
        if (layout == WindowLayout.Medium) CENTER_MIN_MEDIUM else CENTER_MIN
}

private const val STRIP_ICON_DP = 24

// Quarter turn, counterclockwise: a pane strip's title reads bottom-to-top.
private const val SIDEWAYS_ROTATION = -90f

// Shadow elevation of OverlayPanel.
private const val OVERLAY_ELEVATION_DP = 8

// Width of the splitter's highlight while hovered or dragged.
private const val SPLITTER_ACTIVE_DP = 2

/**
 * The collapsed form of a pane: a narrow full-height rail whose whole surface expands the pane.
 */
@Composable
public fun PaneStrip(
    icon: ImageVector,
    label: String,
    expandIcon: ImageVector,
    expandDescription: String,
    badge: Int,
    onExpand: () -> Unit,
    modifier: Modifier = Modifier,
    extra: (@Composable () -> Unit)? = null,
    tooltip: @Composable (description: String, content: @Composable () -> Unit) -> Unit = { _, content -> content() },
) {
    // The whole rail is one button, so the strip needs no precise tap target.
    Column(
        modifier = modifier
            .width(WorkspacePanes.PANE_STRIP.dp)
            .fillMaxHeight()
            .background(SuperAppTheme.colors.background)
            .clickable(
                onClick = onExpand,
                role = Role.Button,
                onClickLabel = expandDescription,
            )
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon button triggers the same action as the rail, just on a smaller target.
        tooltip(expandDescription) {
            HeaderIconButton(
                expandIcon,
                expandDescription,
                onExpand,
            )
        }
        extra?.invoke()
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(STRIP_ICON_DP.dp),
                tint = SuperAppTheme.elementSub,
            )
            UnreadBadge(badge, Modifier.align(Alignment.TopEnd))
        }
        Text(
            text = label,
            modifier = Modifier.sideways(),
            color = SuperAppTheme.colors.textSecondary,
            style = TypographyTokens.ds14Medium.toTextStyle(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** Lays the content out rotated a quarter turn counterclockwise, with its width and height swapped. */
public fun Modifier.sideways(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(
        Constraints(maxWidth = constraints.maxHeight, maxHeight = constraints.maxWidth),
    )
    layout(placeable.height, placeable.width) {
        // The layer rotates about its own centre, so the offset moves that centre onto the centre
        // of the swapped box. For text measured 120x20, the layout is 20x120 and the text is
        // placed at (-50, 50). Its centre (10, 60) is then the middle of the 20x120 box.
        placeable.placeWithLayer(
            x = (placeable.height - placeable.width) / 2,
            y = (placeable.width - placeable.height) / 2,
        ) { rotationZ = SIDEWAYS_ROTATION }
    }
}

/** Interpolates a pane's total width from a strip's 56dp up to its open [openWidth], at [fraction]. */
public fun lerpPaneWidth(openWidth: Int, fraction: Float): Int =
    (WorkspacePanes.PANE_STRIP + (openWidth - WorkspacePanes.PANE_STRIP) * fraction).roundToInt()

/**
 * A workspace column that cross-fades between a full [open] pane and a slim [strip], driven by one [fraction]:
 * the open pane is mounted while [fraction] > 0, the strip while [fraction] < 1 at opacity `1 - fraction`.
 *
 * [openWidth] is the open pane's own dp, or null for "fill the column". [alignEnd] pins a fixed-width [open]
 * pane and the strip to this column's trailing edge instead of its leading edge.
 */
@Composable
public fun CollapsiblePane(
    fraction: Float,
    openWidth: Int?,
    alignEnd: Boolean,
    modifier: Modifier = Modifier,
    open: @Composable () -> Unit,
    strip: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxHeight().clipToBounds()) {
        // Strictly between 0 and 1 both the open pane and the strip are mounted. At 0 only the
        // strip is mounted, and at 1 only the open pane.
        if (fraction > 0f) {
            // Unbounded wrapContentWidth keeps the open pane at openWidth even while this column
            // is narrower mid-animation. The overflow is cut by clipToBounds on the outer box.
            val openModifier = when {
                openWidth == null -> Modifier.fillMaxSize()
                else -> Modifier
                    .fillMaxHeight()
                    .wrapContentWidth(
                        align = if (alignEnd) Alignment.End else Alignment.Start,
                        unbounded = true,
                    )
                    .width(openWidth.dp)
            }
            // The open pane's box takes openModifier on its own, not the caller's modifier.
            Box(modifier = openModifier) { open() }
        }
        if (fraction < 1f) {
            Box(
                modifier = Modifier
                    .align(if (alignEnd) Alignment.CenterEnd else Alignment.CenterStart)
                    .fillMaxHeight()
                    .alpha(1f - fraction),
            ) { strip() }
        }
    }
}

/** A pane that floats over the workspace at its own width instead of occupying a column. */
@Composable
public fun OverlayPanel(
    width: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .width(width.dp)
            .fillMaxHeight()
            .shadow(OVERLAY_ELEVATION_DP.dp)
            .background(SuperAppTheme.colors.background),
    ) { content() }
}

/** A 1dp full-height vertical divider between panes. */
@Composable
public fun PaneDivider() {
    Box(
        modifier = Modifier
            .width(WorkspacePanes.SPLITTER.dp)
            .fillMaxHeight()
            .background(SuperAppTheme.colors.divider),
    )
}

/**
 * A draggable vertical splitter at [x] that reports whole-dp width changes of [currentWidth] through
 * [onWidth]; a double tap calls [onReset]. [inverted] flips the drag direction.
 */
@Composable
public fun PaneSplitter(
    x: Dp,
    currentWidth: Int,
    description: String,
    onWidth: (Int) -> Unit,
    onReset: () -> Unit,
    inverted: Boolean = false,
    onDragStopped: () -> Unit = {},
) {
    val density = LocalDensity.current
    // The drag lambda and pointerInput(Unit) are not restarted on recomposition, so they read the
    // callbacks and width through these updated states.
    val latestWidth by rememberUpdatedState(currentWidth)
    val latestOnWidth by rememberUpdatedState(onWidth)
    val latestOnReset by rememberUpdatedState(onReset)
    val latestOnDragStopped by rememberUpdatedState(onDragStopped)
    // Drag distance in dp not yet reported as a whole-dp width change.
    var pending by remember { mutableStateOf(0f) }
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val dragged by interaction.collectIsDraggedAsState()
    // Drag deltas arrive in pixels but widths are whole dp, so the dp remainder is carried between
    // deltas. For example, 0.6dp then 0.7dp gives 1.3dp, so 1 is reported and 0.3 is kept. toInt
    // truncates toward zero, so a leftover of -0.3dp stays pending in the same way.
    val dragState = rememberDraggableState { deltaPx ->
        pending += with(density) { deltaPx.toDp() }.value
        val whole = pending.toInt()
        if (whole != 0) {
            pending -= whole
            // Each step adds to the latest currentWidth rather than a running total. If the caller
            // does not apply a reported width, the next report builds on the unchanged width
            // again.
            latestOnWidth(latestWidth + if (inverted) -whole else whole)
        }
    }
    Box(
        modifier = Modifier
            // Centres the 8dp grab area on a 1dp divider at x.
            .offset(x = x + (WorkspacePanes.SPLITTER.dp - WorkspacePanes.SPLITTER_HIT.dp) / 2)
            .width(WorkspacePanes.SPLITTER_HIT.dp)
            .fillMaxHeight()
            .semantics { contentDescription = description }
            .pointerHoverIcon(workspaceResizePointerIcon)
            .hoverable(interaction)
            .pointerInput(Unit) {
                // Double-tap detection is keyed on Unit and never restarts, so it reads onReset
                // through latestOnReset.
                detectTapGestures(onDoubleTap = { latestOnReset() })
            }
            .draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
                interactionSource = interaction,
                onDragStopped = {
                    pending = 0f
                    latestOnDragStopped()
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Hover and drag share one interaction source, so the highlight stays while a drag
        // continues past the grab area.
        if (hovered || dragged) {
            Box(
                modifier = Modifier
                    .width(SPLITTER_ACTIVE_DP.dp)
                    .fillMaxHeight()
                    .background(SuperAppTheme.elementBrand),
            )
        }
    }
}
