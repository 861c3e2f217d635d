/*
 * Shows query result panels as tabs in one shared frame, recreated by getInstance only when the
 * previous one is no longer displayable. Each tab's content is a QueryRep's main panel, and
 * panelMap maps that panel back to its owner, so every lookup goes from tab index to panel to
 * QueryRep. Reports arrive through addQueryRep and leave by release (the report becomes its own
 * window again), close or dispose; each path removes the tab, drops the map entry, then calls into
 * the QueryRep, and the frame hides once no tabs remain. TabHeader draws each tab's title, release
 * and close controls and mirrors the selection state.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Singleton frame that hosts query result panels as tabs.
 *
 * Tab headers show a compact label plus a release button
 * and a close button (×).  Right-click on a tab for
 * the context menu.  If the title carries the row-limit marker the tab title is
 * coloured orange and bold; the tooltip shows the full title.
 */
class QueryRepTabbedFrame extends JFrame {

    private static final long serialVersionUID = 1L;
    /**
     * Single shared frame, replaced by getInstance once it has been disposed.
     */
    private static QueryRepTabbedFrame instance;

    /**
     * Tab content components are the same JPanel objects used as keys in panelMap.
     */
    private final JTabbedPane tabbedPane = new JTabbedPane();
    /** Maps each content panel → its QueryRep owner. */
    private final Map<JPanel, QueryRep> panelMap = new LinkedHashMap<>();

    private final GetImageIcon iconLoader = new GetImageIcon();
    private ImageIcon rightIcon;
    private ImageIcon leftIcon;

    // ---------------------------------------------------------------------------

    private QueryRepTabbedFrame() {
        super("Query Results");
        try {
            // A missing image is tolerated: any exception during loading is caught and the frame
            // keeps the default icon.
            java.awt.Image img = new ImageIcon(getClass().getResource("imgs/excl.gif")).getImage();
            setIconImage(img);
        } catch (Exception e) { /* icon optional */ }

        rightIcon = iconLoader.GetImageIcon("imgs/right.png");
        leftIcon  = iconLoader.GetImageIcon("imgs/left.png");

        // Closing with the frame's X only hides it after closing every tab, so the same instance
        // can be shown again for later results.
        setSize(950, 650);
        // Closing is handled by the window listener below
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabbedPane, BorderLayout.CENTER);

        // ---- pull-in / free-all buttons at the bottom --------------------------
        JButton pullAllBtn = new JButton("Pull all free results in");
        pullAllBtn.setFont(pullAllBtn.getFont().deriveFont(Font.PLAIN, 11f));
        pullAllBtn.setToolTipText("Pull all currently open free QueryRep windows into this tabbed view");
        pullAllBtn.addActionListener(new ActionListener() {
            @Override public void actionPerformed(ActionEvent e) { pullAllIn(); }
        });

        JButton freeAllBtn = new JButton("Free us all");
        freeAllBtn.setFont(freeAllBtn.getFont().deriveFont(Font.PLAIN, 11f));
        freeAllBtn.setToolTipText("Release all tabbed result windows back to free-floating windows");
        freeAllBtn.addActionListener(new ActionListener() {
            @Override public void actionPerformed(ActionEvent e) { freeAll(); }
        });

        JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 3));
        south.add(pullAllBtn);
        south.add(freeAllBtn);
        getContentPane().add(south, BorderLayout.SOUTH);

        // ---- right-click context menu on tab headers ---------------------------
        tabbedPane.addMouseListener(new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e)  { maybeShowMenu(e); }
            @Override public void mouseReleased(MouseEvent e) { maybeShowMenu(e); }
            // Checked on both press and release because platforms differ in which event carries
            // the popup trigger.
            private void maybeShowMenu(MouseEvent e) {
                if (!e.isPopupTrigger()) return;
                int idx = tabbedPane.indexAtLocation(e.getX(), e.getY());
                if (idx < 0) return;
                Component comp = tabbedPane.getComponentAt(idx);
                // Tabs whose panel is not in panelMap get no menu.
                QueryRep qr = panelMap.get(comp);
                if (qr == null) return;

                JPopupMenu menu = new JPopupMenu();
                JMenuItem releaseItem = new JMenuItem("Release me", rightIcon);
                releaseItem.addActionListener(new ActionListener() {
                    @Override public void actionPerformed(ActionEvent ae) { releaseByQR(qr); }
                });
                JMenuItem closeItem = new JMenuItem("Close");
                closeItem.addActionListener(new ActionListener() {
                    @Override public void actionPerformed(ActionEvent ae) { closeByQR(qr); }
                });
                menu.add(releaseItem);
                menu.addSeparator();
                menu.add(closeItem);
                menu.show(tabbedPane, e.getX(), e.getY());
            }
        });

        // ---- update tab-header "selected" styles on tab switch -----------------
        tabbedPane.addChangeListener(new ChangeListener() {
            // Restyles every header on each selection change so exactly one plain-titled tab is
            // bold.
            @Override public void stateChanged(ChangeEvent e) {
                int sel = tabbedPane.getSelectedIndex();
                for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                    Component tc = tabbedPane.getTabComponentAt(i);
                    if (tc instanceof TabHeader) {
                        ((TabHeader) tc).setSelected(i == sel);
                    }
                }
            }
        });

        // ---- closing the frame closes all tabs ---------------------------------
        addWindowListener(new WindowAdapter() {
            @Override public void windowClosing(WindowEvent e) { closeAll(); }
        });
    }

    // ---------------------------------------------------------------------------

    static QueryRepTabbedFrame getInstance() {
        // A disposed frame is not displayable, so a fresh one, with an empty tab list, replaces
        // it; a merely hidden frame is reused.
        if (instance == null || !instance.isDisplayable()) {
            instance = new QueryRepTabbedFrame();
        }
        return instance;
    }

    // ---------------------------------------------------------------------------
    // Tab management

    void addQueryRep(QueryRep qr) {
        JPanel panel = qr.getMainPanel();
        // Registered before the tab is added so mouse and menu lookups by panel succeed as soon as
        // the tab appears.
        panelMap.put(panel, qr);

        String tabTitle = makeTabTitle(qr.getRepTitle());
        String fullTitle = qr.getRepTitle();
        tabbedPane.addTab(tabTitle, panel);
        // The index is read back from the pane rather than assumed to be the last position.
        int idx = tabbedPane.indexOfComponent(panel);

        // Custom tab header: [title] [↱] [×]
        tabbedPane.setTabComponentAt(idx, new TabHeader(tabTitle, fullTitle, qr, this, rightIcon));

        // Bring the tabbed frame forward each time a new tab is added
        if (!isVisible()) {
            setLocationRelativeTo(null);
            setVisible(true);
        }
        // Toggling always-on-top around toFront raises the window even when the platform would
        // otherwise leave it behind the active one.
        if (getState() == Frame.ICONIFIED) setState(Frame.NORMAL);
        setAlwaysOnTop(true);
        toFront();
        requestFocus();
        setAlwaysOnTop(false);
        // Select the newly added tab
        tabbedPane.setSelectedComponent(panel);

        // Update styles
        int selIdx = tabbedPane.getSelectedIndex();
        // Needed because the change listener may not fire here, for example when the first tab is
        // auto-selected before its header is set or when the new tab was already selected.
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            Component tc = tabbedPane.getTabComponentAt(i);
            if (tc instanceof TabHeader) ((TabHeader) tc).setSelected(i == selIdx);
        }
    }

    /** Remove the tab owned by qr and restore it as a free window. */
    void releaseByQR(QueryRep qr) {
        JPanel panel = qr.getMainPanel();
        int idx = tabbedPane.indexOfComponent(panel);
        // A report that is not tabbed here is left untouched.
        if (idx < 0) return;
        tabbedPane.removeTabAt(idx);
        panelMap.remove(panel);
        // The tab is removed first, so the panel has already left the tabbed pane when the report
        // takes it back.
        qr.releaseFromTabs();
        if (tabbedPane.getTabCount() == 0) setVisible(false);
    }

    /** Remove the tab for the given QueryRep, unregister it and dispose its window. */
    void disposeTab(QueryRep qr) {
        // Unlike release and close, this still unregisters and disposes the report when no tab
        // holds its panel.
        JPanel panel = qr.getMainPanel();
        int idx = tabbedPane.indexOfComponent(panel);
        if (idx >= 0) tabbedPane.removeTabAt(idx);
        panelMap.remove(panel);
        QueryRep.unregister(qr);
        qr.dispose();
        if (tabbedPane.getTabCount() == 0) setVisible(false);
    }

    /** Remove qr's tab and fully close its report. */
    void closeByQR(QueryRep qr) {
        JPanel panel = qr.getMainPanel();
        int idx = tabbedPane.indexOfComponent(panel);
        if (idx < 0) return;
        tabbedPane.removeTabAt(idx);
        panelMap.remove(panel);
        // Map entry and tab are removed before closeRep, so closing does not go through this
        // frame's lookups again.
        qr.closeRep();
        if (tabbedPane.getTabCount() == 0) setVisible(false);
    }

    boolean containsQR(QueryRep qr) {
        if (qr == null) return false;
        // Linear scan over the map's values.
        return panelMap.containsValue(qr);
    }

    // ---------------------------------------------------------------------------
    // Helpers

    private static String makeTabTitle(String title) {
        // Shortens a report title for a tab: "⚠ Query Report - Sales (row limit reached)" loses
        // the marker, the "Query Report - " prefix and the suffix, giving "Sales", then gets the
        // marker back as "⚠ Sales".
        if (title == null) return "(result)";
        String t = title;
        boolean rowLimit = t.startsWith("\u26a0 ");  // ⚠
        // Removes the marker character and its following space.
        if (rowLimit) t = t.substring(2);
        if (t.startsWith("Query Report - ")) t = t.substring("Query Report - ".length());
        else if (t.startsWith("Query Rep ")) t = t.substring("Query Rep ".length());
        if (t.endsWith(" (row limit reached)"))
            t = t.substring(0, t.length() - " (row limit reached)".length());
        // Titles over 35 characters become their first 33 characters plus an ellipsis, 34
        // characters in all.
        if (t.length() > 35) t = t.substring(0, 33) + "\u2026";
        return rowLimit ? ("\u26a0 " + t) : t;
    }

    /** Pull all currently-visible free QueryRep windows into this tabbed view. */
    private void pullAllIn() {
        // Scans every window of the application; only visible QueryRep windows not already in tabs
        // are pulled in.
        for (Window w : Window.getWindows()) {
            if (w instanceof QueryRep && w.isVisible() && !((QueryRep) w).isTabbed()) {
                ((QueryRep) w).pullIntoTabs();
            }
        }
    }

    /** Release all tabs back to free-floating windows. */
    private void freeAll() {
        // Copied first because releaseByQR removes entries from panelMap during the loop.
        List<QueryRep> all = new ArrayList<>(panelMap.values());
        for (QueryRep qr : all) releaseByQR(qr);
    }

    /** Close all tabs (called when QueryRepTabbedFrame X button is pressed). */
    private void closeAll() {
        // Copied for the same reason as in freeAll; the frame is hidden even when there were no
        // tabs.
        List<QueryRep> all = new ArrayList<>(panelMap.values());
        for (QueryRep qr : all) closeByQR(qr);
        setVisible(false);
    }

    // ---------------------------------------------------------------------------
    // Inner class: tab header component  [title  ↱  ×]

    private static class TabHeader extends JPanel {
        private final JLabel lbl;
        /**
         * Set once from the title's leading marker; row-limit tabs stay bold and orange whatever
         * the selection.
         */
        private final boolean rowLimit;

        TabHeader(String title, String fullTitle, QueryRep qr,
                  QueryRepTabbedFrame frame, ImageIcon releaseIcon) {
            super(new FlowLayout(FlowLayout.LEFT, 0, 0));
            setOpaque(false);
            rowLimit = title.startsWith("\u26a0");

            lbl = new JLabel(title + "  ");
            lbl.setToolTipText(fullTitle);
            if (rowLimit) {
                lbl.setForeground(new Color(200, 90, 0));
                lbl.setFont(lbl.getFont().deriveFont(Font.BOLD, 11f));
            } else {
                lbl.setFont(lbl.getFont().deriveFont(Font.PLAIN, 11f));
            }

            // A custom tab component receives the mouse events itself, so clicks on the header or
            // label select the tab explicitly through these listeners.
            MouseAdapter selectTab = new MouseAdapter() {
                @Override public void mouseClicked(MouseEvent e) {
                    selectThisTab(frame, qr);
                }
                @Override public void mousePressed(MouseEvent e) {
                    selectThisTab(frame, qr);
                    forwardPopup(frame, e);
                }
                @Override public void mouseReleased(MouseEvent e) {
                    forwardPopup(frame, e);
                }
            };
            addMouseListener(selectTab);
            lbl.addMouseListener(selectTab);

            // ↱ Release button
            JButton releaseBtn = new JButton(releaseIcon);
            // Flat, non-focusable buttons keep the header compact and leave keyboard focus on the
            // tab contents.
            releaseBtn.setMargin(new Insets(0, 2, 0, 2));
            releaseBtn.setBorderPainted(false);
            releaseBtn.setFocusable(false);
            releaseBtn.setContentAreaFilled(false);
            releaseBtn.setToolTipText("Release to free window");
            releaseBtn.addActionListener(new ActionListener() {
                @Override public void actionPerformed(ActionEvent e) {
                    frame.releaseByQR(qr);
                }
            });

            // × Close button
            JButton closeBtn = new JButton("\u00d7");
            closeBtn.setFont(closeBtn.getFont().deriveFont(Font.BOLD, 11f));
            closeBtn.setMargin(new Insets(0, 2, 0, 2));
            closeBtn.setBorderPainted(false);
            closeBtn.setFocusable(false);
            closeBtn.setContentAreaFilled(false);
            closeBtn.setToolTipText("Close this tab");
            closeBtn.addActionListener(new ActionListener() {
                @Override public void actionPerformed(ActionEvent e) {
                    frame.closeByQR(qr);
                }
            });

            add(lbl);
            add(releaseBtn);
            add(closeBtn);
        }

        private static void forwardPopup(QueryRepTabbedFrame frame, MouseEvent e) {
            if (e.isPopupTrigger()) {
                frame.tabbedPane.dispatchEvent(SwingUtilities.convertMouseEvent(
                    e.getComponent(), e, frame.tabbedPane));
            }
        }

        /**
         * The index is looked up at click time because removing other tabs shifts positions.
         */
        private static void selectThisTab(QueryRepTabbedFrame frame, QueryRep qr) {
            JPanel panel = qr.getMainPanel();
            int idx = frame.tabbedPane.indexOfComponent(panel);
            if (idx >= 0) frame.tabbedPane.setSelectedIndex(idx);
        }

        /** Update label weight to indicate selection state. */
        void setSelected(boolean sel) {
            // bold when selected; row-limit tabs stay bold
            lbl.setFont(lbl.getFont().deriveFont(
                (sel || rowLimit) ? Font.BOLD : Font.PLAIN, 11f));
        }
    }
}
