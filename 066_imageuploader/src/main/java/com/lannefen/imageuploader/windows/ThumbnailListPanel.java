package com.lannefen.imageuploader.windows;

import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.windows.thumblist.ThumbList;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** The uploader's list of items as thumbnails; it shows the item of a file when asked. */
public class ThumbnailListPanel extends JPanel {
    static final long serialVersionUID = 1L;

    /** Items still waiting for their upload; the progress dialog stays while there are any. */
    public int pendingCount = 0;

    private final ImageCollection items;

    private final ThumbList list;

    public ThumbnailListPanel(ImageCollection items, int viewMode) {
        super(new BorderLayout());
        this.items = items;
        this.list = new ThumbList(items, viewMode);
        add(new JScrollPane(list), BorderLayout.CENTER);
    }

    public ThumbList getList() {
        return list;
    }

    /** Selects and shows the item of the file, if the list holds one. */
    public void selectFile(File file) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder item = items.getItem(i);
            if (item != null && file != null && file.equals(item.getFile())) {
                list.setSelectedIndex(i);
                list.ensureIndexIsVisible(i);
                return;
            }
        }
    }
}
