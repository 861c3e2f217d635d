package org.branovio._0._1._3._3;

import java.awt.FlowLayout;
import java.util.Optional;

import org.branovio._0._1.Layout;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;

/**
 * The main window's header below its top bar: the selected tab's status, shown once the login allows tabs.
 */
public class Header extends PanelWidget {
    private final Optional<MainFrame> frame;
    private final TabStatus status = new TabStatus();

    public Header(Optional<MainFrame> frame) {
        super(org.branovio._0._1._2._0.ThemeColor.FRAME.getColorGroup());
        this.frame = frame;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        setBounds(Layout.middleBarBounds);
        setPreferredSize(Layout.middleBarBounds.getSize());
        status.setVisible(false);
        add(status);
    }

    /** The selected tab's status. */
    public TabStatus getStatus() {
        return status;
    }

    /** Shows or hides the tab status; the login shows it when the forum rank grants tabs. */
    public void _0_6(boolean enabled) {
        setAccount(status, enabled);
    }

    /** Shows or hides a status of the header. */
    public void setAccount(TabStatus status, boolean shown) {
        status.setVisible(shown);
        frame.ifPresent(MainFrame::validate);
    }
}
