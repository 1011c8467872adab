package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravan.superapp.designsystem.tokens.TextStyleToken

/**
 * At 1f every size passes through unchanged; at 1.5f, 16.mockDp would become 24.dp.
 */
const val MOCK_SCALE = 1f

/**
 * Mock-era literal dp scaled by [MOCK_SCALE]
 * (see [mockStyle] for the matching text-size dial).
 */
val Int.mockDp: Dp
    get() = (this * MOCK_SCALE).dp

/**
 * Mock-era [TextStyleToken] resolved with its size scaled by [MOCK_SCALE].
 */
val TextStyleToken.mockStyle: TextStyle
    /**
     * Only fontSize is scaled; lineHeight and letterSpacing keep their token values.
     */
    @Composable get() = toTextStyle().copy(fontSize = (sizeSp * MOCK_SCALE).sp)
