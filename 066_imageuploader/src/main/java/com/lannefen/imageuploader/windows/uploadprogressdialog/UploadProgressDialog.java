/*
 * Shows upload progress in a non-modal dialog that is also an UploaderListener. onProgress turns
 * phase callbacks into a path line, a status line and a progress value, and updateProgress pushes
 * only the changed values into the widgets and the ThumbnailLabel. The constructor lays out every
 * widget at absolute coordinates in layoutComponents, lets updateTexts freeze the label sizes,
 * then centres and shows the dialog. The Cancel button shares the finished and cancelled flags
 * with finish: before finishing it only raises cancelled for isCancelled to report, and afterwards
 * it hides the dialog. Every yes/no listener query answers true.
 */
package com.lannefen.imageuploader.windows.uploadprogressdialog;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.interfaces.UploaderEvent;
import com.lannefen.imageuploader.interfaces.UploaderListener;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;
import com.lannefen.imageuploader.tools.RectangleBounds;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

public final class UploadProgressDialog extends JDialog
    implements UploaderListener
{

    public UploadProgressDialog(Frame frame, PropertySet propertySet)
    {
        super(frame, "", false);
        settings = null;
        label1 = new StatusLabel();
        label2 = new StatusLabel();
        label3 = new StatusLabel();
        progressBar = new JProgressBar();
        checkBox = new JCheckBox();
        thumbnail = new ThumbnailLabel();
        cancelButton = new JButton();
        // Starting at -1 makes the first updateProgress differ from the cached values for any
        // non-negative progress or maximum, so the bar is set.
        maxProgress = -1;
        progressValue = -1;
        text1 = "";
        text2 = "";
        text3 = "";
        finished = false;
        firstUpdate = true;
        cancelled = false;
        // One button serves as both Cancel and Close: once finish(false) has set finished, a click
        // hides the dialog instead of raising cancelled.
        actionListener = new ActionListener() {

            public final void actionPerformed(ActionEvent event)
            {
                if(finished)
                    setVisible(false);
                else
                    cancelled = true;
            }

        };
        settings = propertySet;
        setFont(ImageTools.deriveFontStyle(getFont(), PlatformConstants.legacyFlag, 0, 0));
        if(FeatureFlags.blockDialogClose)
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        ImageTools.debugLog("UploadProgressDialog:1");
        cancelButton.addActionListener(actionListener);
        Dimension screen = new Dimension(PlatformConstants.screenSize);
        // This is a provisional centre based on a 408 x 167 window; the real size is only known
        // after layout, so the dialog is centred again below.
        setLocation(new Point((screen.width - 408) / 2, (screen.height - 167) / 2));
        pack();
        // layoutComponents must run before updateTexts, because updateTexts freezes each label at
        // the size layoutComponents gave it.
        layoutComponents();
        updateTexts();
        Dimension windowSize = getSize();
        // Centres using the final size, e.g. a 308 x 173 window on a 1920 x 1080 screen lands at
        // (806, 453).
        setLocation(new Point((screen.width - windowSize.width) / 2, (screen.height - windowSize.height) / 2));
        // With a null layout the positions are computed only once, so a resize would not move
        // anything.
        setResizable(false);
        setVisible(true);
    }

    protected final void updateTexts()
    {
        setTitle(settings.getProgressDialogTitle());
        checkBox.setText(settings.getCloseWhenCompleteText());
        cancelButton.setText(settings.getCancelButtonText());
        thumbnail.setSettings(settings);
        // Settles pending layout before each label's current size is read and handed to
        // setFixedSize.
        validate();
        label1.setFixedSize(label1.getSize());
        label2.setFixedSize(label2.getSize());
        label3.setFixedSize(label3.getSize());
    }

    protected final void layoutComponents()
    {
        Container container = getContentPane();
        int boxSize;
        // boxSize is the side of the thumbnail box: the thumbnail size plus 4, or 0 when thumbnails are
        // off. A size of 100 gives 104.
        if(settings.getThumbnailSize() > 0)
            boxSize = settings.getThumbnailSize() + 4;
        else
            boxSize = 0;
        cancelButton.setText(settings.getCancelButtonText());
        // A null layout means every child is placed by the setBounds calls below, and nothing is
        // sized automatically.
        container.setLayout(null);
        label1.setFont(ImageTools.deriveFontStyle(label1.getFont(), PlatformConstants.legacyFlag, 0, 0));
        container.add(label1);
        progressBar.setFont(ImageTools.deriveFontStyle(progressBar.getFont(), PlatformConstants.legacyFlag, 0, 0));
        container.add(progressBar);
        label2.setFont(ImageTools.deriveFontStyle(label2.getFont(), PlatformConstants.legacyFlag, 0, 0));
        container.add(label2);
        label3.setFont(ImageTools.deriveFontStyle(label3.getFont(), PlatformConstants.legacyFlag, 0, 0));
        container.add(label3);
        // The checkbox is added only when its text is non-empty, and the thumbnail only when the
        // thumbnail size is positive.
        if(settings.getCloseWhenCompleteText().length() > 0)
        {
            checkBox.setFont(ImageTools.deriveFontStyle(checkBox.getFont(), PlatformConstants.legacyFlag, 0, 0));
            container.add(checkBox);
        }
        int thumbSize;
        if((thumbSize = settings.getThumbnailSize()) > 0)
        {
            thumbnail.setFont(ImageTools.deriveFontStyle(thumbnail.getFont(), PlatformConstants.legacyFlag, 0, 0));
            container.add(thumbnail);
        }
        cancelButton.setFont(ImageTools.deriveFontStyle(cancelButton.getFont(), PlatformConstants.legacyFlag, 0, 0));
        container.add(cancelButton);
        RectangleBounds windowBounds = new RectangleBounds(getBounds());
        new RectangleBounds(getBounds());
        Insets insets = null;
        RectangleBounds dialogBounds;
        Dimension buttonSize;
        insets = new Insets(25, 4, 4, 4);
        int buttonHeight = (buttonSize = cancelButton.getPreferredSize()).height;
        int rowHeight = label1.getPreferredSize().height;
        // Window size includes a fixed frame allowance (top 25, other sides 4). Width is 8 + max(boxSize
        // + 10, max(dialog width, 150)); height is the larger of the thumbnail column (29 + boxSize + 15
        // + button height) and five label rows (59 + 5 * rowHeight). With a thumbnail of 100, width
        // setting 300, rowHeight = 16 and button height 25, that gives 308 x 173.
        setBounds(windowBounds.getLeft(), windowBounds.getTop(), insets.left + insets.right + Math.max(boxSize + 10, Math.max(settings.getProgressDialogWidth(), 150)), Math.max(insets.top + insets.bottom + boxSize + 15 + buttonHeight, insets.top + 5 + insets.bottom + rowHeight + 5 + 4 * (rowHeight + 5)));
        // The content area is the window minus the frame allowance; the 308 x 173 example leaves
        // 300 x 144.
        int contentWidth = (dialogBounds = new RectangleBounds(getBounds())).width - insets.right - insets.left;
        int contentHeight = dialogBounds.height - insets.bottom - insets.top;
        // The insets are zeroed because child bounds are relative to the content pane, whose
        // origin already lies inside the frame; the insets terms below therefore add nothing.
        insets.top = 0;
        insets.left = 0;
        insets.right = 0;
        insets.bottom = 0;
        checkBox.setText(settings.getCloseWhenCompleteText());
        if(checkBox.getText().length() < 1)
            checkBox.setVisible(false);
        else
            checkBox.setVisible(true);
        // The box is ticked by default, so finish closes the dialog unless the user unticks it.
        checkBox.setSelected(true);
        label1.setText("");
        label2.setText("");
        label3.setText("");
        cancelButton.setText(settings.getCancelButtonText());
        finished = false;
        int buttonWidth = buttonSize.width;
        new RectangleBounds(label1.getBounds());
        int sideColumn = 0;
        // sideColumn is the right-hand column kept free for the thumbnail and Cancel button. It is the
        // wider of the button width and boxSize + 4, plus a 5-pixel gap.
        if(settings.getThumbnailSize() > 0)
            sideColumn = Math.max(buttonWidth, boxSize + 4) + 5;
        // Rows are rowHeight high with 5-pixel gaps, so row n starts at 5 + n * (rowHeight + 5). With rowHeight = 16 the
        // rows start at 5, 26, 47, 68 and 89.
        label1.setBounds(insets.left + 5, insets.top + 5, contentWidth - 10 - sideColumn, rowHeight);
        // Every row is contentWidth - 10 - sideColumn wide; with contentWidth 300 and sideColumn
        // max(80, 108) + 5 = 113, that is 177 pixels.
        progressBar.setBounds(insets.left + 5, insets.top + 5 + (rowHeight + 5), contentWidth - 10 - sideColumn, rowHeight);
        label2.setBounds(insets.left + 5, insets.top + 5 + 2 * (rowHeight + 5), contentWidth - 10 - sideColumn, rowHeight);
        label3.setBounds(insets.left + 5, insets.top + 5 + 3 * (rowHeight + 5), contentWidth - 10 - sideColumn, rowHeight);
        if(settings.getThumbnailSize() > 0)
        {
            if(settings.getCloseWhenCompleteText().length() > 0)
                checkBox.setBounds(insets.left + 5, insets.top + 5 + 4 * (rowHeight + 5), contentWidth - 10 - sideColumn, rowHeight);
            // The thumbnail sits in the top-right corner, 5 pixels in from the edge: x = 300 - 5 -
            // 104 = 191 in the example.
            thumbnail.setBounds(insets.left + contentWidth - 5 - boxSize, insets.top + 5, boxSize, boxSize);
            // This centres the button under the thumbnail column, 5 pixels above the bottom. With
            // boxSize = 104 and a button 80 wide, both centres sit at contentWidth - 57.
            cancelButton.setBounds(insets.left + contentWidth - 5 - buttonSize.width - (boxSize - buttonSize.width) / 2, insets.top + contentHeight - 5 - buttonSize.height, buttonSize.width, buttonSize.height);
        } else
        {
            // Without a thumbnail, the labels span the full width, the checkbox is shortened by
            // the button width, and Cancel goes to the bottom-right corner.
            if(settings.getCloseWhenCompleteText().length() > 0)
                checkBox.setBounds(insets.left + 5, insets.top + 5 + 4 * (rowHeight + 5), contentWidth - 10 - buttonSize.width, rowHeight);
            cancelButton.setBounds(insets.left + contentWidth - 5 - buttonSize.width, insets.top + contentHeight - 5 - buttonSize.height, buttonSize.width, buttonSize.height);
        }
        progressBar.setMinimum(0);
        // maxProgress is still -1 on the first layout; the real range arrives through
        // updateProgress.
        progressBar.setMaximum(maxProgress);
        progressBar.setValue(0);
        setTitle(settings.getProgressDialogTitle());
        Dimension preferredSize;
        (preferredSize = new Dimension()).setSize(settings.getThumbnailSize(), settings.getThumbnailSize());
        thumbnail.setPreferredSize(preferredSize);
    }

    public final void finish(boolean close)
    {
        // The bar is filled first in every branch, including when the dialog is then hidden.
        progressBar.setValue(progressBar.getMaximum());
        // The checkbox is ticked when getSelectedObjects is non-null. A true close argument closes the
        // dialog regardless of the box.
        if(close || checkBox.getSelectedObjects() != null)
        {
            // With holdProgressDialog on, pending items in the main view keep the dialog open and
            // unchanged.
            if(FeatureFlags.holdProgressDialog && settings.getUploaderContext().mainView != null && settings.getUploaderContext().mainView.pendingCount > 0)
                return;
            setVisible(false);
            if(settings.getUploaderContext().mainView != null)
                settings.getUploaderContext().mainView.repaint();
        } else
        {
            // When the dialog stays open, finished turns the button into a close action, reset
            // clears the lines, and the caption becomes the close text.
            finished = true;
            reset();
            cancelButton.setText(settings.getCloseButtonText());
        }
    }

    public final void onProgress(int progress, int maximum, int current, int total, int phase, Object item)
    {
        // The first callback clears the texts and thumbnail, resets both flags, restores the
        // Cancel caption, ticks the box and shows the dialog; firstUpdate is not set back to true
        // in this class.
        if(firstUpdate)
        {
            firstUpdate = false;
            reset();
            cancelled = false;
            finished = false;
            cancelButton.setText(settings.getCancelButtonText());
            checkBox.setSelected(true);
            setVisible(true);
        }
        String path = "";
        String status = "";
        // phase: 1 preparing, 2 transferring (current size, total size), 3
        // finishing. Other values clear both texts.
        switch(phase)
        {
        default:
            break;

        case 1:
            thumbnail.repaint();
            if(item != null && (item instanceof ItemHolder))
                path = ((ItemHolder)item).getFile().getAbsolutePath();
            status = settings.getPreparingText();
            break;

        case 2:
            thumbnail.repaint();
            if(item != null && (item instanceof ItemHolder))
                path = ((ItemHolder)item).getFile().getAbsolutePath();
            else
                path = settings.getDefaultItemText();
            // Each size is formatted with the kilobyte and megabyte words, then substituted for
            // the placeholders, e.g. "Sent [Current] of [Total]" becomes "Sent X of Y" with X and
            // Y the formatted sizes.
            String currentText = ImageTools.formatFileSize(current, settings.getKilobytesText(), settings.getMegabytesText());
            String totalText = ImageTools.formatFileSize(total, settings.getKilobytesText(), settings.getMegabytesText());
            String template = settings.getProgressText();
            status = template.replaceAll("\\[Current\\]", currentText);
            status = status.replaceAll("\\[Total\\]", totalText);
            break;

        case 3:
            status = settings.getFinishingText();
            path = "";
            break;
        }
        // The path goes to the first line and the status to the second, and the third line is
        // always cleared here.
        updateProgress(path, status, "", progress, maximum, item);
    }

    public final void onComplete(int code, String message, String details)
    {
        // Completion respects the checkbox: the dialog closes only when the box is ticked, and
        // otherwise stays open with a Close button.
        finish(false);
    }

    public final void onFileEvent(int code, String name, String path, int index, int count)
    {
        // A file event closes the dialog whatever the checkbox says, unless holdProgressDialog
        // holds it open.
        finish(true);
    }

    public final boolean canHandle(int code)
    {
        return true;
    }

    public final boolean isAllowed(int code)
    {
        return true;
    }

    public final boolean isCancelled()
    {
        // True after Cancel was clicked while not finished; the first onProgress call and
        // setCancelled can clear it.
        return cancelled;
    }

    public final void setCancelled(boolean cancel)
    {
        cancelled = cancel;
    }

    public final void onFinish()
    {
    }

    public final boolean shouldUpload(int index, int width, int height, String name, String path)
    {
        return true;
    }

    public final boolean shouldRetry(int code, String message, int attempt, int index, int count, String path)
    {
        return true;
    }

    public final boolean checkFile(String path)
    {
        return true;
    }

    public final void onItemsAdded(ItemHolder items[])
    {
    }

    public final boolean acceptsEvent(UploaderEvent event)
    {
        return true;
    }

    public final void updateProgress(String line1, String line2, String line3, int progress, int maximum, Object item)
    {
        // Each value is cached, so its widget is touched only when the value changes.
        if(maxProgress != maximum)
        {
            maxProgress = maximum;
            progressBar.setMinimum(0);
            progressBar.setMaximum(maxProgress);
        }
        if(progressValue != progress)
        {
            progressValue = progress;
            progressBar.setValue(progressValue);
        }
        // Strings are compared by reference: an equal but distinct string still calls setText, and
        // only the very same object is skipped.
        if(text1 != line1)
        {
            text1 = line1;
            label1.setText(text1);
        }
        if(text2 != line2)
        {
            text2 = line2;
            label2.setText(text2);
        }
        if(text3 != line3)
        {
            text3 = line3;
            label3.setText(text3);
        }
        // A null or non-ItemHolder item leaves the previous thumbnail in place.
        if(item instanceof ItemHolder)
        {
            thumbnail.setImage((ItemHolder)item);
            thumbnail.repaint();
        }
    }

    protected final void reset()
    {
        // The bar goes back to the last reported value, not to zero; setImage(null) skips its own
        // refresh when the image is already null, hence the explicit repaint.
        progressBar.setValue(progressValue);
        label1.setText("");
        label2.setText("");
        label3.setText("");
        thumbnail.setImage(null);
        thumbnail.repaint();
    }

    protected PropertySet settings;
    StatusLabel label1;
    StatusLabel label2;
    StatusLabel label3;
    JProgressBar progressBar;
    JCheckBox checkBox;
    ThumbnailLabel thumbnail;
    JButton cancelButton;
    /**
     * These are the last maximum and value pushed to the bar, -1 until the first update.
     */
    int maxProgress;
    int progressValue;
    String text1;
    String text2;
    String text3;
    /**
     * Set by finish(false); it changes the button's action from cancelling to closing.
     */
    boolean finished;
    protected boolean firstUpdate;
    /**
     * Raised by the Cancel button before finishing and read through isCancelled.
     */
    boolean cancelled;
    ActionListener actionListener;
}
