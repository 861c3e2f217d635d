package org.branovio._0._1._0._4;

import static org.branovio._0._1._2._0.ThemeColor.POPUP;
import static org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Optional;

import javax.swing.JPanel;

import org.branovio._0._1._0._4._0.ButtonGridPanel;
import org.branovio._0._1._0._4._0.ColorPopupPanel;
import org.branovio._0._1._0._4._0.ContextMenu;
import org.branovio._0._1._0._4._0.ProfileEditorPanel;
import org.branovio._0._1._0._4._0.SettingsPanel;
import org.branovio._0._1.ClientStyle;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ThemedDialog;
import org.branovio._0._2.ButtonWidget;

/**
 * Main popup window for accessing client settings.
 */
public class SettingsPopup extends ThemedDialog implements ClientStyle, ActionListener {

    public static final Rectangle  DEFAULT_BOUNDS = new Rectangle(0, 0, 670, 355);

    public static final Rectangle EXPANDED_BOUNDS = new Rectangle(0, 0, 650, 450);

    public static final Rectangle   CONTENT_BOUNDS = new Rectangle(10, 35, 650, 310);

    public static final Rectangle SMALL_BOUNDS = new Rectangle(155, 0, 470, 305);

    public static final Rectangle   LARGE_BOUNDS = new Rectangle(155, 0, 470, 420);

    private PanelWidget sidePanel, contentPanel;

    // Mode panels
    private PanelWidget clientPanel;
    private PanelWidget randomsPanel;
    private PanelWidget breakPanel;
    private PanelWidget themePanel;
    private PanelWidget resourcePanel;

    private ButtonWidget firstButton,
          secondButton,
          thirdButton,
          fourthButton,
            fifthButton,
            sixthButton;

    private boolean expanded;

    private SettingsPage mode;

    // Encoded UI strings, decoded once when the class is initialised
    private static final String[] STRINGS;

