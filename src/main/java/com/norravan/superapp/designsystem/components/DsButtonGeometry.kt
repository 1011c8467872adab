package com.norravan.superapp.designsystem.components

// Геометрия кнопочных примитивов дизайн-системы.

/** Высота primary-силуэта. */
const val DS_BUTTON_HEIGHT_DP = 48

/** Горизонтальный padding primary-силуэта. */
const val DS_BUTTON_H_PADDING_DP = 24

/** Вертикальный padding primary-силуэта. */
const val DS_BUTTON_V_PADDING_DP = 8

/** Диаметр спиннера загрузки. */
const val DS_BUTTON_SPINNER_DP = 20

/** Толщина кольца спиннера загрузки. */
const val DS_BUTTON_SPINNER_STROKE_DP = 2

/** Толщина бордера. */
const val DS_BUTTON_BORDER_DP = 1

/** Opacity disabled-состояния. */
const val DS_DISABLED_ALPHA = 0.5f

/** Подпись состояния загрузки. */
const val DS_LOADING_STATE = "Загрузка"
