/*
 * Keeps the owner's side window floating above other windows only while the main frame has focus.
 * Gaining focus marks the side window always-on-top. When focus leaves to a window outside this
 * application, an open slide-out menu is closed, after the menu-slide-in animation group is
 * refreshed, and the side window loses its always-on-top flag.
 */
package org.branovio._0._1;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.Optional;
import java.util.function.Consumer;

import org.branovio._0._1._3._0._0.SideWindow;
import org.branovio._0._1._3._0.SlideOutMenu;
import org.branovio._0._2._0._0._0.NamedGroup;
import org.branovio.core._3._1._0.GuardException;

class WindowFocusHandler implements WindowFocusListener {

    final MainFrame owner;

    WindowFocusHandler(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowGainedFocus(WindowEvent event) {
        this.owner.getSideWindow().ifPresent(WindowFocusHandler::enableAlwaysOnTop);
    }

    @Override
    public void windowLostFocus(WindowEvent event) {
        boolean aBoolean = MainFrame._0b_3;
        Optional optional;
        try{
            // A non-null opposite window means focus moved to another window of this application,
            // so the menu and the side window are left as they are.
            if(event.getOppositeWindow() != null)return;
            optional = this.owner.getSlideOutMenu();
            if (!aBoolean) {
                if (optional.isPresent()) {
                    optional = this.owner.getSlideOutMenu().filter(SlideOutMenu::isOpen);
                    if (optional.isPresent()) {
                        org.branovio._0._1._2._0.ThemeAnimation.MENU_SLIDE_IN.getAnimationGroup().ifPresent(NamedGroup::refresh);
                        this.owner.getSlideOutMenu().ifPresent(WindowFocusHandler::collapseMenu);
                    }
                }
                optional = this.owner.getSideWindow();
            }
        }
        catch (GuardException ex){
            throw ex;
        }
        optional.ifPresent((Consumer<SideWindow>) WindowFocusHandler::disableAlwaysOnTop);
    }

    private static void disableAlwaysOnTop(SideWindow window) {
        window.setAlwaysOnTop(false);
    }

    private static void collapseMenu(SlideOutMenu menu) {
        menu.setOpen(false);
    }

    private static void enableAlwaysOnTop(SideWindow window) {
        window.setAlwaysOnTop(true);
    }
}
