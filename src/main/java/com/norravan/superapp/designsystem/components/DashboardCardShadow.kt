/*
 * Shadow styles that DashboardCard maps to distinct shadow modifiers.
 */
package com.norravan.superapp.designsystem.components

enum class DashboardCardShadow {
    Soft,
    Elevation3,
    Elevation3Soft,
}
