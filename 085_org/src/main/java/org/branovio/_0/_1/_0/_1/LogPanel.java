/*
 * Wraps a list widget in a scroll pane and keeps a capped list of timestamped lines, optionally
 * limited to one LogType. LogFrame calls accepts, which records the type, then addMessage, which
 * formats with that type, drops the oldest entry at the cap, pushes the list to the widget and
 * scrolls to the newest line when the view is near the bottom. Both methods read LogFrame.paused,
 * and addMessage flips it when ProjectComponent._0_3 is nonzero.
 */
package org.branovio._0._1._0._1;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.swing.BorderFactory;

import org.apache.tools.ant.ProjectComponent;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.ListWidget;
import org.branovio._0._2.ScrollPaneWidget;
import org.branovio.api.methods.MethodProvider.LogType;

public class LogPanel extends ScrollPaneWidget {

    private List<String> messages;
    private ListWidget<Object> list;
    /**
     * Null means every type is accepted and each line carries its type.
     */
    private LogType filter;
    /**
     * Set by accepts and read by addMessage; on an unfiltered panel accepts must run first,
     * because addMessage calls toString on it.
     */
    private LogType currentType;

    public LogPanel(final ListWidget<Object> list, final Optional<org.branovio._0._2._0._0._1.ColorGroup> color) {
        this(list, null, color);
    }

    public LogPanel(ListWidget<Object> list, LogType type, final Optional<org.branovio._0._2._0._0._1.ColorGroup> color) {
        super(list, color);
        this.messages  = new ArrayList<>();
        this.filter = null;
        this.currentType = null;
        this.list = list;
        this.filter = type;
        this.setBorder(BorderFactory.createEmptyBorder());
        this.list.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(this.list::setFont);
    }

    public void clear() {
        this.messages.clear();
        // The empty array is pushed so the widget shows nothing.
        this.list.setListData(this.messages.toArray());
    }

    public boolean accepts(final LogType type) {
        this.currentType = type;
        // While paused, every panel accepts regardless of its filter.
        return LogFrame.paused || (this.filter == null || type == this.filter);
    }

    public void addMessage(String message) {
        final boolean paused = LogFrame.paused;
        final DateFormat sdf = new SimpleDateFormat(strings[4]);
        final Date currentDate = new Date();
        String s = "";
        // Unfiltered panels use the strings[1] pattern with type, time and message; a null message
        // is replaced by a fallback string unless paused.
        if (this.filter == null) {
            s = String.format(strings[1], this.currentType.toString(), sdf.format(currentDate), paused ? message : ((message != null) ? message : strings[3]));
        }
        // Filtered panels, or any panel while paused, overwrite that with the strings[0] pattern
        // holding only time and message.
        if (this.filter != null || paused) {
            s = String.format(strings[0], sdf.format(currentDate), paused ? message : ((message != null) ? message : strings[2]));
        }
        // Keep more entries while the log frame is shown
        final boolean visible = MainFrame.getLogFrame().get().isVisible();
        // Caps are 200 when the frame is visible and 50 when hidden, or 1 and 0 while paused; only
        // one oldest entry is dropped per call, so a list of 200 keeps 200 after the frame is
        // hidden.
        final int max = paused ? (visible ? 1 : 0) : (visible ? 200 : 50);
        if (this.messages.size() >= max) {
            this.messages.remove(0);
        }
        // When paused the add is skipped, so the message is not stored, but the widget is still
        // refreshed.
        if (paused || this.messages.add(s)) {
            this.list.setListData(this.messages.toArray());
            try {
                // Sleeps 50 ms on the calling thread before scrolling; an interrupt is ignored.
                Thread.sleep(50L);
            } catch (InterruptedException ex) {
            }
            // Follow the newest entry while the view is near the bottom
            if (paused || this.list.getLastVisibleIndex() > this.messages.size() - 10) {
                this.list.ensureIndexIsVisible(this.messages.size() - 1);
            }
        }
        if (ProjectComponent._0_3 != 0) {
            // Flips the shared flag on every call while ProjectComponent._0_3 is nonzero.
            LogFrame.paused = !paused;
        }
    }

    private static final String[] strings;

    static {
        strings = new String[] {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
        };
    }

    /**
     * Same scheme as LogFrame.decode but with its own five keys.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 45;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
