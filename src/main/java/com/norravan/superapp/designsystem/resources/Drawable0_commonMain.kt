/*
 * Declares a fixed set of 42 drawable resources as lazily built DrawableResource values attached
 * to Res.drawable, plus a function that registers all of them in a map supplied by the caller,
 * keyed by bare name. Each property builds one DrawableResource. Its id is the name prefixed with
 * "drawable:", and its only ResourceItem points at an XML file under the composeResources folder
 * for this package. Nothing is built until a property is first read, and later reads return that
 * same instance. _collectCommonMainDrawable0Resources reads every property in turn, so calling it
 * builds all 42 and lets a caller look any of them up by string name. For every entry, the
 * property name, the id suffix, the file name and the map key are the same string, so adding or
 * renaming an entry means changing all four together.
 */
package com.norravan.superapp.designsystem.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The first read of this property runs the lazy block and keeps the result, and later reads return
 * that kept object. Kotlin's default lazy is synchronized, so two threads reading it for the first
 * time at once still get a single instance. Because this is an extension on Res.drawable, call
 * sites write Res.drawable.ds_preview_placeholder and never construct a DrawableResource
 * themselves.
 */
public val Res.drawable.ds_preview_placeholder: DrawableResource by lazy {
      // The id is "drawable:" followed by the property name, and the set holds exactly one
      // ResourceItem. That item has an empty qualifier set, so it is tied to no locale, theme or
      // density and is the only candidate in every environment. The path is composeResources, then
      // the package name, then drawable, then the file name with .xml. If the file on disk is
      // renamed without updating this string, the mismatch shows up when the resource is loaded,
      // not at compile time. The two trailing -1 values go to the item's offset and size and are
      // the same for every entry.
      DrawableResource("drawable:ds_preview_placeholder", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ds_preview_placeholder.xml", -1, -1),
      ))
    }

/**
 * This entry has the same shape as the one above: one unqualified XML item and an id built from
 * the name. Entries are in alphabetical order from ds_preview_placeholder to ic_settings, and the
 * registration function below lists them in the same order.
 */
public val Res.drawable.ic_arrow: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_arrow.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_account_circle: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_account_circle", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_account_circle.xml", -1, -1),
      ))
    }

/**
 * Like every entry here, this DrawableResource is created only when something reads the property.
 * An icon that is never referenced is never built, unless the registration function below runs and
 * reads it.
 */
public val Res.drawable.ic_ds_add_card_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_add_card_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_add_card_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_admin_panel_settings: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_admin_panel_settings", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_admin_panel_settings.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_alternate_email: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_alternate_email", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_alternate_email.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_arrow_back: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_arrow_back", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_arrow_back.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_arrow_right_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_arrow_right_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_arrow_right_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_backoffice: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_backoffice", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_backoffice.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_bigtop_updates_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_bigtop_updates_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_bigtop_updates_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_call_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_call_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_call_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_chat_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_chat_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_chat_16.xml", -1, -1),
      ))
    }

/**
 * This entry and ic_ds_check_16 below are separate resources, each with its own id and its own XML
 * file. Neither falls back to the other, so a caller has to name the exact one it wants.
 */
public val Res.drawable.ic_ds_check: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_check", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_check.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_check_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_check_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_check_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_check_circle: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_check_circle", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_check_circle.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_chevron_right: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_chevron_right", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_chevron_right.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_close: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_close", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_close.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_description: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_description", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_description.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_expand_more: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_expand_more", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_expand_more.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_gift_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_gift_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_gift_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_gosuslugi: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_gosuslugi", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_gosuslugi.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_keyboard_arrow_down: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_keyboard_arrow_down", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_keyboard_arrow_down.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_keyboard_arrow_up: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_keyboard_arrow_up", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_keyboard_arrow_up.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_logout: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_logout", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_logout.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_micro_off: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_micro_off", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_micro_off.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_mode_off_on: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_mode_off_on", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_mode_off_on.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_more_horiz: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_more_horiz", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_more_horiz.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_notifications: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_notifications", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_notifications.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_phone_off: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_phone_off", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_phone_off.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_qr_code: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_qr_code", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_qr_code.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_rate_other_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_rate_other_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_rate_other_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_search: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_search", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_search.xml", -1, -1),
      ))
    }

/**
 * This entry and ic_settings at the end of the list point at different files and have different
 * ids. Reading one never initializes the other.
 */
public val Res.drawable.ic_ds_settings: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_settings", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_settings.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_star_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_star_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_star_16.xml", -1, -1),
      ))
    }

/**
 * The filled and outline stars are two separate resources. Code that switches between them picks
 * one property or the other, and each is built on its own first read.
 */
public val Res.drawable.ic_ds_star_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_star_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_star_fill_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_stylus: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_stylus", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_stylus.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_view_cozy: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_view_cozy", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_view_cozy.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_visibility: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_visibility", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_visibility.xml", -1, -1),
      ))
    }

