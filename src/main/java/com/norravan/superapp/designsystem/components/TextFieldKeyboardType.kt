/*
 * Lists the four keyboard kinds a design-system text field can request.
 */
package com.norravan.superapp.designsystem.components

enum class TextFieldKeyboardType { Text, Email, Phone, Number }
