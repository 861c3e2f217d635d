/*
 * Builds a fixed-size themed popup that shows a read-only, word-wrapped text block above a row of
 * three icon buttons, and each button hands one of the static strings to WebLinks.browse. The text
 * area and button panel are placed by absolute coordinates derived from the dialog size. They are
 * attached only when the dialog has a title-bar panel to hold them. The buttons are created lazily
 * and cached in fields, so each getter returns the same instance on every call.
 */
package org.branovio._0._1._0;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Optional;

import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._2.PanelWidget;
import org.branovio.core._8.WebLinks;

public class InfoDialog extends org.branovio._0._2.ThemedDialog implements org.branovio._0._1.ClientStyle {

    private org.branovio._0._2.IconButtonWidget firstButton;
    private org.branovio._0._2.IconButtonWidget secondButton;
    private org.branovio._0._2.IconButtonWidget thirdButton;

    /**
     * Passed to the superclass as the dialog bounds; the constructor then derives the text and
     * button panel sizes from the resulting width and height.
     */
    public static final Rectangle BOUNDS;
    /**
     * Index 0 is the dialog body text; indices 1, 2 and 3 go to WebLinks.browse from the first,
     * second and third button respectively.
     */
    private static final String[] strings;

    static {

        // Filled once at class load, so the static click handlers can read it without an instance.
        strings = new String[] { decode(""), decode(""), decode(""), decode("") };
        BOUNDS = new Rectangle(0, 0, 450, 400);

    }

    // Strings are stored XOR-encoded with a five-value repeating key.
    private static String decode(final String encoded) {

        final char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            final int key;
            // The key cycles with position: index 0 uses 94, index 5 uses 94 again and index 6
            // uses 33; XOR with the same key undoes itself, so the same routine both encodes and
            // decodes.
            switch (i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        // Interning makes equal decoded values share one canonical instance.
        return new String(chars).intern();

    }

    public InfoDialog(final Component component) {
        super(Optional.of(BOUNDS), ThemeColor.POPUP.getColorGroup());

        // Centres the dialog over the given component; Swing centres it on the screen when the
        // component is null.
        setLocationRelativeTo(component);

        final org.branovio._0._2.TextAreaWidget text = new org.branovio._0._2.TextAreaWidget(Optional.of(strings[0]),
                ThemeColor.POPUP.getColorGroup(),
                ThemeColor.POPUP_TEXT.getColorGroup());

        // For a 450 by 400 dialog the text area becomes 375 by 250, placed at (25, 30).
        text.setSize(new Dimension((getWidth() - 75), (getHeight() - 150)));
        text.setLocation(25, 30);
        text.setEditable(false);
        text.setLineWrap(true);

        WIDGET_FONT.ifPresent(text::setFont);

        text.setWrapStyleWord(true);
        text.setColumns(25);

        final PanelWidget buttonPanel = new PanelWidget(ThemeColor.POPUP.getColorGroup());

        // One row of three equal cells, one per button.
        buttonPanel.setLayout(new GridLayout(1, 3));
        // The panel sits 5 pixels below the text area, at y = 30 + 250 + 5 = 285 for a 450 by 400
        // dialog, and is as wide as the text and 75 high to fit the 75-pixel buttons.
        buttonPanel.setLocation(text.getX(), (text.getY() + text.getHeight()) + 5);
        buttonPanel.setSize(new Dimension((getWidth() - 75), 75));

        buttonPanel.add(firstButton());
        buttonPanel.add(secondButton());
        buttonPanel.add(thirdButton());

        // Without a title-bar panel neither the text nor the buttons are added anywhere.
        getTitleBar().ifPresent(given -> attachPanels(buttonPanel, text, given));

    }

    private org.branovio._0._2.ButtonWidget firstButton() {

        // Built on the first call only; later calls return the cached button, so the listener is
        // registered once.
        if (firstButton == null) {

            firstButton = new org.branovio._0._2.IconButtonWidget(INFO_FIRST_ICON.getIcon(), ThemeColor.POPUP.getColorGroup());
            firstButton.setPreferredSize(new Dimension(75, 75));
            firstButton.addActionListener(InfoDialog::onFirstClick);

        }

        return firstButton;

    }

    /**
     * Same lazy pattern as the first button, using the second icon and strings index 2.
     */
    private org.branovio._0._2.ButtonWidget secondButton() {

        if (secondButton == null) {

            secondButton = new org.branovio._0._2.IconButtonWidget(INFO_SECOND_ICON.getIcon(), ThemeColor.POPUP.getColorGroup());
            secondButton.setPreferredSize(new Dimension(75, 75));
            secondButton.addActionListener(InfoDialog::onSecondClick);

        }

        return secondButton;

    }

    /**
     * Same lazy pattern again, using the third icon and strings index 3.
     */
    private org.branovio._0._2.ButtonWidget thirdButton() {

        if (thirdButton == null) {

            thirdButton = new org.branovio._0._2.IconButtonWidget(INFO_THIRD_ICON.getIcon(), ThemeColor.POPUP.getColorGroup());
            thirdButton.setPreferredSize(new Dimension(75, 75));
            thirdButton.addActionListener(InfoDialog::onThirdClick);

        }

        return thirdButton;

    }

    /**
     * The event itself is ignored; the three handlers differ only in which strings entry they
     * pass.
     */
    private static void onFirstClick(final ActionEvent actionEvent) {
        WebLinks.browse(strings[1]);
    }

    private static void onSecondClick(final ActionEvent actionEvent) {
        WebLinks.browse(strings[2]);
    }

    private static void onThirdClick(final ActionEvent actionEvent) {
        WebLinks.browse(strings[3]);
    }

    private static void attachPanels(final PanelWidget buttonPanel, final org.branovio._0._2.TextAreaWidget text,
            final PanelWidget container) {

        // A null layout keeps the explicit sizes and locations set in the constructor; a layout
        // manager would reposition both children.
        container.setLayout(null);
        container.add(buttonPanel);
        container.add(text);

    }

}
