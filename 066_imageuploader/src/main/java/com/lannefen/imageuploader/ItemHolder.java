/*
 * Holds one file entry of the thumbnail list: its file facts, cached images at several sizes, a
 * single rotation angle, marking and display flags, and the deferred requests that fill these in.
 * requestInfo builds four ThumbnailTask parameter arrays, with code 1 for name, 2 for date, 4 for
 * image and 8 for thumbnail. Getters such as requestIcon or getLargeImage start a request while
 * its state is still -1. The matching callback reads results from the tail of the same array,
 * stores them, sets the state to 0 or 2 and reports a change. applyRotation lazily turns each
 * cached image to the current angle, and the size, length and PDF checks decide whether
 * thumbnails, previews and uploads are allowed.
 */
package com.lannefen.imageuploader;

import com.lannefen.imageuploader.codecs.FormatRecognizer;
import com.lannefen.imageuploader.codecs.NativeImageCodec;
import com.lannefen.imageuploader.interfaces.RequestCallback;
import com.lannefen.imageuploader.propertymanagement.Formats;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.propertymanagement.TileStyle;
import com.lannefen.imageuploader.propertymanagement.paneitem.PaneItemList;
import com.lannefen.imageuploader.threads.ThumbnailTask;
import com.lannefen.imageuploader.tools.FilePathHistory;
import com.lannefen.imageuploader.tools.ImageSizeUtils;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;
import com.lannefen.imageuploader.tools.ValueHolder;
import com.lannefen.imageuploader.windows.ThumbnailListPanel;
import com.lannefen.imageuploader.windows.thumblist.DetailThumbView;
import com.lannefen.imageuploader.windows.thumblist.ThumbCell;
import com.lannefen.imageuploader.windows.thumblist.ThumbGridView;
import com.lannefen.imageuploader.windows.thumblist.ThumbListView;
import com.lannefen.imageuploader.windows.thumblist.ThumbRowView;
import com.lannefen.imageuploader.windows.thumblist.ThumbnailListItem;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

public class ItemHolder extends ItemBase {
    /**
     * Its readiness is consulted by canLoadThumb, canShowPreview and canRequestThumb when
     * FeatureFlags.paneItemsCheck is on.
     */
    protected PaneItemList paneItems = new PaneItemList();
    /**
     * Passed to settings.getRequestOptions and isThumbnailEnabled, so changing it only affects
     * requests after the next requestInfo; canShowPreview refuses state 0.
     */
    protected int state;
    /**
     * Gates setListener, fireChanged and getSizeText; it must be turned on before setListener, or
     * the listener is dropped.
     */
    protected boolean notifyEnabled = false;
    private ThumbnailListPanel listener;

    public boolean selected = false;
    public boolean checked = false;
    public boolean expanded = false;

    public ImageCollection itemInfo = null;

    protected File file;
    protected String path;
    protected String name;
    protected String label;
    protected String typeDescription;
    protected String cacheDir;
    protected String tag;
    protected String note;
    /**
     * -1 until the date request succeeds, which is also what getModifiedTime returns while
     * loading.
     */
    protected long modifiedTime = -1L;
    protected String modifiedText = "";
    /**
     * -1 means not yet read; getLength reads the file length lazily when it sees this value.
     */
    protected long length = -1L;
    protected Icon icon;
    protected BufferedImage image;
    protected BufferedImage thumbnail;
    protected BufferedImage largeImage;

    protected boolean flagged;
    protected boolean highlighted;
    protected boolean marked;
    protected boolean locked;
    protected boolean enabled;
    /**
     * Target angle in degrees, one of 0, 90, 180 or 270; the four fields below record the angle
     * each cached bitmap currently shows.
     */
    protected int rotation;
    /**
     * Angle currently shown by largeImage, not by thumbnail.
     */
    protected int thumbRotation;
    protected int thumbnailRotation;
    protected int previewRotation;
    protected int imageRotation;
    protected boolean rotated;
    /**
     * 1 for a browsable or traversable entry, 0 for a plain file; most image checks require 0.
     */
    protected int kind;
    /**
     * Taken from the image or thumbnail result; canLoadThumb treats 0 as not loaded yet, and the
     * format-aware size checks reuse it as a format value.
     */
    protected int requestedSize;

    protected Dimension size;
    protected boolean sizeLoaded;
    protected Dimension originalSize;
    protected boolean originalSizeLoaded;

    // request states: -1 not requested, 0 succeeded, 2 failed
    protected int nameRequestState = -1;
    /**
     * Each state is read and written through getRequestState and setRequestState using the same
     * codes 1, 2, 4 and 8 as slot 0 of the argument arrays.
     */
    protected int dateRequestState = -1;
    protected int imageRequestState = -1;
    protected int thumbRequestState = -1;

    /**
     * Created once by requestInfo and kept for the item's life, so later calls only refresh their
     * parameter arrays.
     */
    ThumbnailTask nameRequest = null;
    ThumbnailTask dateRequest = null;
    ThumbnailTask imageRequest = null;
    ThumbnailTask thumbRequest = null;

    /**
     * Each array is shared by a task and its callback: parameters sit at the front and the task's
     * results are read back from later slots.
     */
    Object[] nameRequestArgs = null;
    Object[] dateRequestArgs = null;
    Object[] imageRequestArgs = null;
    Object[] thumbRequestArgs = null;

    /**
     * Must be non-null before requestInfo runs, since that method reads sizes and options from it.
     */
    protected PropertySet settings = null;

    /**
     * The view type the cache was last filled for; -1 so the first getThumbView call always builds
     * a view.
     */
    protected int viewType = -1;
    /**
     * Maps a Long list index to the view built for it, valid only for viewType.
     */
    protected HashMap viewCache = new HashMap();

    {
        {
            // This initializer runs before every constructor body, so the size Dimensions are
            // never null; copyFrom and the callbacks write into size without checking.
            rotation = 0;
            originalSize = new Dimension(0, 0);
            originalSizeLoaded = false;
            size = new Dimension(0, 0);
            sizeLoaded = false;
        }

        path = "";
        name = "";
        label = "";
        typeDescription = "";
        cacheDir = "";
        tag = "";
        note = "";
        image = null;
        thumbnail = null;
        largeImage = null;
        flagged = false;
        highlighted = false;
        marked = false;
        locked = false;
        enabled = true;
        rotated = false;
        state = 0;
    }

    /**
     * For a name request, slot 2 carries the type description, which may be null and is then
     * stored as empty, and slot 3 carries the icon.
     */
    public RequestCallback nameCallback = new RequestCallback() {
        public final void onRequestFinished(int status) {
            if (status == 0) {
                typeDescription = nameRequestArgs[2] == null ? "" : (String) nameRequestArgs[2];
                icon = (Icon) nameRequestArgs[3];
                nameRequestState = 0;
                notifyItemChanged(ItemHolder.this, 2);
                return;
            }
            nameRequestState = 2;
        }
    };

    /**
     * Slot 3 of a date request carries the modification time as a Long in epoch milliseconds; it
     * is formatted once here so getModifiedText can return the cached text.
     */
    public RequestCallback dateCallback = new RequestCallback() {
        public final void onRequestFinished(int status) {
            if (status == 0) {
                modifiedTime = (Long) dateRequestArgs[3];
                long time = modifiedTime;
                // A new SimpleDateFormat is built for each result, so no formatter instance is
                // shared between callbacks.
                String text = new SimpleDateFormat(Formats.DATE_TIME_FORMAT, Locale.getDefault()).format(new Date(time));
                modifiedText = text;
                dateRequestState = 0;
                notifyItemChanged(ItemHolder.this, 2);
                return;
            }
            dateRequestState = 2;
        }
    };