/**
 * Each visibility state has its own drawable. A toggle that shows visibility and visibility_off
 * reads two distinct properties, and each is lazily built once.
 */
public val Res.drawable.ic_ds_visibility_off: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_visibility_off", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_visibility_off.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_wallet_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_wallet_16", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_wallet_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_ds_work: DrawableResource by lazy {
      DrawableResource("drawable:ic_ds_work", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_ds_work.xml", -1, -1),
      ))
    }

/**
 * This is the last property, in alphabetical order after every ic_ds_ name, and it matches the
 * final put in the function below.
 */
public val Res.drawable.ic_settings: DrawableResource by lazy {
      DrawableResource("drawable:ic_settings", setOf(
        ResourceItem(setOf(), "composeResources/com.norravan.superapp.designsystem.resources/drawable/ic_settings.xml", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each Res.drawable read on the right-hand side triggers that property's lazy initialization.
  // Once this function returns, every property above has been built, and the map values are the
  // same objects that later property reads return.
  map.put("ds_preview_placeholder", Res.drawable.ds_preview_placeholder)
  map.put("ic_arrow", Res.drawable.ic_arrow)
  map.put("ic_ds_account_circle", Res.drawable.ic_ds_account_circle)
  map.put("ic_ds_add_card_16", Res.drawable.ic_ds_add_card_16)
  map.put("ic_ds_admin_panel_settings", Res.drawable.ic_ds_admin_panel_settings)
  map.put("ic_ds_alternate_email", Res.drawable.ic_ds_alternate_email)
  map.put("ic_ds_arrow_back", Res.drawable.ic_ds_arrow_back)
  map.put("ic_ds_arrow_right_16", Res.drawable.ic_ds_arrow_right_16)
  map.put("ic_ds_backoffice", Res.drawable.ic_ds_backoffice)
  map.put("ic_ds_bigtop_updates_16", Res.drawable.ic_ds_bigtop_updates_16)
  map.put("ic_ds_call_16", Res.drawable.ic_ds_call_16)
  map.put("ic_ds_chat_16", Res.drawable.ic_ds_chat_16)
  map.put("ic_ds_check", Res.drawable.ic_ds_check)
  map.put("ic_ds_check_16", Res.drawable.ic_ds_check_16)
  map.put("ic_ds_check_circle", Res.drawable.ic_ds_check_circle)
  map.put("ic_ds_chevron_right", Res.drawable.ic_ds_chevron_right)
  map.put("ic_ds_close", Res.drawable.ic_ds_close)
  map.put("ic_ds_description", Res.drawable.ic_ds_description)
  map.put("ic_ds_expand_more", Res.drawable.ic_ds_expand_more)
  map.put("ic_ds_gift_16", Res.drawable.ic_ds_gift_16)
  map.put("ic_ds_gosuslugi", Res.drawable.ic_ds_gosuslugi)
  map.put("ic_ds_keyboard_arrow_down", Res.drawable.ic_ds_keyboard_arrow_down)
  map.put("ic_ds_keyboard_arrow_up", Res.drawable.ic_ds_keyboard_arrow_up)
  map.put("ic_ds_logout", Res.drawable.ic_ds_logout)
  map.put("ic_ds_micro_off", Res.drawable.ic_ds_micro_off)
  map.put("ic_ds_mode_off_on", Res.drawable.ic_ds_mode_off_on)
  map.put("ic_ds_more_horiz", Res.drawable.ic_ds_more_horiz)
  map.put("ic_ds_notifications", Res.drawable.ic_ds_notifications)
  map.put("ic_ds_phone_off", Res.drawable.ic_ds_phone_off)
  map.put("ic_ds_qr_code", Res.drawable.ic_ds_qr_code)
  map.put("ic_ds_rate_other_16", Res.drawable.ic_ds_rate_other_16)
  map.put("ic_ds_search", Res.drawable.ic_ds_search)
  map.put("ic_ds_settings", Res.drawable.ic_ds_settings)
  map.put("ic_ds_star_16", Res.drawable.ic_ds_star_16)
  map.put("ic_ds_star_fill_16", Res.drawable.ic_ds_star_fill_16)
  map.put("ic_ds_stylus", Res.drawable.ic_ds_stylus)
  map.put("ic_ds_view_cozy", Res.drawable.ic_ds_view_cozy)
  map.put("ic_ds_visibility", Res.drawable.ic_ds_visibility)
  map.put("ic_ds_visibility_off", Res.drawable.ic_ds_visibility_off)
  map.put("ic_ds_wallet_16", Res.drawable.ic_ds_wallet_16)
  map.put("ic_ds_work", Res.drawable.ic_ds_work)
  // This is the last of the 42 puts. A drawable declared above but left out of this list can still
  // be used through its property, but it will not be in the map. Each key is typed separately from
  // the property name, so a misspelled key registers the drawable under that misspelling.
  map.put("ic_settings", Res.drawable.ic_settings)
}
