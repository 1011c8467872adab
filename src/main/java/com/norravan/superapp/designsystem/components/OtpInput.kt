/*
 * Renders a row of 4–6 code cells on top of a transparent BasicTextField that holds focus and
 * keyboard input. Each edit is filtered to digits and cut to the cell count, then sent to the
 * caller through onValueChange. When the code is full, the keyboard is hidden and onComplete is
 * called. The cells are redrawn from the caller's value, and the active cell sits at index
 * digits.length. When isError turns true, an effect gives haptic feedback, shakes the row, waits,
 * clears the value through the caller and requests focus again.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.rememberReduceMotion
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The length parameter is clamped to this range, so 3 gives 4 cells and 8 gives 6.
 */
private const val DS_OTP_MIN_LENGTH = 4
private const val DS_OTP_MAX_LENGTH = 6

private const val DS_OTP_CELL_DP = 56
private const val DS_OTP_CELL_GAP_DP = 20

private const val DS_OTP_BORDER_DP = 1
/**
 * From 5 cells on, the narrow sizes apply: 6 cells take 6·44 + 5·8 = 304 dp instead of 6·56 + 5·20
 * = 436 dp.
 */
private const val DS_OTP_COMPACT_FROM_LENGTH = 5
private const val DS_OTP_COMPACT_CELL_WIDTH_DP = 44
private const val DS_OTP_COMPACT_CELL_GAP_DP = 8

private const val DS_OTP_CELL_V_PADDING_DP = 8
private const val DS_OTP_ACTIVE_BORDER_DP = 2

private const val SHAKE_OFFSET_DP = 4
/**
 * Three cycles of two 50 ms steps plus a 50 ms return make 350 ms of shake before the 700 ms wait.
 * That puts the clear at about 1050 ms, or 700 ms when reduceMotion is on.
 */
private const val SHAKE_STEP_MS = 50
private const val AUTO_CLEAR_DELAY_MS = 700L
private const val SHAKE_CYCLES = 3

private const val OTP_ERROR_MESSAGE = "Неверный код"

private const val DS_OTP_CELLS_TEST_TAG = "ds_otp_cells"

/**
 * Ряд из 4–6 ячеек для ввода кода (OTP).
 * Невидимое [BasicTextField] принимает только цифры, ячейки отображают «заливку».
 */
