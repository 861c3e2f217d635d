package org.branovio._0._2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Optional;

import javax.swing.ImageIcon;

import org.branovio._0._1._2._0.ThemeColor;
import org.junit.jupiter.api.Test;

class ThemeTest {
    @Test
    void aThemedFieldTakesItsGroupsColoursAndFollowsAChange() {
        TextFieldWidget field = new TextFieldWidget(Optional.of("name"), ThemeColor.POPUP_HIGHLIGHT.getColorGroup(), ThemeColor.POPUP_TEXT_HIGHLIGHT.getColorGroup());
        assertEquals(ThemeColor.POPUP_HIGHLIGHT.getColorGroup().get().getColor().get(), field.getBackground());
        assertEquals(ThemeColor.POPUP_TEXT_HIGHLIGHT.getColorGroup().get().getColor().get(), field.getForeground());

        ThemeColor.POPUP_HIGHLIGHT.getColorGroup().get().setColor(Optional.of(Color.ORANGE));
        ThemeColor.POPUP_HIGHLIGHT.getColorGroup().get().setColor(Optional.empty());
        assertEquals(Color.ORANGE, field.getBackground());
        assertEquals(Color.WHITE, field.getForeground());
    }

    @Test
    void aCheckBoxsIconsTakeTheIconGroupsTint() {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0xFF000000);
        ImageIcon icon = new ImageIcon(image);
        new CheckBoxWidget(Optional.empty(), Optional.of(icon), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup(),
                ThemeColor.MENU_BAR_ICON.getColorGroup(), null);
        int tint = ThemeColor.MENU_BAR_ICON.getColorGroup().get().getColor().get().getRGB();
        assertEquals(tint, image.getRGB(0, 0));
        assertEquals(tint & 0xFFFFFF, image.getRGB(1, 1));
    }
}
