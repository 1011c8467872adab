package com.norravan.superapp.designsystem.components

/** Direction of a scroll jump. */
enum class ScrollJumpDirection { UP, DOWN }
