/*
 * Builds a 600 by 400 themed dialog with its title bar removed, holding a tabbed pane of log
 * panels above a bottom bar with one clear button. log() offers each message to every tab in tab
 * order, and each panel whose accepts() returns true stores it: the first tab has no type filter,
 * and the others take only SCRIPT, ERROR, INFO, WARN or DEBUG. The static paused flag is shared
 * with LogPanel, which reads it when formatting and capping and may flip it after adding. Tab
 * titles and button text come from a static string table that the static initializer fills through
 * decode before any constructor runs.
 */
package org.branovio._0._1._0._1;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.BorderFactory;

import org._1._0.VerticalGapLayout;
import org.apache.tools.ant.ProjectComponent;
import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._1.ClientStyle;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.TabbedPaneWidget;
import org.branovio._0._2.ListWidget;
import org.branovio._0._2.ThemedDialog;
import org.branovio._0._2.ButtonWidget;
import org.branovio.api.methods.MethodProvider.LogType;

public class LogFrame extends ThemedDialog implements ClientStyle
{
    /**
     * Passed to the dialog as its initial bounds; the static block sets it to 600 by 400 at the
     * origin, and the constructor then centres the window on screen.
     */
    public static final Rectangle BOUNDS;
    private static List<String> messages;
    private static ListWidget<Object> log;
    PanelWidget bottomPanel;
    ButtonWidget clearButton;
    TabbedPaneWidget<LogPanel> tabs;
    /**
     * Shared with LogPanel: when true, log stops at the first tab, every panel accepts any type,
     * and addMessage changes its format and size cap.
     */
    public static boolean paused;
    /**
     * Indexed by the constructor and getBottomPanel for tab titles, the button label and the
     * BorderLayout constraint; filled in the static block.
     */
    private static final String[] strings;
    
    public LogFrame() {
        super(Optional.<Rectangle>of(LogFrame.BOUNDS), Optional.<String>of(strings[1]), ThemeColor.FRAME.getColorGroup());
        this.setLocationRelativeTo(null);
        this.setLayout(new VerticalGapLayout());
        // The title bar built by ThemedDialog is taken out so the tabs sit at the top; get() needs
        // it to be present.
        this.remove((Component) this.getTitleBar().get());
        this.tabs = new TabbedPaneWidget<LogPanel>(ThemeColor.POPUP.getColorGroup());
        this.tabs.setBorder(BorderFactory.createEmptyBorder());
        // The tabs get the dialog height less 70 pixels, which is 330 if the dialog already has
        // its 400-pixel BOUNDS height, above the 25-pixel bottom panel.
        this.tabs.setPreferredSize(new Dimension(this.getWidth(), this.getHeight() - 70));
        // This panel uses the two-argument constructor, so its filter is null and it accepts every
        // type; the order of addTab calls fixes the order in which log visits the panels.
        final LogPanel logPanel = new LogPanel(new ListWidget<Object>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup()), ThemeColor.POPUP.getColorGroup());
        logPanel.setPreferredSize(new Dimension(this.tabs.getWidth(), this.tabs.getHeight()));
        this.tabs.addTab(strings[6], logPanel);
        // Each further panel is given one LogType and only receives messages of that type.
        final LogPanel logPanel2 = new LogPanel(new ListWidget<Object>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup()), LogType.SCRIPT, ThemeColor.POPUP.getColorGroup());
        logPanel.setPreferredSize(new Dimension(this.tabs.getWidth(), this.tabs.getHeight()));
        this.tabs.addTab(strings[4], logPanel2);
        final LogPanel logPanel3 = new LogPanel(new ListWidget<Object>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup()), LogType.ERROR, ThemeColor.POPUP.getColorGroup());
        logPanel.setPreferredSize(new Dimension(this.tabs.getWidth(), this.tabs.getHeight()));
        this.tabs.addTab(strings[3], logPanel3);
        final LogPanel logPanel4 = new LogPanel(new ListWidget<Object>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup()), LogType.INFO, ThemeColor.POPUP.getColorGroup());
        logPanel.setPreferredSize(new Dimension(this.tabs.getWidth(), this.tabs.getHeight()));
        this.tabs.addTab(strings[0], logPanel4);
        final LogPanel logPanel5 = new LogPanel(new ListWidget<Object>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup()), LogType.WARN, ThemeColor.POPUP.getColorGroup());
        logPanel.setPreferredSize(new Dimension(this.tabs.getWidth(), this.tabs.getHeight()));
        this.tabs.addTab(strings[5], logPanel5);
        final LogPanel logPanel6 = new LogPanel(new ListWidget<Object>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup()), LogType.DEBUG, ThemeColor.POPUP.getColorGroup());
        logPanel.setPreferredSize(new Dimension(this.tabs.getWidth(), this.tabs.getHeight()));
        this.tabs.addTab(strings[2], logPanel6);
        this.add(this.tabs);
        // getBottomPanel builds the panel on its first call and returns the same instance
        // afterwards, so the clear listener is attached only once.
        this.add(this.getBottomPanel());
    }
    
    public PanelWidget getBottomPanel() {
        if (this.bottomPanel == null) {
            this.bottomPanel = new PanelWidget(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
            this.bottomPanel.setLayout(new BorderLayout());
            this.bottomPanel.setPreferredSize(new Dimension(this.getWidth(), 25));
            this.clearButton = new ButtonWidget(Optional.<String>of(strings[7]), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
            this.clearButton.setContentAreaFilled(true);
            this.clearButton.setBorderPainted(true);
            this.clearButton.setBorder(LINE_BORDER);
            WIDGET_FONT.ifPresent(this.clearButton::setFont);
            this.clearButton.setPreferredSize(new Dimension(this.getWidth(), 25));
            // strings[8] is the BorderLayout constraint for the button inside the bottom panel.
            this.bottomPanel.add(this.clearButton, strings[8]);
            this.clearButton.addActionListener(this::onClearClicked);
        }
        return this.bottomPanel;
    }
    
    public void log(final LogType logType, final String s) {
        // Read once, so one call sees a single value even if a panel flips the flag while adding.
        final boolean paused = LogFrame.paused;
        final List<?> panels = this.tabs.getPages();
        for (int i = 0; i < panels.size(); i++) {
            final LogPanel logPanel = (LogPanel) panels.get(i);
            if (paused) {
                // While paused, the first iteration increments ProjectComponent._0_3 and leaves
                // the loop, so no panel receives this message.
                ++ProjectComponent._0_3;
                break;
            }
            // accepts also records the type in the panel, and addMessage reads it for unfiltered
            // panels, so this call must come first; an ERROR message reaches the first tab and the
            // ERROR tab only.
            if (logPanel.accepts(logType)) {
                logPanel.addMessage(s);
            }
        }
    }
    
    private void onClearClicked(final ActionEvent actionEvent) {
        // Clears only the tab being shown; the other panels keep their messages.
        this.tabs.getSelectedPage().clear();
    }
    
    static {
        strings = new String[] {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
        };
        BOUNDS = new Rectangle(0, 0, 600, 400);
        LogFrame.messages = new ArrayList<String>();
        LogFrame.log = new ListWidget<Object>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
    }

    /**
     * XORs each character with one of five keys chosen by its index mod 5, so applying it twice
     * returns the input; the result is interned.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
