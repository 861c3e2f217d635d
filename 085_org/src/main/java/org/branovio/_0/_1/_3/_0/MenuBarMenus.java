package org.branovio._0._1._3._0;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.branovio._0._1._0._2.ComponentUtils;
import org.branovio._0._2.MenuItemWidget;
import org.branovio._0._2.CheckBoxMenuItemWidget;

/**
 * The menu bar's menus by name: the account editor, the extra window and the two switches, sorted by their texts.
 * The names and the items' texts are lost with the client's hidden strings, so every name finds the one menu.
 */
public class MenuBarMenus {
    private static final String[] TITLES = {"", "", "", ""};
    private static final Map<String, JPopupMenu> menus = new HashMap<>();

    /** The menu of that name, made when it is first asked for. */
    public static JPopupMenu menu(String name) {
        return menus.computeIfAbsent(name, key -> build());
    }

    private static JPopupMenu build() {
        JPopupMenu menu = new JPopupMenu();
        org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup().flatMap(org.branovio._0._2._0._0._1.ColorGroup::getColor).ifPresent(menu::setBackground);
        Component[] items = {
            item(new MenuItemWidget(background(), foreground()), new OpenRelativeFrameAction(TITLES[0])),
            item(new MenuItemWidget(background(), foreground()), new OpenFrameAction(TITLES[1])),
            item(new CheckBoxMenuItemWidget(background(), foreground()), new ToggleAction(TITLES[2])),
            item(new CheckBoxMenuItemWidget(background(), foreground()), new ToggleOptionAction(TITLES[3]))
        };
        ComponentUtils.sortedComponents(items).forEach(menu::add);
        return menu;
    }

    private static JMenuItem item(JMenuItem item, Action action) {
        item.setAction(action);
        org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(item::setFont);
        return item;
    }

    private static Optional<org.branovio._0._2._0._0._1.ColorGroup> background() {
        return org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup();
    }

    private static Optional<org.branovio._0._2._0._0._1.ColorGroup> foreground() {
        return org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup();
    }
}
