package com.norravan.superapp.designsystem.components

/** Which notice [VerificationBanner] shows. */
enum class VerificationBannerKind { VERIFICATION_REQUIRED, UPDATE_DATA }