    /**
     * Image results begin right after the parameters: image, size, requested size, original size
     * and, with EXIF orientation, an orientation holder. For example, with no flags the array has
     * 10 slots and offset 6 reads them from slots 6 to 9; with extraRequestFlag the offset becomes
     * 7.
     */
    public RequestCallback imageCallback = new RequestCallback() {
        public final void onRequestFinished(int status) {
            // A late status -1 cannot undo an image that has already arrived.
            if (FeatureFlags.ignoreFailureAfterSuccess && status == -1 && imageRequestState == 0) {
                return;
            }
            if (status == 0) {
                // A second success is ignored, so a repeated delivery does not rotate or notify
                // twice.
                if (imageRequestState == 0) {
                    return;
                }
                imageRequestState = 0;
                // results follow the request parameters
                int offset = 6 + (FeatureFlags.extraRequestFlag ? 1 : 0);
                BufferedImage loaded = (BufferedImage) imageRequestArgs[offset + 0];
                image = loaded;
                if (!FeatureFlags.nativeCodecs) {
                    size.setSize((Dimension) imageRequestArgs[offset + 1]);
                }
                requestedSize = ((Long) imageRequestArgs[offset + 2]).intValue();
                // An original size is taken only when both sides exceed 1; otherwise any earlier
                // value and its loaded flag are kept.
                if (((Dimension) imageRequestArgs[offset + 3]).width > 1 && ((Dimension) imageRequestArgs[offset + 3]).height > 1) {
                    originalSize = new Dimension((Dimension) imageRequestArgs[offset + 3]);
                    originalSizeLoaded = true;
                }
                // Auto-rotation happens at most once per item, because rotated is set here and
                // also by any manual setRotation.
                if (FeatureFlags.exifOrientation && settings.isAutoRotateEnabled() && !rotated) {
                    rotated = true;
                    ValueHolder orientationHolder = (ValueHolder) imageRequestArgs[offset + 4];
                    // A missing holder counts as 0, which leaves the rotation unchanged.
                    int orientation = orientationHolder != null ? ((Long) orientationHolder.getValue()).intValue() : 0;
                    if (orientation != 0 && orientation != rotation) {
                        rotateTo(orientation);
                    }
                }
                notifyItemChanged(ItemHolder.this, 2);
                return;
            }
            imageRequestState = 2;
        }
    };

    /**
     * Thumbnail results are shifted by one slot for each of previews and separate thumbnails,
     * because those features each add a parameter. With both on, the array has 14 slots: params
     * fill 0 to 7, extra is 2, largeImage is read at 8, size at 9, requested size at 10, original
     * size at 11, preview at 12 and thumbnail at 13.
     */
    public RequestCallback thumbCallback = new RequestCallback() {
        public final void onRequestFinished(int status) {
            if (status == 0) {
                int extra = (FeatureFlags.previewImages ? 1 : 0) + (FeatureFlags.separateThumbnails ? 1 : 0);
                int offset = 6 + (FeatureFlags.extraRequestFlag ? 1 : 0);
                largeImage = (BufferedImage) thumbRequestArgs[offset + 0 + extra];
                if (!FeatureFlags.nativeCodecs) {
                    size.setSize((Dimension) thumbRequestArgs[offset + 1 + extra]);
                }
                requestedSize = ((Long) thumbRequestArgs[offset + 2 + extra]).intValue();
                if (((Dimension) thumbRequestArgs[offset + 3 + extra]).width > 1 && ((Dimension) thumbRequestArgs[offset + 3 + extra]).height > 1) {
                    originalSize = new Dimension((Dimension) thumbRequestArgs[offset + 3 + extra]);
                    originalSizeLoaded = true;
                }
                if (FeatureFlags.previewImages) {
                    previewImage = (BufferedImage) thumbRequestArgs[offset + 4 + extra];
                }
                if (FeatureFlags.separateThumbnails) {
                    thumbnail = (BufferedImage) thumbRequestArgs[offset + 5 + extra];
                    thumbnailRotation = 0;
                }
                // The fresh bitmaps arrive unrotated, so their recorded angles drop to 0 and
                // applyRotation turns them to the current rotation before they are shown.
                thumbRotation = 0;
                previewRotation = 0;
                applyRotation();
                thumbRequestState = 0;
                notifyItemChanged(ItemHolder.this, 2);
                return;
            }
            thumbRequestState = 2;
        }
    };

    /**
     * Built from the file's parent directory by the three-argument constructor when none is
     * supplied.
     */
    public FilePathHistory pathInfo = null;
    public boolean placeholder = false;
    public boolean selectedFlag = false;
    public boolean selectedExtra = false;
    public boolean flagA = false;
    public boolean flagB = false;
    public boolean flagC = false;

    /**
     * The size the current preview was requested at; -1 by -1 so no real request matches before
     * the first one.
     */
    protected Dimension previewSize = new Dimension(-1, -1);
    protected BufferedImage previewImage = null;

    public final void setNotifyEnabled(final boolean enabled) {
        notifyEnabled = enabled;
    }

    public final void setStateValue(final int value) {
        state = value;
    }

    public final int getState() {
        return state;
    }

    /**
     * Ignored while notifications are off, so the call order matters.
     */
    public final void setListener(final ThumbnailListPanel pListener) {
        if (!notifyEnabled) {
            return;
        }
        listener = pListener;
    }

    /**
     * The listener is informed later on the Swing event thread; notifyEnabled and listener are
     * read when the task runs, not when it is posted.
     */
    public final void fireChanged() {
        Runnable action = null;
        SwingUtilities.invokeLater(action = new Runnable() {
            public final void run() {
                if (notifyEnabled && ItemHolder.this.listener != null) {
                    ItemHolder.this.listener.selectFile(file);
                }
            }
        });
    }

    public final PropertySet getSettings() {
        return settings;
    }

    public final void setSettings(final PropertySet pSettings) {
        settings = pSettings;
    }

    public final void flushImage() {
        if (image != null) {
            image.flush();
        }
    }

    /**
     * An item without a file reports false.
     */
    public final boolean fileExists() {
        if (file == null) {
            return false;
        } else {
            try {
                return file.exists();
            } catch (Exception e) {
                // When existence cannot be checked, the file is assumed to exist, which keeps
                // isUploadable from failing on that error alone.
                return true;
            }
        }
    }

    /**
     * Views are cached per list index and rebuilt for every index once the requested view type
     * differs from the cached one. A type outside 0 to 4 yields null, which is cached but not
     * reused, so it is looked up again next time.
     */
    public final ThumbnailListItem getThumbView(int pViewType, int index) {
        if (pViewType != viewType) {
            viewCache = new HashMap();
        }
        // Long keys compare by value, so a new Long for the same index finds the cached view.
        if (pViewType == viewType && viewCache.get(new Long(index)) != null) {
            return (ThumbnailListItem)viewCache.get(new Long(index));
        }
        ThumbnailListItem newView = null;

        switch (pViewType) {
            case 0: {
                newView = new ThumbListView(this, settings);
                break;
            }
            case 1: {
                newView = new DetailThumbView(this, settings);
                break;
            }
            case 2: {
                newView = new ThumbRowView(this, settings);
                break;
            }
            case 3: {
                newView = new ThumbCell(this, settings, index);
                break;
            }
            case 4: {
                newView = new ThumbGridView(this, settings, index);
                break;
            }
        }
        viewType = pViewType;
        viewCache.put(new Long(index), newView);
        return newView;
    }

