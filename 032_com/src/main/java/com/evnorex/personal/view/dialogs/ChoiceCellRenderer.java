/*
 * Renders each list row as a custom-painted label. getListCellRendererComponent reads the row's
 * ListItem2 from an ItemListModel and, for a row with a record, loads its recent activity, last
 * access date, note, image, favorite flag and color into fields. paintComponent then draws only
 * from those fields. One instance serves every row, so fields carry over from one configure call
 * to the next, and painting uses the most recent call. Images can arrive later through setImage,
 * which schedules a repaint of the list on the event thread.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.theme.ThemePalette;
import com.evnorex.core.records.RecordItem;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.util.DateFormatter;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.ImageLoader;
import com.evnorex.personal.view.ImageReceiver;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Renders list items with an optional image, an activity bar or last access date, and a note.
 */
public final class ChoiceCellRenderer extends JLabel implements ListCellRenderer, ImageReceiver {

    /**
     * Derived in the constructor from the brightness of palette color 2; picks the black-or-white
     * scheme for rows without a record.
     */
    Boolean darkBackground = null;

    static final int MARGIN = 8;

    /**
     * Pixel gap used for the text offset, the bar inset and the gap before the clipped text's
     * edge.
     */
    static final int PADDING = 2;

    /**
     * Divisor for the bar scale: with a 400-pixel cell, scale is 4, so a progress of 25 gives a
     * bar from x=200 to x=300, and 50 reaches the right edge.
     */
    static final float FULL_SCALE = 100f;

    /** Number of past days whose activity is shown in the bar. */
    public static final int RECENT_DAYS = 90;

    /** Theme palette shared by all renderers. */
    static ThemePalette palette = null;

    /** Current ListItem2 being rendered. */
    ListItem2 node;

    /** Tint color of the current item, or null. */
    Color highlightColor;

    /** Image of the current item. */
    Image image;

    /** Whether the current item is a favorite. */
    boolean favorite;

    /**
     * Whether the text is clipped to the left half, leaving the right half for the activity bar or the date.
     */
    boolean leftHalf = true;

    /** Used to draw a bar */
    int progress;

    /** Last access date of the current item. */
    Date lastDate;

    /** This item is selected. */
    boolean selected;

    /**
     * Note of the current record, appended after the date when it holds non-blank text.
     */
    String note;

    /**
     * True for odd row indexes; paintComponent then lays a 5% wash of palette color 2 over the
     * row.
     */
    boolean alternateRow = false;

    /**
     * List from the latest configure call; setImage repaints it, so it relies on a configure call
     * having set it first.
     */
    private JList list;

    /** Creates a new renderer. */
    public ChoiceCellRenderer(final boolean leftHalf) {

        // Clear all per-row state so a new renderer starts with no stale values; the argument then
        // overrides the leftHalf default.
        progress = 0;

        // Initialize variables
        lastDate = null;
        selected = false;
        image = null;
        favorite = false;
        highlightColor = null;
        node = null;
        note = null;

        this.leftHalf = leftHalf;

        // The palette is static, so only the first renderer built reads it from the preferences
        // and later ones reuse it.
        if (palette == null) {
            palette = AppContext.getInstance().getPreferences().getPalette();
        }

        if (darkBackground == null) {
            Color c = palette.getColor(2);
            // A channel sum above 382 counts as a light background; e.g. (130,130,130) sums to 390
            // and sets darkBackground to false.
            if (c.getRed() + c.getGreen() + c.getBlue() > 128 + 128 + 126) {
                darkBackground = false;
            } else {
                darkBackground = true;
            }
        }
    }

    /**
     * Overrides paint method to add a highlight color bar to the item.
     * @param g
     */
    @Override
    public void paintComponent(final Graphics g) {

        // Antialiasing and bicubic interpolation smooth the text, the bar and the scaled image.
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

        // Background
        g2d.setColor(getBackground());
        // The tint, wash and bar drawn later are translucent, so the background must be filled
        // first.
        g2d.fillRect(0, 0, getWidth(), getHeight());

        // Rows whose node has no record show only text at 80% of the font size, with no bar, image
        // or frames; node must be set by a configure call before painting.
        if (node.getRecord() == null) {
            g2d.setColor(getForeground());
            Font f = getFont().deriveFont(getFont().getSize() * 0.8f);
            g2d.setFont(f);
            g2d.drawString(this.getText(), PADDING, getHeight() - getFontMetrics(this.getFont()).getDescent());

        } else {

            // Save current composite
            Composite currentComposite = g2d.getComposite();

            // Tint with the item's color
            if (highlightColor != null) {
                // Half-transparent tint over the whole row, set only when the palette asks for
                // tints instead of colored text.
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
                g2d.setColor(highlightColor);
                g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
            }

            // Paint alternate row
            if (alternateRow) {
                g2d.setColor(palette.getColor(2));
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.05f));
                g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
            }

