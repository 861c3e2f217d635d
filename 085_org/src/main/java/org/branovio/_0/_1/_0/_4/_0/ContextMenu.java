/*
 * Shows a popup with a titled inner panel holding three checkboxes, and each checkbox mirrors a
 * flag kept in MainFrame's data store. Every component is built lazily by a getter that creates it
 * once and caches it in a field. The constructor calls getMenuPanel, which calls addButtons, which
 * calls the three checkbox getters, so all of them exist once construction ends. Each checkbox
 * takes its starting selection from the store, and its action object handles clicks.
 * SecondButtonAction reads the secondButton field directly.
 */
package org.branovio._0._1._0._4._0;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import org.branovio._0._2.PanelWidget;

public class ContextMenu extends PanelWidget implements org.branovio._0._1.ClientStyle {
    private PanelWidget menuPanel;
    /**
     * These fields are package-private so action classes in this package can read them; each stays
     * null until its getter first runs.
     */
    org.branovio._0._2.CheckBoxWidget firstButton, secondButton, thirdButton;
    /**
     * Entries 0, 2 and 3 are passed to the three checkbox actions, and entry 1 titles the inner
     * panel's border.
     */
    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode("")
    };

    public ContextMenu() {
        super(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        setBounds(org.branovio._0._1._0._4.SettingsPopup.SMALL_BOUNDS);
        setBorder(LINE_BORDER);
        // A null layout means children are placed only by their own bounds, as menuPanel is by its
        // setBounds call.
        setLayout(null);

        add(getMenuPanel());
    }

    // Reverses the XOR obfuscation of the string table
    private static String decode(String encoded) {
        // This uses the same position-mod-5 scheme with a different key set; for example position
        // 3 uses key 110.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public org.branovio._0._2.CheckBoxWidget getFirstButton() {
        if (firstButton == null) {
            // The checkbox takes ticked and unticked icons, three popup colour groups, and a
            // ThirteenthFlagAction built with strings[3].
            firstButton = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon()
                    , SETTINGS_BOX_UNTICKED.getIcon(), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup()
                    , org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()
                    , org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),new ThirteenthFlagAction(this, strings[3])
            );
            // The starting selection is read from the thirteenth flag, so the box opens matching
            // the stored value.
            firstButton.setSelected(org.branovio._0._1.MainFrame.getDataStore().getThirteenthFlag());
            WIDGET_FONT.ifPresent(firstButton::setFont);
            firstButton.setFocusPainted(false);
        }
        return firstButton;
    }

    public org.branovio._0._2.CheckBoxWidget getSecondButton() {
        if (secondButton == null) {
            secondButton = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon()
                    , SETTINGS_BOX_UNTICKED.getIcon(), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup()
                    , org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()
                    , org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),new SecondButtonAction(this, strings[0])
            );
            // This one mirrors the fourteenth flag, which SecondButtonAction writes back on each
            // click.
            secondButton.setSelected(org.branovio._0._1.MainFrame.getDataStore().getFourteenthFlag());
            WIDGET_FONT.ifPresent(secondButton::setFont);
            secondButton.setFocusPainted(false);
        }
        return secondButton;
    }

    public org.branovio._0._2.CheckBoxWidget getThirdButton() {
        if (thirdButton == null) {
            thirdButton = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon()
                    , SETTINGS_BOX_UNTICKED.getIcon(), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup()
                    , org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()
                    , org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),new EnabledStateAction(this, strings[2])
            );
            // The third box starts from isEnabledState, and EnabledStateAction handles its clicks.
            thirdButton.setSelected(org.branovio._0._1.MainFrame.getDataStore().isEnabledState());
            WIDGET_FONT.ifPresent(thirdButton::setFont);
            thirdButton.setFocusPainted(false);
        }
        return thirdButton;
    }

    public PanelWidget getMenuPanel() {
        if (menuPanel == null) {
            menuPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
            menuPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(strings[1]));
            // Nine rows with zero columns gives one derived column for three children: (3 + 9 - 1)
            // / 9 = 1, so the checkboxes fill the top three rows and six stay empty.
            menuPanel.setLayout(new GridLayout(9, 0));
            menuPanel.setBounds(5, 5, 245, 295);

            // menuPanel is assigned before this call, so the getMenuPanel calls inside addButtons
            // return the cached panel instead of recursing.
            addButtons();
        }
        return menuPanel;
    }

    private void addButtons() {
        // GridLayout takes no constraints object, so these GridBagConstraints do not affect
        // placement; the rows follow add order: first, second, third.
        getMenuPanel().add(getFirstButton(), new GridBagConstraints(0,
                0, 1, 1, 0.0, 0.0, 10,
                1, new Insets(0, 0, 0, 0), 0, 0));

        getMenuPanel().add(getSecondButton(), new GridBagConstraints(0,
                1, 1, 1, 0.0, 0.0, 10,
                1, new Insets(0, 0, 0, 0), 0, 0));

        getMenuPanel().add(getThirdButton(), new GridBagConstraints(0,
                2, 1, 1, 0.0, 0.0, 10,
                1, new Insets(0, 0, 0, 0), 0, 0));
    }
}
