/*
 * Builds a horizontal menu bar of buttons inside its own panel and places them by absolute bounds
 * that are chained left to right. The static initializer and resize derive each rectangle from the
 * previous one's x plus width, and layoutButtons applies those rectangles to the widgets that
 * install creates. install creates the widgets, then registers slide animations, wires the
 * buttons, adds them, and finally nests the bar panel in the panel it was given. The static busy
 * flag and the ProjectComponent._0_3 counter are shared by every instance and gate most steps.
 */
package org.branovio._0._1._3._2._0;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Optional;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.Boot;
import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._1.Layout;
import org.branovio._0._1.ClientStyle;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ButtonWidget;
import org.branovio._0._2.IconButtonWidget;

/**
 * MENU_ICON, LINE_BORDER, WIDGET_FONT and the MENU_*_TEXT constants are not declared here, so they
 * are inherited from ClientStyle.
 */
public class MenuBar implements ClientStyle {
    public static int buttonWidth;
    /**
     * Used as the icon button's width, so it sets where the first text button starts; it starts at
     * 60 and resize replaces it with the given width.
     */
    public static int barWidth;
    private static int barHeight;
    /**
     * Each rectangle is static, so every instance reads the values that the last resize call
     * wrote.
     */
    public static Rectangle iconBounds;
    public static Rectangle editBounds;
    public static Rectangle viewBounds;
    public static Rectangle toolsBounds;
    public static Rectangle helpBounds;
    public static Rectangle extraBounds;
    private PanelWidget menuPanel;
    private IconButtonWidget iconButton;
    private ButtonWidget editButton;
    private ButtonWidget viewButton;
    private ButtonWidget toolsButton;
    private ButtonWidget helpButton;
    private ButtonWidget extraButton;
    /**
     * Starts false and is flipped by each icon click made while busy is false; it decides which
     * slide group gets refreshed.
     */
    private boolean menuOpen;
    /**
     * Holds the panel passed to install; it receives the bar's mouse events, and whether it is
     * null decides if the icon and extra buttons exist.
     */
    private PanelWidget owner;
    /**
     * Shared by all instances; most methods copy it into a local first, so one call sees a single
     * value even though install can flip it.
     */
    public static boolean busy;
    /**
     * Indexed by the show methods: 0 for tools, 1 for edit, 2 for help, 3 for extra.
     */
    private static final String[] menuKeys;

    static {
        menuKeys = new String[] { decode(""), decode(""), decode(""), decode("") };
        buttonWidth = 105;
        barWidth = 60;
        barHeight = Layout.topBarHeight;
        iconBounds = new Rectangle(0, 0, barWidth, barHeight);
        // With barWidth 60 and buttonWidth 105, the x positions are icon 0, edit 60, view 165,
        // tools 270, help 375 and extra 480.
        editBounds = new Rectangle((int)iconBounds.getX() + (int)iconBounds.getWidth(), 0, buttonWidth, barHeight);
        viewBounds = new Rectangle((int)editBounds.getX() + (int)editBounds.getWidth(), 0, buttonWidth, barHeight);
        toolsBounds = new Rectangle((int)viewBounds.getX() + (int)viewBounds.getWidth(), 0, buttonWidth, barHeight);
        helpBounds = new Rectangle((int)toolsBounds.getX() + (int)toolsBounds.getWidth(), 0, buttonWidth, barHeight);
        extraBounds = new Rectangle((int)helpBounds.getX() + (int)helpBounds.getWidth(), 0, buttonWidth, barHeight);
    }

