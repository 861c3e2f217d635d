package com.lannefen.imageuploader;

import com.lannefen.imageuploader.interfaces.ItemHolderListener;
import com.lannefen.imageuploader.interfaces.RequestCallback;
import com.lannefen.imageuploader.threads.ImageLoader;

import java.util.ArrayList;

/**
 * The state every list item shares with the views that draw it (upload progress, hovered and
 * pressed buttons) and the plumbing of its requests and listeners.
 */
public abstract class ItemBase {

    // upload progress of the item
    public boolean pending = false;
    public boolean done = false;
    public boolean failed = false;

    // a cell with no file, drawn empty
    public boolean emptyCell = false;

    // buttons over the thumbnail
    public boolean hoverButtonsShown = false;
    public boolean checkBoxHovered = false;
    public boolean radioHovered = false;
    public boolean badgeShown = false;
    public boolean leftButtonActive = false;
    public boolean rightButtonActive = false;
    public boolean badgeActive = false;
    public boolean actionHighlighted = false;

    // focus in the list
    public boolean focused = false;
    public boolean lead = false;

    private final ArrayList listeners = new ArrayList();

    private ImageLoader loader = null;

    public final void addListener(final ItemHolderListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /** Tells the listeners that the parts of the item in changeMask changed. */
    public final void notifyItemChanged(final ItemHolder item, final int changeMask) {
        Object[] current = listeners.toArray();
        for (int i = 0; i < current.length; i++)
            ((ItemHolderListener) current[i]).itemHolderChanged(item, changeMask);
    }

    /** Tells the listeners to restart the loaders of the requests in threadMask. */
    public final void fireRestartLoaders(final ItemHolder item, final int threadMask) {
        Object[] current = listeners.toArray();
        for (int i = 0; i < current.length; i++)
            ((ItemHolderListener) current[i]).restartLoaders(item, threadMask);
    }

    /**
     * Starts the request of the item with the code (1 name, 2 date, 4 image, 8 thumbnail) on a
     * loader thread; its callback takes the result.
     */
    public final void startRequest(final ItemHolder item, final int code) {
        item.requestInfo();
        ThumbnailTaskRef ref = ThumbnailTaskRef.of(item, code);
        if (ref == null)
            return;
        item.setRequestState(code, 1);
        ImageLoader next = new ImageLoader(ref.callback);
        next.setRequest(ref.task, ref.args);
        if (code == 8 || code == 4)
            loader = next;
        next.restart();
    }

    /** The loader of the item's image, or null before one was requested. */
    public final ImageLoader getLoader() {
        return loader;
    }

    /** The task, parameters and callback of one request of an item. */
    static final class ThumbnailTaskRef {
        com.lannefen.imageuploader.threads.ThumbnailTask task;
        Object[] args;
        RequestCallback callback;

        static ThumbnailTaskRef of(final ItemHolder item, final int code) {
            ThumbnailTaskRef ref = new ThumbnailTaskRef();
            switch (code) {
                case 1:
                    ref.task = item.nameRequest;
                    ref.args = item.nameRequestArgs;
                    ref.callback = item.nameCallback;
                    break;
                case 2:
                    ref.task = item.dateRequest;
                    ref.args = item.dateRequestArgs;
                    ref.callback = item.dateCallback;
                    break;
                case 4:
                    ref.task = item.imageRequest;
                    ref.args = item.imageRequestArgs;
                    ref.callback = item.imageCallback;
                    break;
                case 8:
                    ref.task = item.thumbRequest;
                    ref.args = item.thumbRequestArgs;
                    ref.callback = item.thumbCallback;
                    break;
                default:
                    return null;
            }
            return ref;
        }
    }
}
