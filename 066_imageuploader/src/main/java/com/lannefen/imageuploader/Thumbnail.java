/*
 * Shows one image thumbnail, either for a file named by the FileName parameter or for the file
 * whose guid or index matches in a page-side uploader object, and keeps recently shown ItemHolders
 * in a cache keyed by file name when the cache flag is on. init reads applet parameters into a
 * LabelProperties, then calls reattach directly or arms a one-shot 200 ms timer, and setGuid
 * re-arms that timer. reattach clears the pane, resolves the file, takes or creates an ItemHolder,
 * registers this applet as its listener, and puts a ThumbnailLabel filling the pane before calling
 * the InitComplete script function. Several property accessors run through runOnEventThread, whose
 * choice between running inline and waiting for the Swing event thread depends on the outer-event
 * counter.
 */
package com.lannefen.imageuploader;

import com.lannefen.imageuploader.interfaces.ItemHolderListener;
import com.lannefen.imageuploader.propertymanagement.LabelProperties;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.propertymanagement.ThumbnailParams;
import com.lannefen.imageuploader.threads.ImageLoader;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;
import com.lannefen.imageuploader.tools.syncmethod.SyncTask;
import com.lannefen.imageuploader.windows.uploadprogressdialog.ThumbnailLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import netscape.javascript.JSObject;

public class Thumbnail extends JApplet implements ItemHolderListener
{
    /**
     * Holds every applet parameter; its generic slots are reused, so Subtitle is the parent
     * control name, Description the file name, Title the InitComplete function name, Size the
     * index, Hint the guid, Weight the view mode and Color the background.
     */
    protected LabelProperties settings = null;

    /**
     * Label drawing the thumbnail.
     */
    protected ThumbnailLabel itemView = null;

    /*
     * Cache of item holders remembered by file name.
     */
    private ArrayList thumbnailCache = new ArrayList();

    /**
     * Pairs a cached ItemHolder with the file name it was built for; entries are matched by exact,
     * case-sensitive comparison of that name.
     */
    private final class CacheEntry
    {
        private ItemHolder itemHolder;

        private String fileName;

        public CacheEntry(ItemHolder holder, String name)
        {
            itemHolder = holder;
            fileName = name;
        }

        public ItemHolder getItemHolder()
        {
            return itemHolder;
        }

        /**
         * Removes this entry from its current position and appends it, so the list runs from least
         * recently used at index 0 to most recently used at the end, which is what the eviction in
         * reattach relies on.
         */
        public void markRecentlyUsed()
        {
            thumbnailCache.add(thumbnailCache.remove(thumbnailCache.indexOf(this)));
        }

        public String getFileName()
        {
            return fileName;
        }
    }

    /**
     * JavaScript window.
     */
    protected JSObject jsWindow = null;

    /**
     * Timer used to load thumbnail.
     */
    private ActionListener timerListener = new InitTimerListener(this);
    /**
     * One option set passed to every ItemHolder this applet creates, so a change made by
     * setBackgroundColor reaches holders already in the cache.
     */
    PropertySet imageOptions = new PropertySet();
    /**
     * Path of the file being shown, filled by reattach from the FileName parameter or from the
     * uploader lookup; it keeps its previous value when a lookup finds no match.
     */
    private String currentFileName = null;

    static final long serialVersionUID = 100000L;

    /**
     * Holder currently bound to itemView; it may also still be referenced from thumbnailCache, so
     * clearing this field in releaseComponents does not discard the cached entry.
     */
    ItemHolder currentItem = null;
    /**
     * Indicates if control is enabled.
     */
    protected boolean enabled = true;

    /**
     * Timer used to wait before load thumbnail.
     */
    protected Timer initTimer = null;

    /**
     * Event counter used to check, if the user work with control UI now.
     */
    protected int outerEventCount = 0;