    /**
     * Brings each cached bitmap from its recorded angle to rotation and then records the new
     * angle; bitmaps that are null or already current are left alone. The full image is handled
     * only when separate thumbnails are on and image rotation is not skipped.
     */
    protected final void applyRotation() {
        if (!FeatureFlags.skipImageRotation && FeatureFlags.separateThumbnails) {
            if (image != null && imageRotation != rotation) {
                // The difference is normalised to a quarter-turn step: from 270 to 0 gives 360 -
                // 270 = 90; from 0 to 270 gives 270 - 360 = -90, which becomes 270; from 180 to 90
                // gives -90, also 270.
                int angle = rotation - imageRotation;
                if ((imageRotation == 270) && (rotation == 0)) {
                    angle = 360 - imageRotation;
                } else if ((imageRotation == 0) && (rotation == 270)) {
                    angle = rotation - 360;
                }
                if (angle == -90) {
                    angle = 270;
                }

                if (FeatureFlags.nativeCodecs) {
                    image = NativeImageCodec.rotate(image, angle);
                } else {
                    image = ImageTools.rotateImage(image, angle);
                }
                imageRotation = rotation;
            }
        }

        // largeImage is always brought up to date, whatever the feature flags, using thumbRotation
        // as its recorded angle.
        if (largeImage != null && thumbRotation != rotation) {
            int angle = rotation - thumbRotation;
            if ((thumbRotation == 270) && (rotation == 0)) {
                angle = 360 - thumbRotation;
            } else if ((thumbRotation == 0) && (rotation == 270)) {
                angle = rotation - 360;
            }
            if (angle == -90) {
                angle = 270;
            }

            if (FeatureFlags.nativeCodecs) {
                largeImage = NativeImageCodec.rotate(largeImage, angle);
            } else {
                largeImage = ImageTools.rotateImage(largeImage, angle);
            }
            thumbRotation = rotation;
        }

        // For example, previewRotation 90 and rotation 180 give angle 90, so the preview turns
        // once and previewSize swaps its sides.
        if (FeatureFlags.previewImages) {
            if (previewImage != null && previewRotation != rotation) {
                int angle = rotation - previewRotation;
                if ((previewRotation == 270) && (rotation == 0)) {
                    angle = 360 - previewRotation;
                } else if ((previewRotation == 0) && (rotation == 270)) {
                    angle = rotation - 360;
                }
                if (angle == -90) {
                    angle = 270;
                }

                if (FeatureFlags.nativeCodecs) {
                    previewImage = NativeImageCodec.rotate(previewImage, angle);
                } else {
                    previewImage = ImageTools.rotateImage(previewImage, angle);
                }
                // Width and height of the remembered preview size are swapped for every applied
                // quarter turn, so a later getPreviewImage with the rotated dimensions still matches.
                if (angle == 90 || angle == 270) {
                    int w = previewSize.width;
                    previewSize.width = previewSize.height;
                    previewSize.height = w;
                }
                previewRotation = rotation;
            }
        }

        // The small thumbnail is tracked by thumbnailRotation, apart from largeImage.
        if (FeatureFlags.separateThumbnails) {
            if (thumbnail != null && thumbnailRotation != rotation) {
                int angle = rotation - thumbnailRotation;
                if ((thumbnailRotation == 270) && (rotation == 0)) {
                    angle = 360 - thumbnailRotation;
                } else if ((thumbnailRotation == 0) && (rotation == 270)) {
                    angle = rotation - 360;
                }
                if (angle == -90) {
                    angle = 270;
                }

                if (FeatureFlags.nativeCodecs) {
                    thumbnail = NativeImageCodec.rotate(thumbnail, angle);
                } else {
                    thumbnail = ImageTools.rotateImage(thumbnail, angle);
                }
                thumbnailRotation = rotation;
            }
        }
    }

    /**
     * Any file is accepted, including null, but requestInfo is called at the end and reads
     * settings, so settings must not be null.
     */
    public ItemHolder(final File file, final PropertySet settings) {
        // Each item gets its own generated cache directory name; the copy constructors share it
        // instead.
        cacheDir = ImageTools.generateGuid();
        this.file = file;
        if (file != null) {
            length = file.length();
            path = file.getPath();
        }
        // kind is 1 for entries that can be browsed into; with filesAreLeaves a regular file stays
        // 0 even when the file system reports it traversable.
        if (FeatureFlags.browsableCheck) {
            kind = ImageTools.isBrowsable(file) ? 1 : 0;
        } else {
            kind = PlatformConstants.fileSystem.isTraversable(file) && (!FeatureFlags.filesAreLeaves || !file.isFile()) ? 1 : 0;
        }

        setSettings(settings);
        requestInfo();
    }

    /**
     * Same as the two-argument constructor, and also fills pathInfo.
     */
    public ItemHolder(final File file, final FilePathHistory pathInfo, final PropertySet settings) {
        cacheDir = ImageTools.generateGuid();
        this.file = file;
        if (file != null) {
            length = file.length();
            path = file.getPath();
        }
        this.pathInfo = pathInfo;
        // Without pathInfo the parent directory of the file is used, which requires a non-null
        // file here.
        if (pathInfo == null) {
            File fileForPathInfo = file.getParentFile();
            this.pathInfo = new FilePathHistory(fileForPathInfo);
        }

        if (this.pathInfo == null) {
            System.out.println("ItemPathInfo in ItemHolder constructor can not be null");
        }

        if (FeatureFlags.browsableCheck) {
            kind = ImageTools.isBrowsable(file) ? 1 : 0;
        } else {
            kind = PlatformConstants.fileSystem.isTraversable(file) && (!FeatureFlags.filesAreLeaves || !file.isFile()) ? 1 : 0;
        }

        setSettings(settings);
        requestInfo();
    }

    /**
     * Copies identity, label, rotation and flags from another item but none of its loaded images
     * or request states; requestInfo then creates fresh tasks, so this copy loads everything again
     * using the given state.
     */
    public ItemHolder(final ItemHolder item, final int state) {
        pathInfo = item.pathInfo;
        name = item.name;
        label = item.label;
        icon = item.icon;
        file = item.file;
        length = item.getLength();
        rotation = item.rotation;
        rotated = item.rotated;
        kind = item.kind;
        settings = item.getSettings();
        cacheDir = item.cacheDir;
        path = item.path;
        flagged = item.flagged;
        this.state = state;
        requestInfo();
    }

    /**
     * Like the constructor above, but the state is copied only when FeatureFlags.copyItemState is
     * on and otherwise stays at the initializer's 0.
     */
    public ItemHolder(final ItemHolder item) {
        pathInfo = item.pathInfo;
        name = item.name;
        label = item.label;
        icon = item.icon;
        file = item.file;
        length = item.getLength();
        rotation = item.rotation;
        rotated = item.rotated;
        kind = item.kind;
        settings = item.getSettings();
        cacheDir = item.cacheDir;
        path = item.path;
        flagged = item.flagged;
        if (FeatureFlags.copyItemState) {
            state = item.getState();
        }
        requestInfo();
    }

    /**
     * Placeholder items create no request tasks, so getters that start requests must not be used
     * on them.
     */
    public ItemHolder(final PropertySet settings) {
        placeholder = true;
        setSettings(settings);
    }

