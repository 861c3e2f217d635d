package org.branovio._0._1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import org.branovio._0._1._2._0.DefaultTheme;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2._1.AppIcon;
import org.branovio._0._2._1.Placeholder;

/**
 * The client's look, shared by its windows and widgets.
 */
public interface ClientStyle {
    /** The font of labels, lists, tables and buttons. */
    Optional<Font> WIDGET_FONT = Optional.of(new Font(Font.SANS_SERIF, Font.PLAIN, 12));

    /** The thin border around panels, fields and buttons. */
    Border LINE_BORDER = BorderFactory.createLineBorder(new Color(90, 90, 96));

    /** The client's name and version in the window title; both are lost, so the title's own default stands. */
    Optional<String> CLIENT_NAME = Optional.empty();
    Optional<String> CLIENT_VERSION = Optional.empty();

    /**
     * The client's other texts, all lost with its hidden strings: window titles (script selector, debug popup),
     * buttons (start, reload, local, free, premium, account; the debug popup's six pages and back), page titles,
     * the script selector's help line and the script entry format.
     */
    Optional<String> SCRIPT_SELECTOR_TITLE = Optional.empty(), DEBUG_POPUP_TITLE = Optional.empty();
    Optional<String> START_TEXT = Optional.empty(), RELOAD_TEXT = Optional.empty(), LOCAL_TEXT = Optional.empty(), FREE_TEXT = Optional.empty(),
            PREMIUM_TEXT = Optional.empty(), ACCOUNT_TEXT = Optional.empty();
    Optional<String> DEBUG_FIRST_PAGE_TEXT = Optional.empty(), DEBUG_SECOND_PAGE_TEXT = Optional.empty(), DEBUG_THIRD_PAGE_TEXT = Optional.empty(), DEBUG_FOURTH_PAGE_TEXT = Optional.empty(),
            DEBUG_FIFTH_PAGE_TEXT = Optional.empty(), DEBUG_SIXTH_PAGE_TEXT = Optional.empty(), DEBUG_BACK_TEXT = Optional.empty();
    Optional<String> NPC_PAGE_TITLE = Optional.empty(), GROUND_ITEM_PAGE_TITLE = Optional.empty(), OBJECT_PAGE_TITLE = Optional.empty(), PLAYER_PAGE_TITLE = Optional.empty();
    Optional<String> HELP_LINE_TEXT = Optional.empty(), SCRIPT_ENTRY_FORMAT = Optional.empty();
    /** The menu bar's buttons: edit, view, tools, help and the extra menu. */
    Optional<String> MENU_EDIT_TEXT = Optional.empty(), MENU_VIEW_TEXT = Optional.empty(), MENU_TOOLS_TEXT = Optional.empty(), MENU_HELP_TEXT = Optional.empty(),
            MENU_EXTRA_TEXT = Optional.empty();
    /** The script selector's warnings: a tab that has no game, a script that runs already. */
    String NO_GAME_WARNING = "", SCRIPT_RUNNING_WARNING = "";

    /** The settings' check boxes, ticked and not; the profile editor's, ticked and not. */
    Placeholder SETTINGS_BOX_TICKED = new Placeholder(new Color(90, 170, 90));
    Placeholder SETTINGS_BOX_UNTICKED = new Placeholder(new Color(110, 110, 116));
    Placeholder PROFILE_BOX_TICKED = new Placeholder(new Color(75, 110, 175));
    Placeholder PROFILE_BOX_UNTICKED = new Placeholder(new Color(150, 80, 80));

    /** The colour of a theme group that has none. */
    Color NO_GROUP_COLOR = Color.GRAY;
    /** The tint of a themed icon button whose group has no colour. */
    Color NO_GROUP_TINT = Color.LIGHT_GRAY;

    /** The menu bar's icon button. */
    Placeholder MENU_ICON = new Placeholder(new Color(200, 200, 200));
    /** The info window's three link buttons. */
    Placeholder INFO_FIRST_ICON = new Placeholder(new Color(75, 110, 175)), INFO_SECOND_ICON = new Placeholder(new Color(90, 170, 90)),
            INFO_THIRD_ICON = new Placeholder(new Color(200, 140, 60));

    /** The window icon. */
    AppIcon WINDOW_ICON = new AppIcon();

    /** The default theme that ColorSettings loads. */
    DefaultTheme DEFAULT_THEME = new DefaultTheme();

    /** The bounds of the main window's top bar. */
    Optional<Rectangle> TOP_BAR_BOUNDS = Optional.of(new Rectangle(0, 0, 765, 25));

    /** Puts the component into the given panel; most are added by their owners instead. */
    default void install(PanelWidget panel) {
    }

    /** Lays the component out for a new width; most keep their layout. */
    default void resize(int width) {
    }
}