    static {
        String[] encoded = {
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", ""
        };
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public SettingsPopup(Component parent) {
        super(Optional.of(DEFAULT_BOUNDS), POPUP.getColorGroup());
        setLayout(null);
        setLocationRelativeTo(parent);
        buildUi();
    }

    @Override
    public void hide() {
        super.hide();
        MainFrame.closeTempMenu();
    }

    private void buildUi() {
        this.mode = SettingsPage.CLIENT;
        getContentPanel().add(getSidePanel());
        getContentPanel().add(getClientPanel());
        getContentPanel().add(getRandomsPanel());
        getContentPanel().add(getBreakPanel());
        getContentPanel().add(getThemePanel());
        getContentPanel().add(getResourcePanel());

        add(getContentPanel());
        updatePanels();
    }

    public static boolean flag;

    public PanelWidget getRandomsPanel() {
        if (randomsPanel == null) {
            randomsPanel = new ContextMenu();
            randomsPanel.setLayout(null);
        }
        return randomsPanel;
    }

    public PanelWidget getContentPanel() {
        if (contentPanel == null) {
            contentPanel = new PanelWidget(POPUP.getColorGroup());
            contentPanel.setLayout(null);
            contentPanel.setBounds(CONTENT_BOUNDS);
        }
        return contentPanel;
    }

    public PanelWidget getClientPanel() {
        if (clientPanel == null) {
            clientPanel = new SettingsPanel();
            clientPanel.setVisible(false);
        }
        return clientPanel;
    }

    public PanelWidget getBreakPanel() {
        if (breakPanel == null) {
            breakPanel = new ProfileEditorPanel();
            breakPanel.setVisible(false);
        }
        return breakPanel;
    }

    public PanelWidget getThemePanel() {
        if (themePanel == null) {
            themePanel = new ColorPopupPanel();
            themePanel.setVisible(false);
        }
        return themePanel;
    }

    public PanelWidget getResourcePanel() {
        if (resourcePanel == null) {
            resourcePanel = new ButtonGridPanel();
            resourcePanel.setVisible(false);
        }
        return resourcePanel;
    }

    public JPanel getSidePanel() {
        if (sidePanel == null) {
            sidePanel = new PanelWidget(POPUP.getColorGroup());
            sidePanel.setLayout(null);
            sidePanel.setBorder(LINE_BORDER);
            sidePanel.setBounds(0, 0, 150, 315);
            sidePanel.add(firstButton = createButton(Optional.ofNullable(STRINGS[3]), 0));
            sidePanel.add(secondButton = createButton(Optional.ofNullable(STRINGS[2]), 40));
            sidePanel.add(getFifthButton());
            sidePanel.add(thirdButton = createButton(Optional.ofNullable(STRINGS[1]), 120));
            sidePanel.add(fourthButton = createButton(Optional.ofNullable(STRINGS[0]), 160));
            sidePanel.add(getSixthButton());
        }
        return sidePanel;
    }

    public ButtonWidget getFifthButton() {
        if (fifthButton == null) {
            fifthButton = createButton(Optional.ofNullable(STRINGS[4]), 80);
            fifthButton.setEnabled(true);
        }
        return fifthButton;
    }

    public ButtonWidget getSixthButton() {
        if (sixthButton == null) {
            sixthButton = createButton(Optional.ofNullable(STRINGS[5]), 200);
            sixthButton.addActionListener(SettingsPopup::onBackPressed);
        }
        return sixthButton;
    }

    private ButtonWidget createButton(Optional<String> txt, int y) {
        ButtonWidget button = new ButtonWidget(txt, POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
        button.setBorderPainted(true);
        button.setContentAreaFilled(true);
        button.setBounds(0, y, 150, 40);
        button.addActionListener(SettingsPopup.this);
        button.setActionCommand(txt.orElse(STRINGS[6]).toLowerCase() + STRINGS[7]);
        WIDGET_FONT.ifPresent(button::setFont);
        return button;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (!applyCommand(actionEvent.getActionCommand())) {
            return;
        }
        updatePanels();
        updateSize();
    }

    private void updateSize() {
        if (mode.equals(SettingsPage.BREAK)) {
            if (!this.expanded) {
                this.expanded = true;
                setSize(getWidth(), SettingsPopup.EXPANDED_BOUNDS.height + 25);
                getSidePanel().setSize(getSidePanel().getWidth(), SettingsPopup.EXPANDED_BOUNDS.height - 20);
                getContentPanel().setSize(getContentPanel().getWidth(), SettingsPopup.EXPANDED_BOUNDS.height - 20);
            }
        } else if (this.expanded) {
            this.expanded = false;
            setSize(getWidth(), SettingsPopup.DEFAULT_BOUNDS.height);
            getSidePanel().setSize(getSidePanel().getWidth(), SettingsPopup.DEFAULT_BOUNDS.height - 20);
            getContentPanel().setSize(getContentPanel().getWidth(), SettingsPopup.CONTENT_BOUNDS.height);
        }
        validate();
    }

    private boolean applyCommand(String command) {
        if (command == null || command.startsWith(STRINGS[11])) {
            this.mode = SettingsPage.CLIENT;
        } else {
            String cmd = command.replace(STRINGS[9], "");
            // Unknown commands leave the current mode unchanged
            if (cmd.equals(STRINGS[12])) {
                this.mode = SettingsPage.CLIENT;
            } else if (cmd.equals(STRINGS[8])) {
                this.mode = SettingsPage.RANDOMS;
            } else if (cmd.equals(STRINGS[13])) {
                this.mode = SettingsPage.BREAK;
            } else if (cmd.equals(STRINGS[14])) {
                this.mode = SettingsPage.THEME;
            } else if (cmd.equals(STRINGS[10])) {
                this.mode = SettingsPage.RESOURCE;
            }
        }

        return mode != null;
    }

    private synchronized void updatePanels() {
        switch (mode) {
            case THEME: {
                getClientPanel().setVisible(false);
                getRandomsPanel().setVisible(false);
                getBreakPanel().setVisible(false);
                getThemePanel().setVisible(true);
                getResourcePanel().setVisible(false);
                sixthButton.setVisible(false);
                break;
            }
            case CLIENT: {
                getClientPanel().setVisible(true);
                getRandomsPanel().setVisible(false);
                getBreakPanel().setVisible(false);
                getThemePanel().setVisible(false);
                getResourcePanel().setVisible(false);
                sixthButton.setVisible(true);
                break;
            }
            case RANDOMS: {
                getClientPanel().setVisible(false);
                getRandomsPanel().setVisible(true);
                getBreakPanel().setVisible(false);
                getThemePanel().setVisible(false);
                getResourcePanel().setVisible(false);
                sixthButton.setVisible(true);
                break;
            }
            case BREAK: {
                getClientPanel().setVisible(false);
                getRandomsPanel().setVisible(false);
                getBreakPanel().setVisible(true);
                getThemePanel().setVisible(false);
                getResourcePanel().setVisible(false);
                sixthButton.setVisible(false);
                break;
            }
            case RESOURCE: {
                getClientPanel().setVisible(false);
                getRandomsPanel().setVisible(false);
                getBreakPanel().setVisible(false);
                getThemePanel().setVisible(false);
                getResourcePanel().setVisible(true);
                sixthButton.setVisible(false);
                break;
            }
        }
        getContentPanel().validate();
    }

    private static void onBackPressed(ActionEvent e) {
        MainFrame.closeTempMenu();
    }
}