    /**
     * Leaves only the initializer defaults, with no file, settings or tasks.
     */
    public ItemHolder() {
    }

    public final String getFileName() {
        return file.getName();
    }

    /**
     * Takes descriptive fields from another item and adopts only those of its results whose
     * request succeeded, so this item's pending or failed results stay as they are. The file,
     * settings, cache directory and request tasks are not copied.
     */
    public final void copyFrom(final ItemHolder item) {
        path = item.path;
        label = item.label;
        rotation = item.rotation;
        rotated = item.rotated;
        kind = item.kind;

        name = item.name;

        // pathInfo is copied through FilePathHistory.copyOf instead of being shared by reference
        // as the copy constructors do.
        pathInfo = FilePathHistory.copyOf(item.pathInfo);

        if (item.nameRequestState == 0) {
            nameRequestState = item.nameRequestState;
            typeDescription = item.typeDescription;
            icon = item.icon;
        }

        if (item.dateRequestState == 0) {
            dateRequestState = item.dateRequestState;
            modifiedTime = item.modifiedTime;
            modifiedText = item.modifiedText;
        }

        if (item.imageRequestState == 0) {
            imageRequestState = item.imageRequestState;
            image = item.image;

            // The size is only overwritten by a known positive size, and it is written into this
            // item's own Dimension rather than sharing the other's.
            if (item.size != null && item.size.width > 0 && item.size.height > 0) {
                size.setSize(item.size.width, item.size.height);
                sizeLoaded = item.sizeLoaded;
            }
            requestedSize = item.requestedSize;
            originalSize = item.originalSize;
            originalSizeLoaded = item.originalSizeLoaded;
        }

        // The image and thumbnail blocks may both copy size, requested size and original size;
        // when both succeeded the thumbnail block's values win, which are the same values.
        if (item.thumbRequestState == 0) {
            thumbRequestState = item.thumbRequestState;
            largeImage = item.largeImage;
            thumbRotation = item.thumbRotation;
            if (FeatureFlags.separateThumbnails) {
                thumbnail = item.thumbnail;
                thumbnailRotation = item.thumbnailRotation;
            }

            if (item.size != null && item.size.width > 0 && item.size.height > 0) {
                size.setSize(item.size.width, item.size.height);
                sizeLoaded = item.sizeLoaded;
            }

            requestedSize = item.requestedSize;
            originalSize = item.originalSize;
            originalSizeLoaded = item.originalSizeLoaded;
        }
    }

    /**
     * Name and date tasks are set up once with fixed parameters. The image and thumbnail tasks
     * keep their arrays, but slots 0 to 5 and the optional slots are rewritten on every call, so
     * setRequestState(4 or 8, -1) picks up current settings, state and previewSize.
     */
    protected final void requestInfo() {
        if (nameRequest == null) {
            nameRequest = new ThumbnailTask(this);
            nameRequestArgs = new Object[4];
            nameRequestArgs[0] = new Long(1L);
            nameRequestArgs[1] = file;
            nameRequest.setParams(nameRequestArgs);
        }

        if (dateRequest == null) {
            dateRequest = new ThumbnailTask(this);
            dateRequestArgs = new Object[4];
            dateRequestArgs[0] = new Long(2L);
            dateRequestArgs[1] = file;
            dateRequest.setParams(dateRequestArgs);
        }

        // Ten base slots hold six parameters and four results; EXIF orientation adds a result slot
        // for the orientation holder, and the extra flag adds a parameter and shifts every result
        // by one.
        if (imageRequest == null) {
            imageRequest = new ThumbnailTask(this);
            imageRequestArgs = new Object[10 + (FeatureFlags.exifOrientation ? 1 : 0) + (FeatureFlags.extraRequestFlag ? 1 : 0)];
        }
        imageRequestArgs[0] = new Long(4L);
        imageRequestArgs[1] = file;
        imageRequestArgs[2] = new Long(settings.getImageSize());
        imageRequestArgs[3] = settings.getRequestOptions(state);
        // The orientation is read from the file only when both orientation flags are on and
        // auto-rotate is enabled; otherwise 0 is sent with both requests.
        int originalOrientation = 0;
        if (FeatureFlags.orientationFromFile) {
            if (FeatureFlags.exifOrientation) {
                if (getSettings().isAutoRotateEnabled()) {
                    originalOrientation = ImageSizeUtils.readOrientation(file);
                }
            }
        }
        imageRequestArgs[4] = new Long(originalOrientation);
        imageRequestArgs[5] = new Long(settings.getResizeQuality());
        if (FeatureFlags.extraRequestFlag) {
            imageRequestArgs[6] = new Boolean(settings.getRequestFlag());
        }
        imageRequest.setParams(imageRequestArgs);

        if (thumbRequest == null) {
            thumbRequest = new ThumbnailTask(this);
            // Beyond the image request layout, previews and separate thumbnails each take one
            // parameter slot and one result slot.
            thumbRequestArgs = new Object[10 + (FeatureFlags.previewImages ? 2 : 0) + (FeatureFlags.exifOrientation ? 1 : 0) + (FeatureFlags.extraRequestFlag ? 1 : 0) + (FeatureFlags.separateThumbnails ? 2 : 0)];
        }

        // Parameters are written with a running index, so each optional slot exists only when its
        // flag is on and the result slots follow directly after them.
        int index = 0;
        thumbRequestArgs[index++] = new Long(8L);
        thumbRequestArgs[index++] = file;
        thumbRequestArgs[index++] = new Long(settings.getLargeImageSize());
        thumbRequestArgs[index++] = settings.getRequestOptions(state);
        thumbRequestArgs[index++] = new Long(originalOrientation);
        thumbRequestArgs[index++] = new Long(settings.getResizeQuality());
        if (FeatureFlags.previewImages) {
            // A copy of previewSize is stored so a later change to previewSize does not alter a
            // request already set up.
            thumbRequestArgs[index++] = new Dimension(previewSize);
        }

        if (FeatureFlags.extraRequestFlag) {
            thumbRequestArgs[index++] = new Boolean(settings.getRequestFlag());
        }

        // The index is not advanced here because this is the last parameter written.
        if (FeatureFlags.separateThumbnails) {
            thumbRequestArgs[index] = new Long(settings.getThumbnailSize());
        }
        thumbRequest.setParams(thumbRequestArgs);
    }

    /**
     * Accepts a single code; combined bit values such as 12 return -1 rather than a state.
     */
    public final int getRequestState(final int pRequest) {
        switch (pRequest) {
            case 1:
                return nameRequestState;
            case 2:
                return dateRequestState;
            case 4:
                return imageRequestState;
            case 8:
                return thumbRequestState;
            default:
                return -1;
        }
    }

    /**
     * Takes a bit mask, so 12 resets both the image and the thumbnail state in one call. Resetting
     * either of these to -1 rebuilds their parameters through requestInfo first, which a later
     * startRequest will then use.
     */
    public final void setRequestState(final int request, final int state) {
        if ((request & 1) != 0) {
            nameRequestState = state;
        }
        if ((request & 2) != 0) {
            dateRequestState = state;
        }
        if ((request & 4) != 0) {
            if (state == -1) {
                requestInfo();
            }
            imageRequestState = state;
        }
        if ((request & 8) != 0) {
            if (state == -1) {
                requestInfo();
            }
            thumbRequestState = state;
        }
    }