    /**
     * The four loaders are selected by bits of a thread mask: 1 for sizeLoader, 2 for
     * rotationLoader, 4 for previewLoader and 8 for thumbnailLoader, as decoded in updateLoaders
     * and resetLoaders.
     */
    protected ImageLoader sizeLoader = new ImageLoader();
    protected ImageLoader rotationLoader = new ImageLoader();
    protected ImageLoader previewLoader = new ImageLoader();
    protected ImageLoader thumbnailLoader = new ImageLoader();

    /**
     * Applies settings of the component.
     */
    protected final void applySettings(LabelProperties settings)
    {
        // Each parameter goes through its own ThumbnailParams parser before it is stored, so
        // missing or malformed values are handled by those parsers rather than here.
        settings.setSubtitle(ThumbnailParams.PARENT_CONTROL_NAME.parse(getParameter("ParentControlName")));
        settings.setDescription(ThumbnailParams.FILE_NAME.parse(getParameter("FileName")));
        settings.setTitle(ThumbnailParams.INIT_COMPLETE_LISTENER.parse(getParameter("InitCompleteListener")));
        settings.setSize(ThumbnailParams.INDEX.parse(getParameter("Index")));
        settings.setHint(ThumbnailParams.GUID.parse(getParameter("Guid")));
        settings.setWeight(ThumbnailParams.VIEW.parse(getParameter("View")));

        // The background parameter is parsed to an int and wrapped in a Color here; init later
        // paints the content pane with it.
        settings.setColor(new java.awt.Color(ThumbnailParams.BACKGROUND_COLOR.parse(getParameter("BackgroundColor"))));
    }