    // Reverses the XOR encoding of the stored menu keys.
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            // The key repeats every five characters, so the characters at index 0 and index 5 use
            // the same key, 13; XOR with the same key restores the input.
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the pool's canonical instance for equal contents.
        return new String(chars).intern();
    }

    @Override
    public void resize(int width) {
        final boolean b = MenuBar.busy;
        MenuBar.barWidth = width;
        // When busy, the height is 1 or 0 depending on Boot._0k; otherwise Boot._0k selects the
        // compact height over the normal top bar height.
        MenuBar.barHeight = b ? (Boot._0k ? 1 : 0) : (!Boot._0k ? Layout.topBarHeight : Layout.compactMenuBarHeight);
        MenuBar.iconBounds = new Rectangle(0, 0, MenuBar.barWidth, MenuBar.barHeight);
        // The icon now spans the full given width, so the text buttons start past it; for a width
        // of 800, edit starts at 800 and view at 905.
        MenuBar.editBounds = new Rectangle((int)MenuBar.iconBounds.getX() + (int)MenuBar.iconBounds.getWidth(), 0, MenuBar.buttonWidth, MenuBar.barHeight);
        MenuBar.viewBounds = new Rectangle((int)MenuBar.editBounds.getX() + (int)MenuBar.editBounds.getWidth(), 0, MenuBar.buttonWidth, MenuBar.barHeight);
        MenuBar.toolsBounds = new Rectangle((int)MenuBar.viewBounds.getX() + (int)MenuBar.viewBounds.getWidth(), 0, MenuBar.buttonWidth, MenuBar.barHeight);
        MenuBar.helpBounds = new Rectangle((int)MenuBar.toolsBounds.getX() + (int)MenuBar.toolsBounds.getWidth(), 0, MenuBar.buttonWidth, MenuBar.barHeight);
        MenuBar.extraBounds = new Rectangle((int)MenuBar.helpBounds.getX() + (int)MenuBar.helpBounds.getWidth(), 0, MenuBar.buttonWidth, MenuBar.barHeight);
        // Only a resize made while busy advances the shared counter by one, and install reads that
        // counter.
        if (b) {
            final int count = ProjectComponent._0_3;
            ProjectComponent._0_3 = count + 1;
        }
    }
    
    @Override
    public void install(final PanelWidget menuPanel) {
        final boolean b = MenuBar.busy;
        this.owner = menuPanel;
        // The inner panel is created whether or not the buttons are built, and the parameter of
        // the same name shadows the field from here on.
        this.menuPanel = new PanelWidget(ThemeColor.MENU_BAR.getColorGroup());
        if (!b) {
            // The icon and extra buttons are only created without an owner panel.
            if (this.owner == null) {
                iconButton = new IconButtonWidget(MENU_ICON.getIcon(), MENU_ICON.getIcon(), MENU_ICON.getIcon(), ThemeColor.MENU_BAR_ICON.getColorGroup());
            }
            this.editButton = new ButtonWidget(MenuBar.MENU_EDIT_TEXT, ThemeColor.MENU_BAR_TEXT.getColorGroup());
            this.viewButton = new ButtonWidget(MenuBar.MENU_VIEW_TEXT, ThemeColor.MENU_BAR_TEXT.getColorGroup());
            this.toolsButton = new ButtonWidget(MenuBar.MENU_TOOLS_TEXT, ThemeColor.MENU_BAR_TEXT.getColorGroup());
            this.helpButton = new ButtonWidget(MenuBar.MENU_HELP_TEXT, ThemeColor.MENU_BAR_TEXT.getColorGroup());
            if (this.owner == null) {
                this.extraButton = new ButtonWidget(MenuBar.MENU_EXTRA_TEXT, ThemeColor.MENU_BAR_TEXT.getColorGroup());
            }
            // The lambdas pass the install argument, not the inner bar panel, so the animations
            // move the outer panel.
            org.branovio._0._1._2._0.ThemeAnimation.MENU_SLIDE_IN.getAnimationGroup().ifPresent(animation -> slideIn(menuPanel, animation));
            org.branovio._0._1._2._0.ThemeAnimation.MENU_SLIDE_OUT.getAnimationGroup().ifPresent(animation -> slideOut(menuPanel, animation));
            // layoutButtons reads the buttons just created and the static bounds, so it must run
            // after them.
            this.layoutButtons();
            this.addComponents();
            // The bar becomes visible only once it is nested in the given panel, and only while
            // busy is false.
            menuPanel.add(this.menuPanel);
        }
        // While the shared counter is non-zero, each install sets busy to the opposite of the
        // value it started with.
        if (ProjectComponent._0_3 != 0) {
            MenuBar.busy = !b;
        }
    }
    
    /**
     * Registers the panel with the named group so that it moves to the top bar's slid-in bounds
     * when the group runs.
     */
    private static void slideIn(final PanelWidget panel, final org.branovio._0._2._0._0._0.NamedGroup animation) {
        animation.register(Optional.of(panel), Optional.of(new org.branovio._0._2._0._0._0.Animation(Optional.of(Layout.topBarSlidInBounds))));
    }
    
    private static void slideOut(final PanelWidget panel, final org.branovio._0._2._0._0._0.NamedGroup animation) {
        animation.register(Optional.of(panel), Optional.of(new org.branovio._0._2._0._0._0.Animation(Optional.of(Layout.topBarSlidOutBounds))));
    }
    
    private void layoutButtons() {
        final boolean b = MenuBar.busy;
        this.menuPanel.setBorder(MenuBar.LINE_BORDER);
        this.menuPanel.setSize(Layout.topBarBounds.getSize());
        // A null layout makes the setBounds calls the only thing that positions the buttons.
        this.menuPanel.setLayout(null);
        // Mouse presses and drags on the bar are forwarded to the owner panel.
        this.menuPanel.addMouseListener(this.owner);
        this.menuPanel.addMouseMotionListener(this.owner);
        // Switched to the extra button on the normal path, so the extra button is wired only when
        // it was created.
        ButtonWidget check = this.iconButton;
        if (!b) {
            if (this.iconButton != null) {
                this.iconButton.setBounds(MenuBar.iconBounds);
                this.iconButton.setBorder(MenuBar.LINE_BORDER);
                this.iconButton.setBorderPainted(true);
                this.iconButton.addActionListener(this::onIconClicked);
            }
            this.editButton.setBounds(MenuBar.editBounds);
            this.editButton.setBorder(MenuBar.LINE_BORDER);
            this.editButton.setBorderPainted(true);
            this.editButton.addActionListener(this::showFileMenu);
            this.viewButton.setBounds(MenuBar.viewBounds);
            this.viewButton.setBorder(MenuBar.LINE_BORDER);
            this.viewButton.setBorderPainted(true);
            this.viewButton.addActionListener(MenuBar::ensurePopup);
            this.toolsButton.setBounds(MenuBar.toolsBounds);
            this.toolsButton.setBorder(MenuBar.LINE_BORDER);
            this.toolsButton.setBorderPainted(true);
            this.toolsButton.addActionListener(this::showToolsMenu);
            this.helpButton.setBounds(MenuBar.helpBounds);
            this.helpButton.setBorder(MenuBar.LINE_BORDER);
            this.helpButton.setBorderPainted(true);
            this.helpButton.addActionListener(this::showHelpMenu);
            check = this.extraButton;
        }
        if (check != null) {
            this.extraButton.setBounds(MenuBar.extraBounds);
            this.extraButton.setBorder(MenuBar.LINE_BORDER);
            this.extraButton.setBorderPainted(true);
            this.extraButton.addActionListener(this::showExtraMenu);
        }
        // The font is applied only when the style supplies one; otherwise the buttons keep their
        // default font.
        WIDGET_FONT.ifPresent(this::applyFont);
    }
    
    private void addComponents() {
        final boolean b = MenuBar.busy;
        // When busy is true, nothing is added, leaving the inner panel empty.
        if (b) {
            return;
        }
        if (this.iconButton != null) {
            this.menuPanel.add(this.iconButton);
        }
        this.menuPanel.add(this.editButton);
        this.menuPanel.add(this.viewButton);
        this.menuPanel.add(this.toolsButton);
        this.menuPanel.add(this.helpButton);
        if (this.extraButton != null) {
            this.menuPanel.add(this.extraButton);
        }
    }
    
    private void applyFont(final Font font) {
        this.editButton.setFont(font);
        this.viewButton.setFont(font);
        this.toolsButton.setFont(font);
        this.helpButton.setFont(font);
        // The icon button never gets the font, and the extra button gets it only when it exists or
        // busy is true.
        if (MenuBar.busy || this.extraButton != null) {
            this.extraButton.setFont(font);
        }
    }
    
    private void showExtraMenu(final ActionEvent actionEvent) {
        // The menu opens at the button's x of 1 and y plus height; with y 0 and a bar height of
        // 30, it appears at y 30, just under the button.
        org.branovio._0._1._3._0.MenuBarMenus.menu(MenuBar.menuKeys[3]).show(this.extraButton, 1, this.extraButton.getY() + this.extraButton.getHeight());
    }
    
    private void showHelpMenu(final ActionEvent actionEvent) {
        org.branovio._0._1._3._0.MenuBarMenus.menu(MenuBar.menuKeys[2]).show(this.helpButton, 1, this.helpButton.getY() + this.helpButton.getHeight());
    }
    
    private void showToolsMenu(final ActionEvent actionEvent) {
        org.branovio._0._1._3._0.MenuBarMenus.menu(MenuBar.menuKeys[0]).show(this.toolsButton, 1, this.toolsButton.getY() + this.toolsButton.getHeight());
    }
    
    private static void ensurePopup(final ActionEvent actionEvent) {
        // The popup is created lazily and stored in MainFrame.scriptPopup, so every later click
        // reuses that one instance.
        Optional<org.branovio._0._1._0._0.ScriptPopup> optional = MainFrame.scriptPopup;
        if (!MenuBar.busy) {
            if (!optional.isPresent()) {
                // The main frame, or null when none exists, becomes the popup's parent component.
                MainFrame.scriptPopup = Optional.of(new org.branovio._0._1._0._0.ScriptPopup((Component) MainFrame.getInstance().orElse(null)));
            }
            // Re-read after a possible creation, since the local copy still holds the old empty
            // value.
            optional = MainFrame.scriptPopup;
        }
        optional.ifPresent(MenuBar::showPopup);
    }
    
    private static void showPopup(final org.branovio._0._1._0._0.ScriptPopup dialog) {
        // setVisible is called only when the popup is hidden, unless busy is true, so a click on
        // an open popup changes nothing.
        if (MenuBar.busy || !dialog.isVisible()) {
            dialog.setVisible(true);
        }
    }
    
    private void showFileMenu(final ActionEvent actionEvent) {
        // Bound to the edit button but uses key index 1, while the tools menu uses index 0.
        org.branovio._0._1._3._0.MenuBarMenus.menu(MenuBar.menuKeys[1]).show(this.editButton, 1, this.editButton.getY() + this.editButton.getHeight());
    }
    
    private void onIconClicked(final ActionEvent actionEvent) {
        final boolean b = MenuBar.busy;
        // While busy is false and the menu is open, the slide-in group is refreshed; in every
        // other case, including the first click, the slide-out group is refreshed.
        if (!b && this.menuOpen) {
            org.branovio._0._1._2._0.ThemeAnimation.MENU_SLIDE_IN.getAnimationGroup().ifPresent(org.branovio._0._2._0._0._0.NamedGroup::refresh);
        } else {
            org.branovio._0._1._2._0.ThemeAnimation.MENU_SLIDE_OUT.getAnimationGroup().ifPresent(org.branovio._0._2._0._0._0.NamedGroup::refresh);
        }
        if (!b) {
            this.menuOpen = !this.menuOpen;
        }
    }
}