    /**
     * An empty name is filled once from the system display name and then kept.
     */
    public final String getDisplayName() {
        if (!ImageTools.isNotEmpty(name)) {
            name = PlatformConstants.fileSystem.getSystemDisplayName(file);
        }
        return name;
    }

    public final String getPath() {
        return path;
    }

    /**
     * With no file, Long.MAX_VALUE is returned, which makes isTooSmall true whenever a maximum
     * file size is set.
     */
    public long getLength() {
        if (file != null) {
            if (length == -1) {
                length = file.length();
            }
            return length;
        }
        return Long.MAX_VALUE;
    }

    /**
     * The system description is fetched once and cached; a null answer is stored as empty so it is
     * fetched again on the next call.
     */
    public final String getTypeDescription() {
        if (file != null) {
            if (!ImageTools.isNotEmpty(typeDescription)) {
                typeDescription = PlatformConstants.fileSystem.getSystemTypeDescription(file);
                if (typeDescription == null) {
                    typeDescription = "";
                }
            }
            return typeDescription;
        }
        return "";
    }

    public final String getCacheDir() {
        return cacheDir;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(final String text) {
        // References are compared, so a different String object with the same text still replaces
        // the label and sends change code 3.
        if (label != text) {
            label = text;
            notifyItemChanged(this, 3);
        }
    }

    /**
     * Reads the image size from the file at most once per item, because sizeLoaded is set before
     * the read; a failed read leaves 0 by 0 and is not tried again. With alwaysReadSize a size set
     * by a callback is still replaced by that one read.
     */
    public final int getWidth() {
        final boolean loadSize = FeatureFlags.alwaysReadSize ? true : size.width < 1;
        if (loadSize && !sizeLoaded) {
            sizeLoaded = true;
            Dimension s = null;
            if (FeatureFlags.nativeCodecs) {
                s = NativeImageCodec.readImageSize(file);
            } else {
                s = ImageTools.getImageSize(file);
            }
            if (s != null && s.width > 0 && s.height > 0) {
                size.width = s.width;
                size.height = s.height;
            } else {
                size.width = 0;
                size.height = 0;
            }
        }
        return size.width;
    }

    /**
     * Works like getWidth and shares sizeLoaded with it, so whichever of the two runs first does
     * the only read for both.
     */
    public final int getHeight() {
        final boolean loadSize = FeatureFlags.alwaysReadSize ? true : size.height < 1;
        if (loadSize && !sizeLoaded) {
            sizeLoaded = true;
            Dimension s = null;
            if (FeatureFlags.nativeCodecs) {
                s = NativeImageCodec.readImageSize(file);
            } else {
                s = ImageTools.getImageSize(file);
            }
            if (s != null && s.width > 0 && s.height > 0) {
                size.width = s.width;
                size.height = s.height;
            } else {
                size.width = 0;
                size.height = 0;
            }
        }
        return size.height;
    }

    public final int getRotation() {
        return rotation;
    }

    /**
     * Only quarter-turn angles are accepted; others are ignored. The item counts as rotated even
     * when thumbnails cannot be requested yet, which also stops a later EXIF auto-rotation.
     */
    public final void setRotation(final int pRotation) {
        if (pRotation != 0 && pRotation != 90 && pRotation != 180 && pRotation != 270) {
            return;
        }
        rotated = true;
        if (!canRequestThumb()) {
            return;
        }
        rotateTo(pRotation);
    }

    /**
     * Turns in 90 degree steps until rotation matches, at most ten steps. When the item is not
     * rotatable rotateImage changes nothing, so the loop ends after ten tries with the rotation
     * unchanged.
     */
    protected final void rotateTo(final int pRotation) {
        int c = 10;
        while (rotation != pRotation && c > 0) {
            rotateImage(0);
            --c;
        }
    }

    /**
     * The original size is read at most once; a value taken from a request result also counts as
     * loaded.
     */
    protected final void loadOriginalSize() {
        if (!originalSizeLoaded) {
            originalSize = ImageSizeUtils.readOriginalSize(file);
            originalSizeLoaded = true;
        }
    }

    public final int getOriginalWidth() {
        loadOriginalSize();
        return originalSize.width;
    }

    public final int getOriginalHeight() {
        loadOriginalSize();
        return originalSize.height;
    }

    /**
     * Lists and renderers that call toString show the display name.
     */
    public final String toString() {
        return getDisplayName();
    }

    public final File getFile() {
        return file;
    }

    public final Icon getIcon() {
        return icon;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    /**
     * Whether the settings allow this item's current state.
     */
    public final boolean isSettingsEnabled() {
        return settings.isEnabledFor(getState());
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final boolean isMarked() {
        return marked;
    }

    public final void setMarked(final boolean m) {
        setMarkedFlags(m, false);
    }

    /**
     * Only notifies, with code 5, when asked; setMarked never does.
     */
    public void setMarkedFlags(final boolean m, final boolean isNotify) {
        marked = m;
        if (isNotify) {
            notifyItemChanged(this, 5);
        }
    }

    /**
     * Refuses outright when notifyParent is true. Otherwise showMessage is handed to markInternal
     * as its notifyParent argument and false as skipMarkLimits.
     */
    public boolean tryMark(final boolean markValue, final boolean showMessage, final boolean notifyParent) {
        if (notifyParent) {
            return false;
        }
        return markInternal(markValue, showMessage, notifyParent, true);
    }

    public boolean tryMarkWithFlag(final boolean markValue, final boolean notifyParent) {
        return markInternal(markValue, notifyParent, false, true);
    }

    /**
     * The index is not used; the call behaves like tryMarkWithFlag.
     */
    public boolean tryMarkWithIndex(final boolean markValue, final boolean notifyParent, final int index) {
        return markInternal(markValue, notifyParent, false, true);
    }

    /**
     * Returns whether the requested mark value now holds. A marking lock refuses any change,
     * unmarking always succeeds, and marking depends on checkMark, which accepts every item in
     * this class. skipMarkLimits is not read here.
     */
    public boolean markInternal(final boolean markValue, final boolean notifyParent, final boolean skipMarkLimits, final boolean checkSettings) {
        if (FeatureFlags.markingLock && checkSettings && settings.isMarkingLocked()) {
            return false;
        }

        // No event is sent when the value is unchanged.
        if (markValue == marked) {
            return true;
        }

        if (!markValue) {
            marked = markValue;
            notifyItemChanged(this, 5);
            return true;
        }

        if (checkMark(notifyParent)) {
            marked = true;
            notifyItemChanged(this, 5);
            return true;
        }
        return false;
    }

    /**
     * The events, 9 or 10 for the first value and 11 or 12 for the second, are sent before the
     * fields are assigned.
     */
    public final void setSelectedFlags(final boolean selectedValue, final boolean selectedExtraValue) {
        if (FeatureFlags.selectionAttributeEvents) {
            if (selectedValue) {
                notifyItemChanged(this, 9);
            } else {
                notifyItemChanged(this, 10);
            }
            if (selectedExtraValue) {
                notifyItemChanged(this, 11);
            } else {
                notifyItemChanged(this, 12);
            }
        }
        selectedFlag = selectedValue;
        selectedExtra = selectedExtraValue;
    }

    /**
     * Only sends an event, 8 for true or 7 for false; no field is changed.
     */
    public final void setHighlightedFlag(final boolean value) {
        if (FeatureFlags.selectionAttributeEvents) {
            if (value) {
                notifyItemChanged(this, 8);
            } else {
                notifyItemChanged(this, 7);
            }
        }
    }

    /**
     * Sends one event per value, 15/16, 17/18 and 19/20, before the fields are assigned.
     */
    public final void setFlagsTriple(final boolean valueA, final boolean valueB, final boolean valueC) {
        if (FeatureFlags.stateAttributeEvents) {
            if (valueA) {
                notifyItemChanged(this, 15);
            } else {
                notifyItemChanged(this, 16);
            }
            if (valueB) {
                notifyItemChanged(this, 17);
            } else {
                notifyItemChanged(this, 18);
            }
            if (valueC) {
                notifyItemChanged(this, 19);
            } else {
                notifyItemChanged(this, 20);
            }
        }
        flagA = valueA;
        flagB = valueB;
        flagC = valueC;
    }

    /**
     * Only states 0 and 1 produce an event, 13 and 14; any other value does nothing.
     */
    public final void setExpandedState(final int state) {
        if (FeatureFlags.stateAttributeEvents) {
            if (state == 0) {
                notifyItemChanged(this, 13);
            } else if (state == 1) {
                notifyItemChanged(this, 14);
            }
        }
    }

    public final boolean isLocked() {
        return locked;
    }

    /**
     * A change sends code 6; setting the same value again is silent.
     */
    public final void setLocked(final boolean v) {
        if (v == locked) {
            return;
        }
        locked = v;
        notifyItemChanged(this, 6);
    }

    /**
     * Plain files may show a thumbnail while enabled; browsable entries need folder thumbnails
     * turned on and visible through both feature flags and both settings.
     */
    public final boolean canShowThumb() {
        boolean canDraw = false;

        if (FeatureFlags.folderThumbnails) {
            if (getSettings().isFolderThumbnailsEnabled()) {
                if (FeatureFlags.folderThumbnailOption) {
                    if (getSettings().isFolderThumbnailsVisible()) {
                        canDraw = true;
                    }
                }
            }
        }

        if (!FeatureFlags.thumbnailsEnabled) {
            return false;
        }
        // The global thumbnail flag is checked after the folder settings, so it overrides them.
        return enabled && (kind == 0 || canDraw && kind == 1);
    }

    public final void setEnabledFlag(final boolean p_enabled) {
        enabled = p_enabled;
    }

    public final void setHighlight(boolean value) {
        setHighlightInternal(value, true);
    }

    /**
     * An unchanged value sends nothing; a change sends code 1 only when isNotify is set.
     */
    public final void setHighlightInternal(boolean value, boolean isNotify) {
        if (highlighted != value) {
            highlighted = value;
            if (isNotify) {
                notifyItemChanged(this, 1);
            }
        }
    }

    /**
     * Requires a plain file with either the full image or the separate thumbnail already loaded.
     */
    public final boolean isRotatable() {
        return kind == 0 && (image != null || thumbnail != null);
    }

    /**
     * Combines all length, dimension and PDF checks; the dimension checks may read the image size
     * from the file.
     */
    public final boolean canLoadPreview() {
        return getKind() == 0 && !isTooSmall() && !isTooLarge() && !isOversized() && !isUndersized() && (getSettings().isPdfAllowed() || !isPdfFile());
    }

    /**
     * A requested size of 0 means no image or thumbnail result has arrived yet, so loading is
     * refused until one has.
     */
    public final boolean canLoadThumb() {
        if (settings.isThumbLoadingEnabled() && getKind() == 0 && !isOversized() && !isUndersized()) {
            if (FeatureFlags.paneItemsCheck) {
                if (!paneItems.isReady()) {
                    return false;
                }
            }
            if (getRequestedSize() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Previews need state other than 0, the preview setting, and an unlocked marking state when
     * both lock flags are on.
     */
    public final boolean canShowPreview() {
        if (FeatureFlags.markingLock && FeatureFlags.previewMarkingLock && settings.isMarkingLocked()) {
            return false;
        }
        if (settings.isPreviewEnabled() && state != 0) {
            if (FeatureFlags.paneItemsCheck) {
                if (!paneItems.isReady()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Thumbnails may be requested once the image is loaded, or in state 1 with separate thumbnails
     * also once the thumbnail is loaded, and only when every length, dimension and PDF check
     * passes.
     */
    public final boolean canRequestThumb() {
        if (FeatureFlags.earlySettingChecks) {
            if (!settings.isThumbnailEnabled(state)) {
                return false;
            }
        }

        boolean imagesLoaded = false;
        if (FeatureFlags.separateThumbnails && state == 1) {
            imagesLoaded = getRequestState(4) == 0 || getRequestState(8) == 0;
        } else {
            imagesLoaded = getRequestState(4) == 0;
        }

        return getKind() == 0 && settings.isThumbnailEnabled(state) && imagesLoaded &&
                !isTooSmall() && (getSettings().isPdfAllowed() || !isPdfFile()) && !isTooLarge() && !isOversized() && !isUndersized() ? (FeatureFlags.paneItemsCheck ? paneItems.isReady() : true) : false;
    }

    /**
     * Toggles the flagged field despite the method's name; a change sends code 0 when isNotify is
     * set.
     */
    public final void setExpandedInternal(final boolean value, final boolean isNotify) {
        if (flagged != value) {
            flagged = value;
            if (isNotify) { //Notify event
                notifyItemChanged(this, 0);
            }
        }
    }

    public final void setExpanded(final boolean value) {
        setExpandedInternal(value, true);
    }

    /**
     * pdfFlag caches the detection result once pdfChecked is set, so the file type is detected at
     * most once per item.
     */
    private boolean pdfFlag = false;
    private boolean pdfChecked = false;

    /**
     * When PDFs are allowed and earlySettingChecks is on, detection is skipped and false is
     * returned.
     */
    public final boolean isPdfFile() {
        if (FeatureFlags.earlySettingChecks) {
            if (getSettings().isPdfAllowed()) {
                return false;
            }
        }
        if (FeatureFlags.pdfDetection) {
            if (pdfChecked) {
                return pdfFlag;
            } else {
                pdfChecked = true;
                pdfFlag = NativeImageCodec.detectFileType(getFile()) == 1;
                return pdfFlag;
            }
        }
        return false;
    }

    /**
     * Return true if the file is longer than the getMaxFileSize() setting and the setting is enabled
     *
     * @return true if the file is longer than the getMaxFileSize() setting and the setting is enabled
     */
    public final boolean isTooSmall() {
        // A zero-length item that is not selectable is exempt. For example, with a maximum of 1000
        // a 1500 byte file returns true and a 900 byte file returns false.
        if (FeatureFlags.earlySettingChecks) {
            if (getSettings().getMaxFileSize() <= 0) {
                return false;
            }
        }
        final boolean settingsExist = (settings != null);
        final boolean isSettingsEnabled = (settings.getMaxFileSize() > 0);
        final boolean isSizeLess = (getLength() > settings.getMaxFileSize());
        if (settingsExist && isSettingsEnabled && isSizeLess) {
            if (!isSelectable() && getLength() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Return true if the file is shorter than the getMinFileSize() setting and the setting is enabled
     *
     * @return true if the file is shorter than the getMinFileSize() setting and the setting is enabled
     */
    public final boolean isTooLarge() {
        // Uses the minimum file size in the same way; with a minimum of 1000 a 900 byte file
        // returns true, and a zero-length item that is not selectable is exempt.
        if (FeatureFlags.earlySettingChecks) {
            if (getSettings().getMinFileSize() <= 0) {
                return false;
            }
        }
        final boolean settingsExist = (settings != null);
        final boolean isSettingsEnabled = (settings.getMinFileSize() > 0);
        final boolean isSizeLess = (getLength() < settings.getMinFileSize());
        if (settingsExist && isSettingsEnabled && isSizeLess) {
            if (!isSelectable() && getLength() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Return true if image height or width more than setting value and setting-s is enabled
     *
     * @return true if image height or width more than setting value and setting-s is enabled
     */
    public final boolean isOversized() {
        // Each limit counts only when positive, and reading width or height may load the image
        // size from the file.
        if (FeatureFlags.earlySettingChecks) {
            if (getSettings().getMaxWidth() <= 0 && getSettings().getMaxHeight() <= 0) {
                return false;
            }
        }
        if (FeatureFlags.formatAwareDimensionCheck) {
            // The requested size is reused as a format value; when it is 0 the format is detected
            // from the file, and a detection error leaves 0, which skips both checks.
            int itemType = getRequestedSize();
            if (itemType == 0) {
                try {
                    itemType = FormatRecognizer.detectFormat(getFile());
                } catch (Exception e) {
                }
            }
            if (itemType != 0) {
                if (settings.getMaxWidth() > 0) {
                    if (getWidth() > settings.getMaxWidth()) {
                        return true;
                    }
                }
                if (settings.getMaxHeight() > 0) {
                    if (getHeight() > settings.getMaxHeight()) {
                        return true;
                    }
                }
            }
        } else {
            if (settings.getMaxWidth() > 0) {
                if (getWidth() > settings.getMaxWidth()) {
                    return true;
                }
            }
            if (settings.getMaxHeight() > 0) {
                if (getHeight() > settings.getMaxHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Return true if image height or width less than setting value and setting-s is enabled
     *
     * @return true if image height or width less than setting value and setting-s is enabled
     */
    public final boolean isUndersized() {
        // Mirrors isOversized with the minimum limits: each limit counts only when positive, and a
        // format value of 0 skips both checks.
        if (FeatureFlags.earlySettingChecks) {
            if (getSettings().getMinWidth() <= 0 && getSettings().getMinHeight() <= 0) {
                return false;
            }
        }
        if (FeatureFlags.formatAwareDimensionCheck) {
            int itemType = getRequestedSize();
            if (itemType == 0) {
                try {
                    itemType = FormatRecognizer.detectFormat(getFile());
                } catch (Exception e) {
                }
            }
            if (itemType != 0) {
                if (settings.getMinWidth() > 0) {
                    if (getWidth() < settings.getMinWidth()) {
                        return true;
                    }
                }
                if (settings.getMinHeight() > 0) {
                    if (getHeight() < settings.getMinHeight()) {
                        return true;
                    }
                }
            }
        } else {
            if (settings.getMinWidth() > 0) {
                if (getWidth() < settings.getMinWidth()) {
                    return true;
                }
            }
            if (settings.getMinHeight() > 0) {
                if (getHeight() < settings.getMinHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every item passes in this class, so marking only fails through the marking lock.
     */
    public final boolean checkMark(boolean notifyParent) {
        return true;
    }

    /**
     * When the configured image and thumbnail sizes are equal, the full image doubles as the
     * thumbnail and is marked as already at the current rotation.
     */
    public final BufferedImage getThumbnailImage() {
        if (settings.getImageSize() == settings.getThumbnailSize() && image != null) {
            thumbnail = image;
            thumbnailRotation = rotation;
            return image;
        }
        // The request is started only when never requested, so a failed state of 2 is not retried
        // here; until the callback runs the returned thumbnail may be null.
        if (getRequestState(8) == -1) {
            startRequest(this, 8);
        }
        applyRotation();
        return thumbnail;
    }

    /**
     * Starts the image request on first use and returns the current image, or null while it is
     * loading.
     */
    public final BufferedImage getImageForRotation() {
        if (getRequestState(4) == -1) {
            startRequest(this, 4);
        }
        applyRotation();
        return image;
    }

    /**
     * Works like getThumbnailImage but for the large size; the reused image is recorded through
     * thumbRotation.
     */
    public final BufferedImage getLargeImage() {
        if (settings.getImageSize() == settings.getLargeImageSize() && image != null) {
            largeImage = image;
            thumbRotation = rotation;
            return image;
        }
        if (getRequestState(8) == -1) {
            startRequest(this, 8);
        }
        applyRotation();
        return largeImage;
    }

    /**
     * A square size equal to the image, large or thumbnail size reuses that bitmap, and the size
     * of the last preview reuses the preview. Any other size starts a new thumbnail request and
     * meanwhile returns the previous preview, which may be null or of another size.
     */
    public final BufferedImage getPreviewImage(final Dimension d) {
        if (previewImage != null) {
            applyRotation();
        }
        if (d.width == d.height && d.width == settings.getImageSize() && image != null) {
            return image;
        }
        if (d.width == d.height && d.width == settings.getLargeImageSize() && largeImage != null) {
            applyRotation();
            return largeImage;
        }
        if (FeatureFlags.separateThumbnails && d.width == d.height && d.width == settings.getThumbnailSize() && thumbnail != null) {
            applyRotation();
            return thumbnail;
        }
        if (d.width == previewSize.width && d.height == previewSize.height && previewImage != null) {
            return previewImage;
        }
        // previewSize must be set before the reset, because the reset reruns requestInfo, which
        // copies previewSize into the request's parameters.
        previewSize.setSize(d);
        setRequestState(8, -1);
        startRequest(this, 8);
        return previewImage;
    }

    /**
     * Returns the current icon, null until the name request has succeeded.
     */
    public final Icon requestIcon() {
        if (getRequestState(1) == -1) {
            startRequest(this, 1);
        }
        return icon;
    }

    public final String getDisplayNameValue() {
        return getDisplayName();
    }

    /**
     * Returns empty on the call that starts the request, and the cached text afterwards, which is
     * still empty while loading or after a failure.
     */
    public final String getTypeDescriptionValue() {
        if (getRequestState(1) == -1) {
            startRequest(this, 1);
            return "";
        }
        return typeDescription;
    }

    /**
     * With hideSizeWhileNotifying on, the size is left empty while notifications are enabled.
     */
    public final String getSizeText() {
        String value = "";
        if (!FeatureFlags.hideSizeWhileNotifying || !notifyEnabled) {
            value = ImageTools.formatFileSize(getLength(), settings.getKilobytesText(), settings.getMegabytesText());
        }
        return value;
    }

    /**
     * Returns -1 until the date request succeeds.
     */
    public final long getModifiedTime() {
        if (getRequestState(2) == -1) {
            startRequest(this, 2);
            return modifiedTime;
        }
        return modifiedTime;
    }

    public final String getModifiedText() {
        if (getRequestState(2) == -1) {
            startRequest(this, 2);
            return "";
        }
        return modifiedText;
    }

    /**
     * Type 1 gives the name, 2 the size, 3 the type description and 4 the modified date; any other
     * type is logged and yields an empty string.
     */
    public final String getInfoByType(int type) {
        switch (type) {
            case 1:
                return getDisplayNameValue();
            case 2:
                return getSizeText();
            case 3:
                return getTypeDescriptionValue();
            case 4:
                return getModifiedText();
            default:
                System.out.println("ItemHolder.requestFileStringInfoByType() error: Unsupported FileInfoType " + type);
                return "";
        }
    }

    public final int getKind() {
        return kind;
    }

    //Rotate the image and sets flag rotated
    public final boolean rotateImage(final int angle) {
        // An angle of 0 turns by 90 and adds 90 to rotation; any other value turns by 270 and
        // subtracts 90. rotation changes even when no rotated bitmap is returned, while image and
        // imageRotation change only with a bitmap, which also sends code 4.
        if (!isRotatable()) {
            return false;
        }
        BufferedImage rotatedImage = null;
        if (FeatureFlags.nativeCodecs) {
            rotatedImage = NativeImageCodec.rotate(image, angle == 0 ? 90 : 270);
        } else {
            rotatedImage = ImageTools.rotateImage(image, angle == 0 ? 90 : 270);
        }

        rotated = true;
        rotation = ImageTools.addRotation(rotation, angle == 0 ? 90 : -90);

        if (rotatedImage != null) {
            image = rotatedImage;
            imageRotation = rotation;
            notifyItemChanged(this, 4);
        }
        return true;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(final String tag) {
        this.tag = tag;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(final String note) {
        this.note = note;
    }

    public final boolean isRotated() {
        return rotated;
    }

    public final PaneItemList getPaneItems() {
        return paneItems;
    }

    /**
     * Items are selectable by default, which keeps the zero-length exemption in the file size
     * checks from applying.
     */
    public boolean isSelectable() {
        return true;
    }

    /**
     * Does nothing by default; the two methods below likewise have no parent and ignore
     * descriptions.
     */
    public void onChildChanged(ItemHolder child) {}

    public ItemHolder getParentItem() {
        return null;
    }

    public void setDescription(String value) {}

    public String getDisplayFileName() {
        return getFile().getName();
    }

    public final int getRequestedSize() {
        return requestedSize;
    }

    // The views read the item through the names below.

    protected final TileStyle tileStyle = new TileStyle();

    /**
     * These start false and are only read through the isScale accessors below.
     */
    protected boolean scaleWarning = false;
    protected boolean scalingError = false;
    protected boolean scaleStartWarning = false;
    protected boolean scaleStartError = false;

    public final TileStyle getTileStyle() {
        return tileStyle;
    }

    /** The settings of the view the item is drawn in; its icons draw the item's buttons. */
    public final PropertySet getView() {
        // Returns the same settings object as getSettings.
        return settings;
    }

    public final File getSource() {
        return file;
    }

    /** The description the user gave the item (its label). */
    public String getDescription() {
        // Returns the label, so setDescription, which does nothing here, does not change what this
        // returns.
        return label;
    }

    public final Icon getFileIcon() {
        return icon;
    }

    public final Icon getStatusIcon() {
        return icon;
    }

    public final BufferedImage getThumbnail() {
        return getThumbnailImage();
    }

    public final Icon getThumbnailIcon() {
        // Falls back to the file icon while no thumbnail is available; asking for the icon may
        // start the thumbnail request.
        BufferedImage thumb = getThumbnailImage();
        return thumb == null ? icon : new javax.swing.ImageIcon(thumb);
    }

    public final int getStatus() {
        return getState();
    }

    /**
     * 0 when the item may be uploaded, 1 when only its image dimensions are out of the limits,
     * 2 when its file length or type is refused.
     */
    public final int getValidationStatus() {
        // Length and type rules are checked first, so a file refused for both its length and its
        // dimensions reports 2; the PDF test runs only when PDFs are not allowed.
        if (isTooSmall() || isTooLarge() || (!getSettings().isPdfAllowed() && isPdfFile()))
            return 2;
        if (isOversized() || isUndersized())
            return 1;
        return 0;
    }

    /**
     * Passing validation is not enough: the file must also exist.
     */
    public final boolean isUploadable() {
        return getValidationStatus() == 0 && fileExists();
    }

    /**
     * Ready means the full image request has succeeded.
     */
    public final boolean isReady() {
        return getRequestState(4) == 0;
    }

    public final boolean isSmallImage() {
        return isTooSmall();
    }

    public final boolean isLargeImage() {
        return isTooLarge();
    }

    public final boolean isSizeLimitExceeded() {
        return isOversized();
    }

    public final boolean isSmallAllowedImage() {
        return isUndersized();
    }

    /**
     * Unknown only while neither the displayed size nor the original size has been loaded.
     */
    public final boolean isUnknownSize() {
        return !sizeLoaded && !originalSizeLoaded;
    }

    public final boolean isPdfImage() {
        return isPdfFile();
    }

    public final boolean isScaleWarning() {
        return scaleWarning;
    }

    public final boolean isScalingError() {
        return scalingError;
    }

    public final boolean isScaleStartWarning() {
        return scaleStartWarning;
    }

    public final boolean isScaleStartError() {
        return scaleStartError;
    }

    public final boolean isChecked() {
        return isMarked();
    }

    /**
     * Checking goes through the marking rules and may be refused, returning false.
     */
    public final boolean setChecked(final boolean value, final boolean notifyParent) {
        return tryMarkWithFlag(value, notifyParent);
    }

    public final boolean setCheckedAt(final boolean value, final boolean notifyParent, final int index) {
        return tryMarkWithIndex(value, notifyParent, index);
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * focused, lead and badgeShown are not declared in this class; these accessors only return
     * them.
     */
    public final boolean hasFocus() {
        return focused;
    }

    public final boolean isFocused() {
        return focused;
    }

    public final boolean isLead() {
        return lead;
    }

    public final boolean isActive() {
        return enabled;
    }

    public final boolean isFileItem() {
        return kind == 0;
    }

    public final boolean isTooltipEnabled() {
        return true;
    }

    public final boolean hasItemButtons() {
        return getSettings().isItemButtonsEnabled();
    }

    /**
     * Side buttons need item buttons enabled and a rotatable item.
     */
    public final boolean hasSideButtons() {
        return getSettings().isItemButtonsEnabled() && isRotatable();
    }

    public final boolean hasBadge() {
        return badgeShown;
    }

    public final boolean isAdjustable() {
        return isRotatable();
    }

    public final boolean isActionEnabled() {
        return getSettings().isActionButtonEnabled();
    }

    public final boolean isCommentEnabled() {
        return getSettings().isCommentButtonEnabled();
    }

    /**
     * Stores the hover state of the item buttons and its check box and radio parts.
     */
    public final void setItemButtonsHover(final boolean shown, final boolean checkBoxHover, final boolean radioHover) {
        hoverButtonsShown = shown;
        checkBoxHovered = checkBoxHover;
        radioHovered = radioHover;
    }

    /**
     * The action button is highlighted only while it is both shown and hovered.
     */
    public final void setActionHover(final boolean shown, final boolean hover) {
        actionHighlighted = shown && hover;
    }

    /** Button 0 turns the image to the left, button 1 to the right. */
    public final void pressItemButton(final int button) {
        // Only one of the two buttons can be active at a time; any other button number clears
        // both.
        leftButtonActive = button == 0;
        rightButtonActive = button == 1;
    }

    /**
     * Button 0 calls rotateImage(1), which subtracts 90 from rotation; any other button calls
     * rotateImage(0), which adds 90. Both press states are cleared first.
     */
    public final void clickItemButton(final int button) {
        leftButtonActive = false;
        rightButtonActive = false;
        rotateImage(button == 0 ? 1 : 0);
    }

    /** The action button: the item is highlighted and its listeners are told. */
    public final void performAction(final boolean highlighted) {
        // Sends change code 2, the same code the request callbacks use.
        actionHighlighted = highlighted;
        notifyItemChanged(this, 2);
    }
}
