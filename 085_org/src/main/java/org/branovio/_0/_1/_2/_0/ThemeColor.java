package org.branovio._0._1._2._0;

import java.awt.Color;
import java.util.Optional;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * The theme's colour groups, each with its default colour; ColorSettings loads and saves them by name.
 */
public enum ThemeColor {
    FRAME(org.branovio._0._2._0._0._1.ColorPart.BACKGROUND, new Color(45, 45, 48)),
    MENU_BAR(org.branovio._0._2._0._0._1.ColorPart.BACKGROUND, new Color(30, 30, 30)),
    MENU_BAR_TEXT(org.branovio._0._2._0._0._1.ColorPart.FOREGROUND, new Color(220, 220, 220)),
    MENU_BAR_ICON(org.branovio._0._2._0._0._1.ColorPart.FOREGROUND, new Color(200, 200, 200)),
    POPUP(org.branovio._0._2._0._0._1.ColorPart.BACKGROUND, new Color(60, 63, 65)),
    POPUP_TEXT(org.branovio._0._2._0._0._1.ColorPart.FOREGROUND, new Color(230, 230, 230)),
    POPUP_ICONS(org.branovio._0._2._0._0._1.ColorPart.FOREGROUND, new Color(200, 200, 200)),
    POPUP_HIGHLIGHT(org.branovio._0._2._0._0._1.ColorPart.BACKGROUND, new Color(75, 110, 175)),
    POPUP_TEXT_HIGHLIGHT(org.branovio._0._2._0._0._1.ColorPart.FOREGROUND, Color.WHITE),
    /** No group: what a lookup finds when no group matches. */
    UNKNOWN(org.branovio._0._2._0._0._1.ColorPart.UNKNOWN, Color.GRAY);

    private final Optional<ColorGroup> colorGroup;

    ThemeColor(org.branovio._0._2._0._0._1.ColorPart part, Color color) {
        colorGroup = Optional.of(new ColorGroup(name(), part, color));
    }

    public Optional<ColorGroup> getColorGroup() {
        return colorGroup;
    }
}