@Composable
fun OtpInput(
	value: String,
	onValueChange: (String) -> Unit,
	modifier: Modifier = Modifier,
	length: Int = DS_OTP_MIN_LENGTH,
	enabled: Boolean = true,
	isError: Boolean = false,
	autoFocus: Boolean = true,
	/** Если задан — активная ячейка рисуется по этому флагу;
	 * иначе выводится из реального фокуса [BasicTextField]. */
	isFocused: Boolean? = null,
	onComplete: ((String) -> Unit)? = null,
) {
	val cellsCount = length.coerceIn(DS_OTP_MIN_LENGTH, DS_OTP_MAX_LENGTH)
	val isCompact = cellsCount >= DS_OTP_COMPACT_FROM_LENGTH
	val cellWidth = if (isCompact) DS_OTP_COMPACT_CELL_WIDTH_DP else DS_OTP_CELL_DP
	val cellGap = if (isCompact) DS_OTP_COMPACT_CELL_GAP_DP else DS_OTP_CELL_GAP_DP
	// Only the first cellsCount characters of value are shown. They are not filtered here, so a
	// non-digit passed in by the caller still shows in a cell.
	val digits = value.take(cellsCount)

	val focusRequester = remember { FocusRequester() }
	var isFieldFocused by remember { mutableStateOf(false) }
	// A non-null isFocused overrides the field's real focus when choosing the active cell.
	val effectiveFocused = isFocused ?: isFieldFocused
	val shakeX = remember { Animatable(0f) }
	val haptic = LocalHapticFeedback.current
	// rememberUpdatedState lets the running error effect read the current reduceMotion without
	// restarting the effect when it changes.
	val reduceMotion by rememberUpdatedState(rememberReduceMotion())
	val keyboardController = LocalSoftwareKeyboardController.current

	// Запрашивает фокус, когда включены autoFocus и enabled.
	LaunchedEffect(autoFocus, enabled) {
		if (autoFocus && enabled) {
			focusRequester.requestFocus()
		}
	}
	// Тряска идёт короткой последовательностью, потом код очищается с небольшой
	// задержкой.
	//
	// try/finally + NonCancellable: если эффект отменяют в фазе shakeX.animateTo
	// (смена isError или уход экрана), без сброса shakeX ячейки застывали бы
	// со смещением до следующей тряски. snapTo живёт в NonCancellable — иначе
	// отменённый scope конвертировал бы finally-suspend в CancellationException.
	LaunchedEffect(isError) {
		// The effect restarts only when isError changes. A repeat error needs isError to go false
		// and back to true, and turning it false cancels a running shake.
		if (!isError) return@LaunchedEffect
		try {
			haptic.performHapticFeedback(HapticFeedbackType.Reject)
			if (!reduceMotion) {
				repeat(SHAKE_CYCLES) {
					shakeX.animateTo(SHAKE_OFFSET_DP.dp.value, tween(SHAKE_STEP_MS))
					shakeX.animateTo(-SHAKE_OFFSET_DP.dp.value, tween(SHAKE_STEP_MS))
				}
				shakeX.animateTo(0f, tween(SHAKE_STEP_MS))
			}
			delay(AUTO_CLEAR_DELAY_MS)
			// The clear goes through the caller. isError itself stays true until the caller resets
			// it, so the empty cells keep the error colours.
			onValueChange("")
			// Refocus and keyboard follow the same autoFocus and enabled rule as the first focus
			// effect.
			if (autoFocus && enabled) {
				focusRequester.requestFocus()
				keyboardController?.show()
			}
		} finally {
			withContext(NonCancellable) { shakeX.snapTo(0f) }
		}
	}

	// The offset moves the whole field, cells included, so the row shakes as one. Accessibility
	// gets the error text only while isError is true.
	val inputTransition = Modifier
		.offset { IntOffset(shakeX.value.dp.roundToPx(), 0) }
		.focusRequester(focusRequester)
		.onFocusChanged { isFieldFocused = it.isFocused }
		.semantics { if (isError) error(OTP_ERROR_MESSAGE) }

	// TODO(design-token): цвет/жесты невидимого текстового поля;
	//  переопределения там нет в DS.
	val hiddenSelectionColors = TextSelectionColors(
		handleColor = Color.Transparent,
		backgroundColor = Color.Transparent,
	)
	CompositionLocalProvider(LocalTextSelectionColors provides hiddenSelectionColors) {
		BasicTextField(
			value = digits,
			enabled = enabled,
			singleLine = true,
			cursorBrush = SolidColor(Color.Transparent),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
			onValueChange = { raw ->
				val cleaned = raw.filter { it.isDigit() }.take(cellsCount)
				if (cleaned != digits) {
					onValueChange(cleaned)
					// onComplete fires on every edit that reaches full length, including a paste,
					// not only on the last keystroke.
					if (cleaned.length == cellsCount) {
						keyboardController?.hide()
						onComplete?.invoke(cleaned)
					}
				}
			},
			modifier = modifier.then(inputTransition),
			decorationBox = { innerField ->
				Box(contentAlignment = Alignment.TopStart) {
					Row(
						horizontalArrangement = Arrangement.spacedBy(cellGap.dp),
						verticalAlignment = Alignment.Top,
						modifier = Modifier.testTag(DS_OTP_CELLS_TEST_TAG),
					) {
						repeat(cellsCount) { index ->
							// Фокус показываем на ячейке, куда попадёт следующий символ.
							val isActive = enabled && effectiveFocused && !isError &&
								index == digits.length
							DsOtpCell(
								digit = digits.getOrNull(index),
								isActive = isActive,
								enabled = enabled,
								isError = isError,
								widthDp = cellWidth,
							)
						}
					}
					// Невидимое поле просто возьмёт фокус, каретка и курсорные ручки
					// не попадут в рисунок.
					Box(
						modifier = Modifier.matchParentSize().alpha(0f),
						contentAlignment = Alignment.TopStart,
					) {
						// The inner field fills the cell row's bounds with alpha 0, so taps on the
						// cells reach the text field while its text and caret stay unseen.
						innerField()
					}
				}
			},
		)
	}
}

@Composable
private fun DsOtpCell(
	digit: Char?,
	isActive: Boolean,
	enabled: Boolean,
	isError: Boolean,
	widthDp: Int,
) {
	val colors = SuperAppTheme.colors
	val cellShape = RoundedCornerShape(12.dp)

	// Error colours win over the active colour, although isActive is already false whenever
	// isError is true.
	val borderColor = when {
		isError -> colors.accentErrorPrimary
		isActive -> colors.accentActivePrimaryForeground
		else -> colors.basicBorderPrimary
	}
	val cellTextColor = when {
		isError -> colors.accentErrorPrimary
		enabled -> colors.basicTextPrimary
		else -> colors.basicTextSecondary
	}

	// Width and height are minimums. Height is at least 56 dp even in compact mode, where only the
	// width shrinks to 44 dp.
	Box(
		contentAlignment = Alignment.Center,
		modifier = Modifier
			.sizeIn(minWidth = widthDp.dp, minHeight = DS_OTP_CELL_DP.dp)
			.clip(cellShape)
			.background(if (isError) colors.accentErrorSecondary else Color.Transparent)
			.border(
				width = if (isActive) DS_OTP_ACTIVE_BORDER_DP.dp else DS_OTP_BORDER_DP.dp,
				color = borderColor,
				shape = cellShape,
			)
			.padding(vertical = DS_OTP_CELL_V_PADDING_DP.dp),
	) {
		// A null digit leaves the cell as an empty frame, which is the case for every index at or
		// past the entered length.
		if (digit != null) {
			Text(
				text = digit.toString(),
				style = TypographyTokens.ds20Regular.toTextStyle(),
				color = cellTextColor,
			)
		}
	}
}
