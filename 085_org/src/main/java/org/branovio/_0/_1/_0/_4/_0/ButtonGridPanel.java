/*
 * Builds a small popup panel with six themed buttons in a grid, and each button passes one entry
 * of a static string table to WebLinks.browse when pressed. The table is filled once, when the
 * class loads, by running every literal through decode. The constructor reads button labels from
 * some indices, and the static handlers read their browse arguments from the others. Fonts are
 * applied only after all six buttons exist, because setButtonFonts touches each one.
 */
package org.branovio._0._1._0._4._0;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Optional;

import org.branovio._0._2.PanelWidget;

public class ButtonGridPanel extends PanelWidget implements org.branovio._0._1.ClientStyle {
    /**
     * These fields are final, so each is assigned exactly once in the constructor before
     * setButtonFonts reads it; the static handlers never use them.
     */
    final org.branovio._0._2.ButtonWidget button1, button2, button3, button4, button5, button6;
    /**
     * Every index from 0 to 11 is read: 4 to 9 supply button labels, and 0, 1, 2, 3, 10 and 11
     * supply the browse arguments, so reordering entries changes both labels and targets.
     */
    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")
    };

    public ButtonGridPanel() {
        super(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        setBounds(org.branovio._0._1._0._4.SettingsPopup.SMALL_BOUNDS);
        setBorder(LINE_BORDER);
        // With a nonzero row count GridLayout ignores the column argument and derives it: six
        // components over 3 rows gives (6 + 3 - 1) / 3 = 2 columns.
        setLayout(new GridLayout(3, 3));
        // Each button gets its label from the table, the popup background and text colour groups,
        // a filled content area and the shared line border.
        button1 = new org.branovio._0._2.ButtonWidget(Optional.of(strings[6]), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        button1.addActionListener(ButtonGridPanel::onButton1);
        button1.setContentAreaFilled(true);
        button1.setBorderPainted(true);
        button1.setBorder(LINE_BORDER);
        button2 = new org.branovio._0._2.ButtonWidget(Optional.of(strings[8]), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        button2.addActionListener(ButtonGridPanel::onButton2);
        button2.setContentAreaFilled(true);
        button2.setBorderPainted(true);
        button2.setBorder(LINE_BORDER);
        button3 = new org.branovio._0._2.ButtonWidget(Optional.of(strings[7]), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        button3.addActionListener(ButtonGridPanel::onButton3);
        button3.setContentAreaFilled(true);
        button3.setBorderPainted(true);
        button3.setBorder(LINE_BORDER);
        button4 = new org.branovio._0._2.ButtonWidget(Optional.of(strings[9]), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        button4.addActionListener(ButtonGridPanel::onButton4);
        button4.setContentAreaFilled(true);
        button4.setBorderPainted(true);
        button4.setBorder(LINE_BORDER);
        button5 = new org.branovio._0._2.ButtonWidget(Optional.of(strings[4]), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        button5.addActionListener(ButtonGridPanel::onButton5);
        button5.setContentAreaFilled(true);
        button5.setBorderPainted(true);
        button5.setBorder(LINE_BORDER);
        button6 = new org.branovio._0._2.ButtonWidget(Optional.of(strings[5]), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        button6.addActionListener(ButtonGridPanel::onButton6);
        button6.setContentAreaFilled(true);
        button6.setBorderPainted(true);
        button6.setBorder(LINE_BORDER);

        // Runs only when WIDGET_FONT holds a font, and otherwise the buttons keep their default
        // font; it must stay after all six assignments.
        WIDGET_FONT.ifPresent(this::setButtonFonts);

        // Add order fills the grid row by row, so button1 is top-left, button2 top-right and
        // button6 bottom-right.
        add(button1);
        add(button2);
        add(button3);
        add(button4);
        add(button5);
        add(button6);
    }

    // Reverses the XOR obfuscation of the string table
    private static String decode(String encoded) {
        // Each char is XORed with one of five fixed keys chosen by its position mod 5, so position
        // 7 gives 7 % 5 = 2 and key 84; applying it twice returns the input.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 12;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 45;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        // Interning returns the pooled canonical instance, so equal decoded strings share one
        // object.
        return new String(chars).intern();
    }

    /**
     * This is used as a Font consumer through the method reference in the constructor.
     */
    private void setButtonFonts(Font font) {
        button1.setFont(font);
        button2.setFont(font);
        button3.setFont(font);
        button4.setFont(font);
        button5.setFont(font);
        button6.setFont(font);
    }

    /**
     * The handlers are static and ignore the event: button6 maps to index 3, button5 to 2, button4
     * to 10, button3 to 0, button2 to 1 and button1 to 11.
     */
    private static void onButton6(ActionEvent actionEvent) {
        org.branovio.core._8.WebLinks.browse(strings[3]);
    }

    private static void onButton5(ActionEvent actionEvent) {
        org.branovio.core._8.WebLinks.browse(strings[2]);
    }

    private static void onButton4(ActionEvent actionEvent) {
        org.branovio.core._8.WebLinks.browse(strings[10]);
    }

    private static void onButton3(ActionEvent actionEvent) {
        org.branovio.core._8.WebLinks.browse(strings[0]);
    }

    private static void onButton2(ActionEvent actionEvent) {
        org.branovio.core._8.WebLinks.browse(strings[1]);
    }

    private static void onButton1(ActionEvent actionEvent) {
        org.branovio.core._8.WebLinks.browse(strings[11]);
    }
}
