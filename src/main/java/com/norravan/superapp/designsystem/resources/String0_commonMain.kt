/*
 * Declares lazily built StringResource accessors on Res.string, one per key, all pointing into the
 * same strings.commonMain.cvr file. Each accessor creates its StringResource on first access and
 * then returns that same instance. The id is "string:" plus the key, and the key repeats the
 * property name. The single ResourceItem has an empty qualifier set, so it is the only,
 * unqualified variant of each string. Records are laid out in alphabetical key order, and each
 * starts one byte after the previous one ends.
 */
package com.norravan.superapp.designsystem.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * String accessors in the style of Drawable0_commonMain.kt. Each one reads one record of
 * values/strings.commonMain.cvr by its byte offset and length, so the file and these numbers
 * change together.
 */
public val Res.string.account_picker_balance_voice: StringResource by lazy {
      // First record: offset 0 and length 60 cover bytes 0 to 59, and byte 60 is left between it
      // and the next record.
      StringResource("string:account_picker_balance_voice", "account_picker_balance_voice", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 0, 60),
      ))
    }

public val Res.string.account_picker_credit: StringResource by lazy {
      // Offsets chain as previous offset plus previous length plus one: 0 + 60 + 1 = 61.
      StringResource("string:account_picker_credit", "account_picker_credit", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 61, 45),
      ))
    }

public val Res.string.account_picker_credit_voice: StringResource by lazy {
      // 61 + 45 + 1 = 107, so credit_voice follows credit directly, as alphabetical order
      // requires.
      StringResource("string:account_picker_credit_voice", "account_picker_credit_voice", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 107, 59),
      ))
    }

public val Res.string.account_picker_default: StringResource by lazy {
      StringResource("string:account_picker_default", "account_picker_default", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 167, 62),
      ))
    }

public val Res.string.account_picker_selected: StringResource by lazy {
      // account_picker_selected, 47 bytes at 230, comes right after account_picker_default (167 +
      // 62 + 1 = 230).
      StringResource("string:account_picker_selected", "account_picker_selected", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 230, 47),
      ))
    }

public val Res.string.account_picker_set_default: StringResource by lazy {
      // At 114 bytes this record pushes the next offset to 278 + 114 + 1 = 393. Changing its
      // length means shifting every later offset by the same amount.
      StringResource("string:account_picker_set_default", "account_picker_set_default", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 278, 114),
      ))
    }

public val Res.string.call_hero_audio_route_bluetooth: StringResource by lazy {
      // The call_hero_audio_route_* keys sort after account_picker_*, matching their position in
      // the file.
      StringResource("string:call_hero_audio_route_bluetooth", "call_hero_audio_route_bluetooth", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 393, 51),
      ))
    }

public val Res.string.call_hero_audio_route_earpiece: StringResource by lazy {
      StringResource("string:call_hero_audio_route_earpiece", "call_hero_audio_route_earpiece", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 445, 58),
      ))
    }

public val Res.string.call_hero_audio_route_speaker: StringResource by lazy {
      StringResource("string:call_hero_audio_route_speaker", "call_hero_audio_route_speaker", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 504, 57),
      ))
    }

public val Res.string.call_hero_audio_route_wired_headset: StringResource by lazy {
      StringResource("string:call_hero_audio_route_wired_headset", "call_hero_audio_route_wired_headset", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 562, 67),
      ))
    }

public val Res.string.client_access_degraded: StringResource by lazy {
      // One of the longest records at 150 bytes; the next starts at 630 + 150 + 1 = 781.
      StringResource("string:client_access_degraded", "client_access_degraded", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 630, 150),
      ))
    }

public val Res.string.client_access_pull_to_refresh: StringResource by lazy {
      StringResource("string:client_access_pull_to_refresh", "client_access_pull_to_refresh", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 781, 109),
      ))
    }

public val Res.string.client_access_refresh_action: StringResource by lazy {
      StringResource("string:client_access_refresh_action", "client_access_refresh_action", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 891, 60),
      ))
    }

public val Res.string.header_avatar_dnd_label: StringResource by lazy {
      StringResource("string:header_avatar_dnd_label", "header_avatar_dnd_label", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 952, 75),
      ))
    }

public val Res.string.kit_search_clear: StringResource by lazy {
      // 1028 + 60 + 1 = 1089, which is where lk_switch_state_off begins.
      StringResource("string:kit_search_clear", "kit_search_clear", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1028, 60),
      ))
    }

public val Res.string.lk_switch_state_off: StringResource by lazy {
      StringResource("string:lk_switch_state_off", "lk_switch_state_off", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1089, 51),
      ))
    }

public val Res.string.lk_switch_state_on: StringResource by lazy {
      // lk_switch_state_on sorts after lk_switch_state_off, and its offset 1141 is 1089 + 51 + 1.
      StringResource("string:lk_switch_state_on", "lk_switch_state_on", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1141, 50),
      ))
    }

public val Res.string.main_profile_back: StringResource by lazy {
      StringResource("string:main_profile_back", "main_profile_back", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1192, 41),
      ))
    }

public val Res.string.screen_header_top_up: StringResource by lazy {
      StringResource("string:screen_header_top_up", "screen_header_top_up", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1234, 52),
      ))
    }

public val Res.string.verification_banner_required: StringResource by lazy {
      // The verification_banner_* records hold the largest lengths here, 120 and 160 bytes, so an
      // edit to their text moves all three offsets after it.
      StringResource("string:verification_banner_required", "verification_banner_required", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1287, 120),
      ))
    }

public val Res.string.verification_banner_required_support: StringResource by lazy {
      StringResource("string:verification_banner_required_support", "verification_banner_required_support", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1408, 160),
      ))
    }

public val Res.string.verification_banner_update_data: StringResource by lazy {
      StringResource("string:verification_banner_update_data", "verification_banner_update_data", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1569, 79),
      ))
    }

public val Res.string.verification_banner_update_data_mcn: StringResource by lazy {
      // Last record: bytes 1649 through 1755, so the records need a file at least 1756 bytes long.
      StringResource("string:verification_banner_update_data_mcn", "verification_banner_update_data_mcn", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/values/strings.commonMain.cvr", 1649, 107),
      ))
    }
