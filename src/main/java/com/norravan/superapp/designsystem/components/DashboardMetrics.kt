package com.norravan.superapp.designsystem.components

/**
 * Константы геометрии, отступов и анимации дашборд-виджетов.
 */
object DashboardMetrics {
    /** Горизонтальный отступ блоков тела дашборда. */
    const val BODY_INSET = 16
    /** Вертикальный интервал между крупными блоками тела дашборда. */
    const val BLOCK_GAP = 16
    const val BODY_TOP = 8
    const val BODY_BOTTOM = 24
    const val CARD_RADIUS = 16
    const val CARD_PADDING = 16
    const val CARD_CONTENT_GAP = 8

    const val TILE_SIZE = 72
    const val TILE_CAPTION_GAP = 2
    const val TILE_WIDTH = 76
    const val TILE_GAP = 6
    /**
     * Tied to BODY_INSET so the tile row lines up with the other body blocks.
     */
    const val TILE_ROW_INSET = BODY_INSET
    const val TILE_CAPTION_MIN_SCALE = 0.8f

    const val PROMO_LINK_TOP = 8
    const val PROMO_ILLUSTRATION = 80
    /**
     * Integer division: 16 / 2 gives 8. An odd BLOCK_GAP would round down.
     */
    const val PROMO_ROW_GAP = BLOCK_GAP / 2
    /** Подъём иллюстрации. */
    const val PROMO_ILLUSTRATION_RISE = 8
    /** Потолок роста иллюстрации при системном увеличении шрифта. */
    const val PROMO_ILLUSTRATION_MAX_FONT_SCALE = 1.5f

    const val LEGEND_GAP = 12
    const val LEGEND_LINE_GAP = 4
    const val LEGEND_ICON = 16
    const val LEGEND_ICON_GAP = 4

    /** Полоса сегментной шкалы фиксированной высоты, построчное расположение. */
    const val BAR_HEIGHT = 10
    const val BAR_ROW_GAP = 4
    const val BAR_GAP = 4
    /** Минимальная ширина трека. */
    const val TRACK_MIN_WIDTH = 96
    /** Пол авто-масштаба итога `X/Y`. */
    const val TOTAL_MIN_FONT_SCALE = 0.6f
    /** Время вырастания полосы до реального процента. */
    const val BAR_GROW_MILLIS = 700

    const val RULE_THICKNESS = 1
    const val FOOTER_TOP = 8

    const val CHEVRON_SIDE = 16
    /** Chip / status tag — pill-радиус = половина минимальной высоты. */
    const val CHIP_MIN_HEIGHT = 24
    /**
     * Must stay half of CHIP_MIN_HEIGHT (24 / 2 = 12) for the pill shape, so change both together.
     */
    const val CHIP_RADIUS = 12
    const val CHIP_PADDING_H = 8
    const val CHIP_PADDING_V = 5
    const val CHIP_MAX_LINES = 2
    const val CHIP_GAP = 4

}