            // The activity bar below is drawn at 30% opacity in the foreground color.
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));

            // Draw progress bar in the right half
            AppContext.getInstance();
            // The bar appears only when history dates are off and the right half is free; it
            // starts at mid-width, and FULL_SCALE gives its length.
            if (!MainWindow.settings.showHistoryDates && leftHalf) {

                int shadowsLeft = getWidth() / 2;
                float scale = (getWidth()) / FULL_SCALE;
                g2d.setColor(getForeground());
                // The bar is inset 4 pixels at the top and bottom: y starts at 2*PADDING and the
                // height loses 4*PADDING.
                g2d.fillRect(shadowsLeft, PADDING * 2, (int) (progress * scale), this.getHeight() - 4 * PADDING);
            }

            // Restore composite
            g2d.setComposite(currentComposite);

            // Set clip region
            Shape clip = g2d.getClip();
            // Clip the text to the left half minus 4 pixels, intersected with the current clip, so
            // long text stops before the bar or date.
            if (leftHalf) {
                Rectangle front = clip.getBounds();
                Rectangle back = new Rectangle(0, 0, getWidth() / 2 - 2 * PADDING, getHeight());
                Rectangle intersection = front.intersection(back);
                g2d.setClip(intersection);
            }

            // Paint the text
            if (palette.getFlag(27)) {
                // Optional shadow: the same text one pixel right and down in palette color 34,
                // drawn first so it sits behind the main text.
                g2d.setColor(palette.getColor(34));
                g2d.drawString(this.getText(), getHeight() * 2 + 2 * PADDING + 1, getHeight() - getFontMetrics(this.getFont()).getDescent() + 1);
            }
            g2d.setColor(this.getForeground());
            // Text starts after twice the row height plus 4 pixels, leaving room for the image;
            // the baseline is the bottom minus the font descent.
            g2d.drawString(this.getText(), getHeight() * 2 + 2 * PADDING, getHeight() - getFontMetrics(this.getFont()).getDescent());

            // Restore clip
            if (leftHalf) {
                // The original clip comes back so the date and image can be drawn outside the left
                // half.
                g2d.setClip(clip);
            }

            // Paint the date at the right half with faded text.
            AppContext.getInstance();
            // Date mode shows the last access date at 70% opacity from mid-width, followed by the
            // note when it has non-whitespace text.
            if (MainWindow.settings.showHistoryDates && leftHalf) {
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));

                String mainText = DateFormatter.format(lastDate, true);
                String tooltipText = mainText;

                if (note != null && note.trim().length() > 0) {
                    mainText += unnamed.XorStringDecoder.decodeXor("") + Messages.getInstance().getString(unnamed.XorStringDecoder.decodeXor("")) + unnamed.XorStringDecoder.decodeXor("") + note;
                }

                g2d.drawString(mainText, getWidth() / 2, getHeight() - getFontMetrics(this.getFont()).getDescent());

                // Restore composite
                g2d.setComposite(currentComposite);
            }

            // Draw image
            if (image != null) {
                // The image is fitted into a square the row's height, keeping its aspect ratio;
                // e.g. a 64x32 image in a 24-pixel row becomes 24x12, while smaller images keep
                // their size.
                double imageMargin = getHeight();
                int sizeX = image.getWidth(null);
                int sizeY = image.getHeight(null);

                if (sizeX > imageMargin || sizeY > imageMargin) {
                    if (sizeX > sizeY) {
                        sizeY = (int) (imageMargin * sizeY / sizeX);
                        sizeX = (int) imageMargin;
                    } else {
                        sizeX = (int) (imageMargin * sizeX / sizeY);
                        sizeY = (int) imageMargin;
                    }

                    // A very thin image could round one side down to zero, so each side is at
                    // least 1 pixel.
                    if (sizeX == 0) {
                        sizeX = 1;
                    }
                    if (sizeY == 0) {
                        sizeY = 1;
                    }
                }
                // The image is centered in a square starting at x = height + PADDING; with a
                // height of 24 and a 24x12 image, x = 26 and y = 6.
                g2d.drawImage(image, PADDING * 1 + getHeight() + ((int) imageMargin - sizeX) / 2, (int) (imageMargin - sizeY) / 2, sizeX, sizeY, null);
            }

            // Selected rows get a frame in palette color 9; favorites get a second frame starting
            // one pixel in, in color 33, so a selected favorite shows both.
            if (this.selected) {
                g2d.setColor(palette.getColor(9));
                g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
            }

            if (this.favorite) {
                g2d.setColor(palette.getColor(33));
                g2d.drawRect(1, 1, getWidth() - 2, getHeight() - 2);
            }
        }
    }

    /**
     * Sets a loaded image and repaints.
     * @param newImg
     */
    @Override
    public void setImage(final Image newImg) {

        // ImageReceiver callback; the renderer passes itself to ImageLoader.getImage while
        // configuring a row.
        image = newImg;

        // The repaint is posted to the event thread; repainting the list re-runs the configure
        // call for visible rows, which asks for each image again.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                list.repaint();
            }
        });
    }

    /**
     * Looks up the corresponding ListItem2 for the item being drawn,
     * retrieves record info to decide on formatting parameters.
     */
    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {

        // A null value returns the renderer unchanged, still holding the previous row's state.
        if (value == null) {
            return this;
        }

        // Set the text
        String text = value.toString();
        this.list = list;
        this.setText(text);

        if (index % 2 == 1) {
            alternateRow = true;
        } else {
            alternateRow = false;
        }

        // Only an ItemListModel supplies ListItem2 nodes; with any other model, the record fields
        // keep the previous row's values.
        if (list.getModel() instanceof ItemListModel) {
            ItemListModel model = (ItemListModel) list.getModel();

            node = model.getElementAt(index);

            if (node != null) {
                RecordItem removeItem = node.getRecord();
                if (removeItem != null) {

                    // Activity since RECENT_DAYS days ago
                    GregorianCalendar currentDate = new GregorianCalendar();
                    // Activity is counted from RECENT_DAYS before the current time, through the
                    // DataManager picked for this record.
                    currentDate.add(GregorianCalendar.DAY_OF_YEAR, -RECENT_DAYS);
                    DataManager dataManager = DataManager.forRecord(removeItem);
                    progress = dataManager.getActivity(removeItem.getId(), currentDate.getTime());
                    lastDate = dataManager.getLastAccess(removeItem.getId());

                    note = dataManager.getNote(removeItem.getId());

                    image = ImageLoader.getImage(removeItem, false, this);
                    favorite = AppContext.getInstance().isFavorite(removeItem.getId());

                    // Selected rows change only the foreground, so the background keeps whatever
                    // an earlier configure call set.
                    if (isSelected) {
                        setForeground(palette.getColor(10));
                        selected = true;
                    } else {
                        setBackground(palette.getColor(35));
                        setForeground(palette.getColor(2));
                        selected = false;
                    }

                    // A record color becomes either the translucent tint (palette flag 43) or the
                    // text color; without one, any tint left by the previous row is cleared.
                    Color newColor = ImageLoader.getColor(removeItem);
                    if (newColor != null) {
                        if (palette.getFlag(43)) {
                            highlightColor = newColor;
                        } else {
                            setForeground(newColor);
                            highlightColor = null;
                        }
                    } else {
                        highlightColor = null;
                    }
                } else {
                    // Rows with a node but no record drop the per-record fields and use plain
                    // black and white, chosen by darkBackground.
                    progress = 0;
                    lastDate = null;
                    note = null;
                    image = null;
                    favorite = false;
                    selected = isSelected;
                    if (darkBackground) {
                        setBackground(Color.black);
                        setForeground(Color.white);
                    } else {
                        setBackground(Color.white);
                        setForeground(Color.black);
                    }
                }
            }
        }

        // Opaque, so Swing does not paint the list behind the cell; the enabled state follows the
        // list.
        setOpaque(true);
        setEnabled(list.isEnabled());

        // The focused cell gets a look-and-feel border looked up through UIManager; other cells
        // get an empty border.
        if (cellHasFocus) {
            setBorder(UIManager.getBorder(unnamed.XorStringDecoder.decodeXor("")));
        } else {
            setBorder(BorderFactory.createEmptyBorder());
        }

        return this;
    }
}