    /**
     * Method called for the initialization of this graphic component.
     */
    public final void init()
    {
        //Display a message in Java console with the format: "Product name, and its version".
        System.out.println(FeatureFlags.thumbnailProductName + " version: " +
                FeatureFlags.majorVersion + "." + 0);
        try
        {
            // Settings must exist before applySettings and before any accessor runs, because most
            // accessors read settings without building it themselves.
            settings = new LabelProperties();
            // No browser page hosts the applet any more, so there is no page window to call.
            jsWindow = null;

            this.applySettings(settings);

            ImageTools.debugLog("init().1");

            this.getContentPane().setBackground(settings.getColor());

            // On Mac and Unix-like systems with synchronous reattach, the thumbnail is bound right
            // away and the timer is armed only if that attempt left currentFileName null; on other
            // systems the timer is always armed.
            if (FeatureFlags.synchronousReattach && (PlatformConstants.isMac || PlatformConstants.isUnixLike))
            {
                ImageTools.debugLog("init().2");
                reattach();

                ImageTools.debugLog("init().3");
                if (enabled)
                {
                    if (this.currentFileName == null)
                    {
                        ImageTools.debugLog("init().4");
                        stopTimer();
                        startTimer();
                    }
                }
            }
            else
            {
                stopTimer();
                startTimer();
            }

            // Runs reattach once more after the timer has been armed, independently of the branch
            // taken above.
            if (FeatureFlags.reattachOnInit)
                reattach();
        }
        catch (Exception e)
        {
            // Any Exception from parameter parsing or reattach is only printed, so the applet
            // stays up with whatever was built so far.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Method called when this graphic component is destroyed.
     */
    public final void destroy()
    {
        // The timer is stopped before the loaders and components are released, then JApplet's own
        // destroy runs last.
        ImageTools.debugLog("Thumbnail:destroy:1");
        stopTimer();
        ImageTools.debugLog("Thumbnail:destroy:2");
        releaseComponents();
        ImageTools.debugLog("Thumbnail:destroy:3");
        super.destroy();
    }

    /**
     * Resizes object.
     */
    public final void resize(int width, int height)
    {
        // Both resize overloads only delegate to JApplet; being final, they cannot be overridden
        // further.
        super.resize(width, height);
    }

    /**
     * Resizes object.
     */
    public final void resize(Dimension dimension)
    {
        super.resize(dimension);
    }

    /**
     * Stops inner timer.
     */
    protected final void stopTimer()
    {
        // With the safe-stop flag, ImageTools handles the timer whatever its state; otherwise the
        // listener is detached and the reference cleared only when the timer is still running, so
        // an expired timer object stays referenced until startTimer replaces it.
        if (FeatureFlags.useSafeTimerStop)
        {
            ImageTools.stopTimer(initTimer);
            initTimer = null;
        }
        else
        {
            if (initTimer != null && initTimer.isRunning())
            {
                initTimer.removeActionListener(timerListener);
                initTimer.stop();
                initTimer = null;
            }
        }
    }

    /**
     * Starts inner timer.
     */
    protected final void startTimer()
    {
        // One-shot 200 ms delay: calling stopTimer then startTimer again before it fires, as
        // setGuid does, pushes the firing back to 200 ms after the latest call.
        initTimer = new Timer(200, timerListener);
        initTimer.setRepeats(false);
        initTimer.start();
    }

    /**
     * Called when control's initialization complete.
     */
    protected final void fireInitComplete()
    {
        // Fires only when a function name is set and a script window is available; for a name such
        // as onReady the evaluated text is onReady();.
        if (ImageTools.isNotEmpty(settings.getTitle()) && jsWindow != null)
        {
            SyncTask thread = new SyncTask()
            {
                public final void run()
                {
                    // The counter is raised around the eval so that any runOnEventThread call made
                    // meanwhile runs inline; the decrement sits after the catch, so an Exception
                    // from eval still leaves the counter balanced.
                    enterOuterEvent();

                    try
                    {
                        jsWindow.eval(settings.getTitle() + "();");
                    }
                    catch (Exception e)
                    {
                        ImageTools.debugLog("Exception occured when fired InitComplete event");
                    }

                    exitOuterEvent();
                }
            };

            // Depending on the flag, the call either goes through runOnEventThread, which may
            // block until it has run, or is queued with invokeLater and returns at once.
            if (!FeatureFlags.invokeInitCompleteLater)
                runOnEventThread(thread);
            else
                SwingUtilities.invokeLater(thread);
        }
    }

    /**
     * Method that releases local componenets.
     */
    protected final void releaseComponents()
    {
        // Releases all four loaders whatever mask they were last used with, then drops the current
        // holder and empties the pane; itemView itself is not nulled here.
        sizeLoader.release();
        rotationLoader.release();
        previewLoader.release();
        thumbnailLoader.release();

        currentItem = null;

        getContentPane().removeAll();
    }

    /**
     * Converts argument to int.
     */
    protected final int toInteger(Object object)
    {
        // Null, a null string form and the text undefined in any letter case all give 0 before any
        // parsing is tried.
        if (object == null || object.toString() == null || object.toString().compareToIgnoreCase("undefined") == 0)
        {
            return 0;
        }

        int res = 0;

        try
        {
            // Integer is taken as is, Double is truncated toward zero, for example 3.7 gives 3,
            // and anything else is parsed from its text, so "2.9" gives 2 and "abc" falls to the
            // catch and gives 0.
            if (object instanceof Integer)
                res = ((Integer) object).intValue();
            else if (object instanceof Double)
                res = ((Double) object).intValue();
            else
            {
                Double d = new Double(Double.parseDouble(object.toString()));

                res = d.intValue();
            }
        }
        catch (Exception ex)
        {
            res = 0;
        }

        return res;
    }

    protected final String evalString(String command)
    {
        // Callers in the synchronous reattach path reach this only after jsWindow has been checked
        // for null.
        Object tmp = jsWindow.eval(command);

        // Null, empty and undefined results all collapse to the empty string, so callers can
        // compare the result without a null check.
        if (tmp == null || tmp.toString() == null ||
                tmp.toString().compareToIgnoreCase("") == 0 ||
                tmp.toString().compareToIgnoreCase("undefined") == 0)
            return "";
        else
            return tmp.toString();
    }

    /**
     * This rebuilds component in case if guid of associated FileUploadItem was changed. Called by inner timer.
     */
    protected final void reattach()
    {
        if (FeatureFlags.synchronousReattach)
        {
            ImageTools.debugLog("reattach.1");

            // Does nothing when disabled or when no script window is set; the second check means
            // the uploader lookup below never runs while jsWindow is null.
            if (!enabled)
            {
                ImageTools.debugLog("reattach.2.1");
                return;
            }

            if (jsWindow == null)
            {
                ImageTools.debugLog("reattach.2.2");

                return;
            }

            // Clears the pane and loaders first, so every early return below leaves the applet
            // empty instead of showing the previous thumbnail.
            releaseComponents();

            int idx = 0;
            Object res = null;
            int filesCount = 0;
            String guid = "";
            File f = null;
            CacheEntry item = null;

            try
            {
                // Gives up, removing any old view, when there is no guid and the file name cannot
                // be used, either because the FileName flag is off or because the name is empty.
                if ((settings.getHint() == null || settings.getHint().compareTo("") == 0) &&
                        (!FeatureFlags.useFileNameParameter || (settings.getDescription() == null || settings.getDescription().compareTo("") == 0)))
                {
                    if (itemView != null)
                    {
                        this.getContentPane().remove(itemView);
                        this.getContentPane().repaint();
                    }

                    return;
                }

                // A usable FileName parameter takes precedence, and the uploader lookup is skipped
                // entirely.
                if (FeatureFlags.useFileNameParameter && settings.getDescription() != null && settings.getDescription().compareTo("") != 0)
                {
                    this.currentFileName = settings.getDescription();

                    ImageTools.debugLog("Thumbnail:Using filename \"" + this.currentFileName + "\"");
                }
                else
                {
                    // For a parent name Uploader1 this evaluates getImageUploader('Uploader1');,
                    // and a null or undefined result aborts through the exception below.
                    String t = "getImageUploader(\'" + parentControlName() + "\');";

                    try
                    {
                        res = jsWindow.eval(t);
                    }
                    catch (ClassCastException cce)
                    {
                        System.out.println(cce.getMessage());
                    }

                    if (res == null || (res.toString() != null && res.toString().compareToIgnoreCase("undefined") == 0))
                    { //If there is no control
                        throw new Exception("Parent control not found");
                    }

                    // A count that cannot be read becomes 0 through toInteger, so the loop below
                    // then does not run.
                    filesCount = toInteger(evalString
                            ("getImageUploader('" + parentControlName() + "').getUploadFileCount();"));

                    // Positions are 1-based; the first position whose guid matches, ignoring case,
                    // or whose number equals the Index setting wins. With three files, Index 2 and
                    // no guid match at position 1, position 2 is taken even if its guid differs.
                    for (int i = 1; i <= filesCount; i++)
                    {
                        guid = evalString("getImageUploader('" + parentControlName() + "').getUploadFileGuid(" + i + ");");

                        if (guid.compareToIgnoreCase(getGuid()) == 0)
                        {
                            this.currentFileName = evalString("getImageUploader('" + parentControlName() + "').getUploadFileName(" + i + ");");
                            break;
                        }
                        else if (i == settings.getSize())
                        {
                            this.currentFileName = evalString("getImageUploader('" + parentControlName() + "').getUploadFileName(" + i + ");");
                            break;
                        }
                    }
                }

                // An empty or missing name, or a path that does not exist, ends the call with the
                // pane already cleared.
                if (this.currentFileName == null || this.currentFileName.compareTo("") == 0)
                    return;

                f = new File(this.currentFileName);

                if (!f.exists())
                    return;

                // Cache lookup: a hit reuses the holder and moves it to the end of the list; a
                // miss creates a new holder and appends it.
                if (FeatureFlags.thumbnailCacheEnabled)
                {
                    if (this.thumbnailCache != null)
                    {
                        boolean found = false;

                        for (int k = 0; k < thumbnailCache.size(); k++)
                        {
                            item = (CacheEntry) thumbnailCache.get(k);

                            if (this.currentFileName.compareTo(item.getFileName()) == 0)
                            {
                                found = true;
                                currentItem = item.getItemHolder();
                                item.markRecentlyUsed();
                                break;
                            }
                        }

                        if (!found)
                        {
                            // Eviction drops index 0, the least recently used entry, once the list
                            // holds more than 15; the list therefore grows to 16 entries and then
                            // stays there, since a miss at 16 removes one and adds one.
                            if (thumbnailCache.size() > 15)
                            {
                                item = null;
                                thumbnailCache.remove(0);
                                int idx2 = 0;

                                for (int k = 0; k < thumbnailCache.size(); k++)
                                {
                                    item = (CacheEntry) thumbnailCache.get(k);
                                }

                                currentItem = new ItemHolder(f, imageOptions);

                                thumbnailCache.add(new CacheEntry(currentItem, currentFileName));
                            }
                            else
                            {
                                currentItem = new ItemHolder(f, imageOptions);

                                thumbnailCache.add(new CacheEntry(currentItem, currentFileName));
                            }
                        }
                    }
                    else
                        currentItem = new ItemHolder(f, imageOptions);
                }
                else
                    currentItem = new ItemHolder(f, imageOptions);

                // Mask 8 selects only the thumbnail loader in updateLoaders and resetLoaders, so
                // the size, rotation and preview loaders are left untouched here.
                currentItem.addListener(this);
                currentItem.fireRestartLoaders(currentItem, 8);


                // Any earlier label is removed and nulled before a new one is built, so only one
                // ThumbnailLabel sits in the pane.
                if (itemView != null)
                {
                    this.getContentPane().remove(itemView);
                    this.getContentPane().repaint();
                    itemView = null;
                }

                ImageTools.debugLog("reattach:28");

                itemView = new ThumbnailLabel(false);
                itemView.setDrawBorder(false);

                itemView.setSettings(currentItem.getSettings());

                itemView.setImageKind(2);
                itemView.setImage(currentItem);

                itemView.setIconMode(viewMode());
                ImageTools.debugLog("_simpleLabel Size:" + this.getContentPane().getSize());
                // The label takes the pane's current size both as preferred and as actual size, so
                // it fills the applet at the moment of attachment.
                itemView.setPreferredSize(new Dimension(this.getContentPane()

                        .getSize().width, this.getContentPane().getSize().height));

                itemView.setSize(this.getContentPane().getSize().width, this.getContentPane().getSize().height);

                itemView.setVisible(true);

                this.getContentPane().add(itemView);

                // Validating after the add lays out the new label before the InitComplete call
                // that follows.
                this.getContentPane().validate();

                fireInitComplete();
            }
            catch (Exception e)
            {
                System.out.println("Exception occured while trying to attach to parent control with the following text: " + e.getMessage());
            }
        }
        else
        {
            // Legacy path, used when synchronous reattach is off: it evaluates through jsWindow
            // directly, without toInteger or evalString.
            if (!enabled)
                return;

            releaseComponents();

            // A missing guid alone is enough to stop here; this path never looks at the FileName
            // parameter.
            if (!ImageTools.isNotEmpty(settings.getHint()))
            {
                if (itemView != null)
                {
                    this.getContentPane().remove(itemView);
                    this.getContentPane().repaint();
                }

                return;
            }

            try
            {
                //If parent control not found:
                Object res = jsWindow.eval("getImageUploader('" + getParentControlName() + "').getUploadFileCount()");

                if (res == null)
                    return;

                double d = 0;

                // An Integer count is used directly; any other result is parsed from its text,
                // boxed and truncated, so "4.0" gives 4.
                if (res instanceof Integer)
                    d = ((Integer) res).intValue();
                else
                {
                    d = new Double(Double.parseDouble(res.toString()));
                    Double e = (Double) d;
                    d = e.intValue();
                }

                String guid;

                int filesCount = (int) d;
                for (int i = 1; i <= filesCount; i++)
                {
                    // Script results are cast straight to String here, so a non-string result ends
                    // the call through the catch below.
                    guid = (String) jsWindow.eval("getImageUploader('" + getParentControlName() + "').getUploadFileGuid(" + i + ");");

                    if (guid.compareToIgnoreCase(getGuid()) == 0)
                    {
                        this.currentFileName = (String) jsWindow.eval("getImageUploader('" + getParentControlName() + "').getUploadFileName(" + i + ");");

                        break;
                    }
                    else if (i == settings.getSize())
                    {
                        this.currentFileName = (String) jsWindow.eval("getImageUploader('" + getParentControlName() + "').getUploadFileName(" + i + ");");

                        break;
                    }
                }

                // If no position matched, currentFileName still holds the value from an earlier
                // call.
                File f = new File(this.currentFileName);

                if (!f.exists())
                    return;

                // Same cache handling as the synchronous path: hits move to the end, misses are
                // appended, and a list above 15 entries first loses index 0.
                if (FeatureFlags.thumbnailCacheEnabled)
                {
                    if (this.thumbnailCache != null)
                    {
                        boolean found = false;
                        CacheEntry item;

                        for (int k = 0; k < thumbnailCache.size(); k++)
                        {
                            item = (CacheEntry) thumbnailCache.get(k);

                            if (this.currentFileName.compareTo(item.getFileName()) == 0)
                            {
                                found = true;
                                currentItem = item.getItemHolder();
                                item.markRecentlyUsed();
                                break;
                            }
                        }

                        if (!found)
                        {
                            if (thumbnailCache.size() > 15)
                            {
                                item = null;
                                thumbnailCache.remove(0);
                                int idx2 = 0;

                                for (int k = 0; k < thumbnailCache.size(); k++)
                                {
                                    item = (CacheEntry) thumbnailCache.get(k);
                                }

                                currentItem = new ItemHolder(f, imageOptions);

                                thumbnailCache.add(new CacheEntry(currentItem, currentFileName));
                            }
                            else
                            {
                                currentItem = new ItemHolder(f, imageOptions);

                                thumbnailCache.add(new CacheEntry(currentItem, currentFileName));
                            }
                        }
                    }
                    else
                        currentItem = new ItemHolder(f, imageOptions);
                }
                else
                    currentItem = new ItemHolder(f, imageOptions);

                currentItem.addListener(this);
                currentItem.fireRestartLoaders(currentItem, 8);

                // Unlike the synchronous path, the old label reference is replaced rather than
                // nulled, and the new one is laid out with revalidate instead of validating the
                // pane.
                if (itemView != null)
                {
                    this.getContentPane().remove(itemView);
                    this.getContentPane().repaint();
                }

                itemView = new ThumbnailLabel(false);
                itemView.setDrawBorder(false);

                itemView.setSettings(currentItem.getSettings());

                itemView.setImageKind(2);
                itemView.setImage(currentItem);

                itemView.setSize(this.getContentPane().getSize().width, this.getContentPane().getSize().height);

                itemView.setIconMode(getView());

                this.getContentPane().add(itemView);
                itemView.revalidate();

                fireInitComplete();
            }
            catch (Exception e)
            {
                System.out.println("Exception occured while trying to attach to parent control with the following text: " + e.getMessage());
            }
        }
    }

    /**
     * Returns True if user currently work with UI. False otherwise.
     */
    public final boolean isOuterEventActive()
    {
        // True while at least one outer event is open; a negative counter counts as not active.
        if (outerEventCount > 0)
            return true;
        else
            return false;
    }

    /**
     * Stores information that user currently works with UI.
     */
    public final void enterOuterEvent()
    {
        outerEventCount++;
    }

    /**
     * Stores information that user not works with UI.
     */
    public final void exitOuterEvent()
    {
        // An unbalanced exit only prints a warning and leaves the counter negative, so later enter
        // calls have to bring it back above zero before isOuterEventActive returns true again.
        outerEventCount--;

        if (outerEventCount < 0)
        {
            System.out.println("Warning: OuterEventsCounter in Thumbnail control is below zero.");
        }
    }


    /**
     * Runs SyncThread on the Swing Event Thread.
     */
    protected final Object runOnEventThread(SyncTask thread)
    {
        ImageTools.debugLog("evaluateMethod:1");
        Object result = null;

        try
        {
            ImageTools.debugLog("evaluateMethod:2");

            // Waits on the Swing event thread only when called from another thread outside an
            // outer event; on the event thread, or during an outer event, the task runs directly
            // on the calling thread.
            if (!isOuterEventActive() && !SwingUtilities.isEventDispatchThread())
            {
                ImageTools.debugLog("evaluateMethod:2.2");
                SwingUtilities.invokeAndWait(thread);
            }
            else
            {
                ImageTools.debugLog("evaluateMethod:2.1");
                thread.run();
            }

            ImageTools.debugLog("evaluateMethod:3");

            // The value the task stored in its result is returned; any Exception, including an
            // interrupted or failed invokeAndWait, yields null.
            result = thread.getResult();
        }
        catch (Exception ex)
        {
            result = null;
        }

        ImageTools.debugLog("evaluateMethod:4");
        return result;
    }

    /**
     * Property returns name of the parent control.
     */
    public String getParentControlName()
    {
        // Returns a new String copy of the stored name and reads settings directly, so it expects
        // init to have created settings.
        return new String(settings.getSubtitle());
    }

    /**
     * Unlike getParentControlName, returns the empty string when settings has not been created
     * yet; reattach builds its script calls from this.
     */
    protected final String parentControlName()
    {
        if (settings != null)
            return settings.getSubtitle();
        else
            return "";
    }

    public void setParentControlName(String value)
    {
        // The value passes through the same parser as the ParentControlName parameter, so
        // script-set and page-set names are normalised alike.
        this.settings.setSubtitle(ThumbnailParams.PARENT_CONTROL_NAME.parse(value));
    }

    /**
     * Property returns name of file assotiated with this control.
     */
    public String getFileName()
    {
        return new String(settings.getDescription());
    }

    public void setFileName(String value)
    {
        this.settings.setDescription(ThumbnailParams.FILE_NAME.parse(value));

    }

    /**
     * JavaScript function to be called in the InitComplete event.
     */
    public String getInitCompleteListener()
    {
        // The name is copied on whatever thread runOnEventThread picks, and the empty string is
        // returned only when settings is missing.
        if (settings != null)
        {
            SyncTask t = new SyncTask()
            {
                public final void run()
                {
                    result = new String(settings.getTitle());
                }
            };

            return (String) runOnEventThread(t);
        }
        else
            return "";
    }

    public void setInitCompleteListener(String value)
    {
        settings.setTitle(ThumbnailParams.INIT_COMPLETE_LISTENER.parse(value));

    }

    /**
     * Property returns index of file which associated with this control.
     */
    public String getIndex()
    {
        if (settings != null)
        {
            SyncTask t = new SyncTask()
            {
                public final void run()
                {
                    // Index is stored as an int and converted back to text, so a parsed "03" would
                    // be returned as 3 if the parser yields 3.
                    result = new String(ImageTools.intToString(settings.getSize()));
                }
            };

            return (String) runOnEventThread(t);
        }
        else
            return "0";
    }

    public void setIndex(String value)
    {
        settings.setSize(ThumbnailParams.INDEX.parse(value));

    }

    /**
     * Property gets background color of the control.
     */
    public String getBackgroundColor()
    {
        if (settings != null)
        {
            SyncTask t = new SyncTask()
            {
                public final void run()
                {
                    // The stored Color is returned in the hex text form produced by
                    // ImageTools.toHexColor.
                    result = new String(ImageTools.toHexColor(settings.getColor()));
                }
            };

            return (String) runOnEventThread(t);
        }
        else
            return "";
    }

    /**
     * Property sets background color of the control.
     */
    public void setBackgroundColor(String value)
    {
        SyncTask t = new SyncTask(value)
        {
            public final void run()
            {
                // The value is parsed twice, once for the applet's own background and once for the
                // shared image options used by every holder.
                settings.setColor(new Color(ThumbnailParams.BACKGROUND_COLOR.parse((String) argument)));
                imageOptions.setBackgroundColor(new Color(ThumbnailParams.BACKGROUND_COLOR.parse((String) argument)));
            }
        };

        runOnEventThread(t);
    }

    /**
     * Property gets GUID of the file attached to control.
     */
    public String getGuid()
    {
        return new String(settings.getHint());
    }

    public void setGuid(String value)
    {
        // An empty guid clears the stored one and re-arms the timer; an unchanged guid returns
        // without re-arming, and a new guid is stored and re-arms it.
        if (!ImageTools.isNotEmpty(value))
        {
            settings.setHint("");
            stopTimer();
            startTimer();
            return;
        }

        if (value.compareTo(settings.getHint()) == 0)
            return;

        settings.setHint(value);
        stopTimer();
        startTimer();
    }

    /**
     * Property gets view mode of the control.
     */
    public int getView()
    {
        if (settings != null)
        {
            SyncTask t = new SyncTask()
            {
                public final void run()
                {
                    result = new Integer(settings.getWeight());
                }
            };

            // The Integer from the task is unboxed here, so the returned mode is whatever settings
            // holds as Weight.
            return ((Integer) runOnEventThread(t)).intValue();
        }
        else
            return 0;
    }

    /**
     * Method returns view mode of the control.
     */
    protected final int viewMode()
    {
        // Reads the mode on the calling thread without runOnEventThread; the synchronous reattach
        // path uses this, and the legacy path uses getView.
        return settings.getWeight();
    }

    public void setView(String mode)
    {
        SyncTask t = new SyncTask(mode)
        {
            public final void run()
            {
                // The mode text goes through the VIEW parser before being stored; an existing
                // label keeps its mode until the next reattach calls setIconMode.
                settings.setWeight(ThumbnailParams.VIEW.parse((String) argument));

            }
        };

        runOnEventThread(t);
    }

    /**
     * Method is called when item that is associated with the label is changed.
     */
    public final void itemHolderChanged(ItemHolder item, int changeMask)
    {
        ImageTools.debugLog("itemHolderChanged.1");

        // Repaints the label when one exists, otherwise the whole applet; changeMask is not used
        // to limit what is redrawn.
        if (itemView != null)
            itemView.refresh();
        else
            this.repaint();
    }

    /**
     * Method is called when inner image loaders must be restarted.
     */
    public final void restartLoaders(ItemHolder item, int threadMask)
    {
        // The requests are copied from the holder before the loaders restart, so each selected
        // loader restarts with the new holder's request.
        updateLoaders(item, threadMask);
        resetLoaders(threadMask);
    }

    /**
     * Updates thread settings.
     */
    protected final void updateLoaders(ItemHolder item, int threadMask)
    {
        // Each bit independently selects one loader, so mask 12 (8 + 4) updates both the preview
        // and the thumbnail loaders.
        if ((threadMask & 1) != 0)
            sizeLoader.setRequest(item.nameRequest, item.nameRequestArgs);

        if ((threadMask & 2) != 0)
            rotationLoader.setRequest(item.dateRequest, item.dateRequestArgs);

        if ((threadMask & 4) != 0)
            previewLoader.setRequest(item.imageRequest, item.imageRequestArgs);

        if ((threadMask & 8) != 0)
            thumbnailLoader.setRequest(item.thumbRequest, item.thumbRequestArgs);
    }

    /**
     * Resets thread settings.
     */
    public final void resetLoaders(int threadMask)
    {
        if ((threadMask & 1) != 0)
            sizeLoader.restart();
        if ((threadMask & 2) != 0)
            rotationLoader.restart();
        if ((threadMask & 4) != 0)
            previewLoader.restart();
        if ((threadMask & 8) != 0)
            thumbnailLoader.restart();
    }

    /**
     * Static accessor that lets code outside this class read the private file name of a given
     * instance.
     */
    static final String currentFileNameOf(Thumbnail thumbnail)
    {
        return thumbnail.currentFileName;
    }
}
