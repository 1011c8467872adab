package com.norravan.superapp.designsystem.tokens

/** Spacing scale; its steps are not named yet. */
object SpacingTokens
