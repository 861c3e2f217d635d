/*
 * Lets this applet's content pane be shown inside another applet on the same page that implements
 * PaneHost. init reads the parent control name and the init complete listener into properties,
 * then starts a repeating 100 ms timer whose every tick calls reattach: detach from any current
 * host, find a host with findApplet, hand it the content pane and run the init callback. Polling
 * stops once a host is attached or once autoReattach is cleared because there is no applet
 * context. Calls from outside go through evaluateMethod, and outerEventsCounter lets calls nested
 * in an outer event run inline.
 */
package com.lannefen.imageuploader;

import com.lannefen.imageuploader.interfaces.PaneHost;
import com.lannefen.imageuploader.propertymanagement.StringPair;
import com.lannefen.imageuploader.propertymanagement.PropertyConverters;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.syncmethod.SyncTask;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import netscape.javascript.JSObject;

/**
 * This component is a "transparent" component that can be used to put on
 * it Swing components: its content pane is attached to a parent control
 * found on the same page.
 */
public class UploadPane extends JApplet {

    /**
     * Additional properties, which a read during initialization phase:
     *   PrimaryProperty is the parent control id
     *   SecondaryProperty is the init complete listener
     */
    protected StringPair properties = null;

    /**
     * Keeps firing every 100 ms while no host is attached and reattaching is still allowed; in
     * every other case it stops the timer.
     */
    private ActionListener timerListener = new ActionListener() {
        public final void actionPerformed(ActionEvent event) {
			ImageTools.debugLog("UploadPane::actionPerformed.1");
            reattach();
	        ImageTools.debugLog("UploadPane::actionPerformed.2");
            if (!autoReattach || parentApplet != null) {
				ImageTools.debugLog("UploadPane::actionPerformed.3");
                killTimer();
            }
			ImageTools.debugLog("UploadPane::actionPerformed.4");
        }
    };

    /**
     * JSObject to call to userdefined callbacks
     */
    protected JSObject	window = null;

    /**
     * Counter used to customize evaluateMethod
     */
    protected int	outerEventsCounter = 0;

    static final long serialVersionUID = 100000L;

    /**
     * Holds the host that received the content pane; reattach sets it and detach clears it after
     * telling the host to drop the pane.
     */
    protected PaneHost parentApplet = null;
    /**
     * Cleared by findApplet when there is no applet context, which turns reattach into a no-op and
     * lets the timer listener stop; detach sets it back to true.
     */
    protected boolean autoReattach = true;
    protected Timer timer = null;

    /**
     * With the feature flag set, stopping is left to ImageTools.stopTimer and the field is always
     * cleared; otherwise only a running timer is unhooked, stopped and cleared, so a non-null
     * timer that is not running stays in the field.
     */
    protected final void killTimer() {

		ImageTools.debugLog("UploadPane::killTimer.1");
        if (FeatureFlags.stopTimerViaTools) {
			ImageTools.debugLog("UploadPane::killTimer.2");
            ImageTools.stopTimer(this.timer);
            this.timer = null;
			ImageTools.debugLog("UploadPane::killTimer.3");
        }
        else if (this.timer != null && this.timer.isRunning()) {
            this.timer.removeActionListener(this.timerListener);
            this.timer.stop();
            this.timer = null;
        }
    }

    /**
     * Callers run killTimer first, as init and setParentControlName both do, so an earlier timer
     * does not keep ticking alongside the new one.
     */
    protected final void setTimer() {
		ImageTools.debugLog("UploadPane::setTimer.1");
        this.timer = new Timer(100, this.timerListener);
        this.timer.setRepeats(true);
        this.timer.start();
		ImageTools.debugLog("UploadPane::setTimer.2");
    }

    protected final void readProperties(StringPair props) {
		ImageTools.debugLog("UploadPane::readProps.1");
        props.setPrimary(PropertyConverters.PARENT_CONTROL_NAME.convert(getParameter("ParentControlName")));
        props.setSecondary(PropertyConverters.INIT_COMPLETE_LISTENER.convert(getParameter("InitCompleteListener")));
		ImageTools.debugLog("UploadPane::readProps.2");
    }

    /**
     * Everything after the version line runs only when FeatureFlags.initEnabled is set; otherwise
     * properties stays null and no timer is started.
     */
    public final void init() {

	    System.out.println(FeatureFlags.productName + " version: "+FeatureFlags.version + ".0");

	    if (FeatureFlags.initEnabled) {
            // Any exception from reading parameters or starting the timer is swallowed, so init
            // returns normally even if polling never starts.
            try {
                this.properties = new StringPair();
                this.readProperties(this.properties);
                ImageTools.debugLog("UploadPane::init.1");
	            // runInitCallback needs this window to evaluate the listener script.
	            // No browser page hosts the applet any more, so there is no page window to call.
	            this.window = null;
                ImageTools.debugLog("UploadPane::init.2");
                killTimer();
                ImageTools.debugLog("UploadPane::init.3");
                setTimer();
                ImageTools.debugLog("UploadPane::init.4");
            }
            catch (Exception e) {
	        }
	    }
    }

    /**
     * Polling is stopped before detaching so the timer is not left running to attach the pane
     * again after destroy.
     */
    public final void destroy() {
		ImageTools.debugLog("UploadPane::destroy.1");
        killTimer();
        detach();
		ImageTools.debugLog("UploadPane::destroy.1");
    }

    public final void resize(int width, int height) {
		ImageTools.debugLog("UploadPane::resize.1:"+width+"x"+height);
        resizeAttached(width, height);
        super.resize(width, height);
    }

    public final void resize(Dimension d) {
		ImageTools.debugLog("UploadPane::resize2.1:"+d.width+"x"+d.height);
        resizeAttached(d.width, d.height);
        super.resize(d);
    }

    /**
     * Both resize overloads forward the new size to the attached host before resizing this applet;
     * with no host attached only this applet changes.
     */
    protected final void resizeAttached(int width, int height) {
        if (parentApplet != null) {
		parentApplet.resizePane(width, height);
		parentApplet.resizePane(width, height);
        }
    }

    /**
     * autoReattach is reset to true even when nothing is attached, so later reattach calls are
     * allowed to search again.
     */
    protected final void detach() {
		ImageTools.debugLog("UploadPane::detach.1");
        autoReattach = true;
        if (parentApplet != null) {
            parentApplet.detachPane();
            parentApplet = null;
        }
    }

    /**
     * Returns null rather than throwing when there is no context, no PaneHost applet or any
     * exception; the timer then retries on its next tick unless autoReattach was cleared.
     */
    protected final Applet findApplet(String id) {

		ImageTools.debugLog("UploadPane::findApplet.1");

        try {

            // 1. find applet with Id specified and is PaneHost
            // 2. find first applet with is PaneHost
            // if none exists let the timer try again later.
            // will be automatically killed on successfull search.

			ImageTools.debugLog("UploadPane::findApplet.2");
            AppletContext appletContext = this.getAppletContext();

            // With no context there is nothing to search, so autoReattach is cleared and the timer
            // listener stops polling.
            if (appletContext == null) {
				ImageTools.debugLog("UploadPane::findApplet.3");
                this.autoReattach = false;
                return null;
            }

			ImageTools.debugLog("UploadPane::findApplet.4");
            Enumeration appletsById = appletContext.getApplets();

            if (appletsById != null) {

				ImageTools.debugLog("UploadPane::findApplet.5");
                while (appletsById.hasMoreElements()) {

					ImageTools.debugLog("UploadPane::findApplet.6");
                    Applet a = (Applet) appletsById.nextElement();
                    if (a != null) {
                        if (a instanceof PaneHost) {
							ImageTools.debugLog("UploadPane::findApplet.7");
                            // The match ignores case on the host's Id parameter, so a parent
                            // control name of "uploadHost" matches an applet with Id "UploadHost";
                            // hosts without an Id are skipped in this pass, and a null id throws
                            // here and ends in the catch.
                            String  idVal = a.getParameter("Id");
                            if (idVal != null && idVal.compareToIgnoreCase(id) == 0) {
								ImageTools.debugLog("UploadPane::findApplet.8");
                                return  a;
                            }
                        }
                    }
					ImageTools.debugLog("UploadPane::findApplet.9");
                }
				ImageTools.debugLog("UploadPane::findApplet.10");
            }
			ImageTools.debugLog("UploadPane::findApplet.11");
            // The first enumeration is used up, so a fresh one is fetched for the fallback pass,
            // which returns the first PaneHost whatever its Id.
            appletsById = appletContext.getApplets();

			if (appletsById != null) {
				ImageTools.debugLog("UploadPane::findApplet.12");
				while (appletsById.hasMoreElements()) {
					ImageTools.debugLog("UploadPane::findApplet.13");
					Applet a = (Applet)appletsById.nextElement();
					if (a instanceof PaneHost) {
						ImageTools.debugLog("UploadPane::findApplet.14");
                        return a;
                    }
					ImageTools.debugLog("UploadPane::findApplet.15");
                }
				ImageTools.debugLog("UploadPane::findApplet.16");
            }
			ImageTools.debugLog("UploadPane::findApplet.17");
        }
        catch (Exception e) {
	    	System.out.println("Exception occured while trying to find parent control with the following text: "+ e.getMessage());
        }
        ImageTools.debugLog("UploadPane::findApplet.18");
        return null;
    }

    /**
     * Each call detaches first, so a host found earlier is released even when this search finds
     * nothing; parentApplet is set before attachPane is called.
     */
    protected final void reattach() {

		ImageTools.debugLog("UploadPane::reattach.1");
        if (!this.autoReattach) {
			ImageTools.debugLog("UploadPane::reattach.2");
           return;
        }

		ImageTools.debugLog("UploadPane::reattach.3");
        detach();

        ImageTools.debugLog("UploadPane::reattach.4");
        try {

			ImageTools.debugLog("UploadPane::reattach.5");
            // Depends on init having created properties; otherwise the null access lands in the
            // catch below and nothing is attached.
            Applet a = findApplet(this.properties.getPrimary());

            if (a == null) {
				ImageTools.debugLog("UploadPane::reattach.6");
                return;
            }

			ImageTools.debugLog("UploadPane::reattach.7");
            if (!(a instanceof PaneHost)) {
				ImageTools.debugLog("UploadPane::reattach.8");
                return;
            }

			ImageTools.debugLog("UploadPane::reattach.9");
            this.parentApplet = (PaneHost)a;
            this.parentApplet.attachPane(this.getContentPane());

            // The init complete listener runs again on every successful attach, not only the
            // first.
            this.runInitCallback();
			ImageTools.debugLog("UploadPane::reattach.10");
        }
        catch (Exception e) {
	    	System.out.println("Exception occured while trying to attach to parent control with the following text: " + e.getMessage());
        }
    }

    /**
     * Calls the page's init complete listener, if one is set.
     */
    protected final void runInitCallback() {
        // The task brackets its work with beginOuterEvent and endOuterEvent, so any evaluateMethod
        // call made while it runs executes directly instead of through invokeAndWait.
        SyncTask st = new SyncTask() {

            public final void run() {
                beginOuterEvent();
                try {
	            if (ImageTools.isNotEmpty(properties.getSecondary())) {
                    if (window != null) {
	                   // With a listener named "onReady" the evaluated script is "onReady();";
	                   // nothing runs when isNotEmpty rejects the name or window is null.
	                   window.eval(properties.getSecondary() + "();");
                    }
	                }
                }
                catch (Exception e) {
                    // ignore
                }
                endOuterEvent();
            }
        };

		// invokeLater queues the task on the event dispatch thread and returns at once, while
		// evaluateMethod finishes the task before returning.
		if (FeatureFlags.useInvokeLater) {
			SwingUtilities.invokeLater(st);
        } else {
			evaluateMethod(st);
        }
    }

    public final boolean hasOuterEvents() {
        if (this.outerEventsCounter > 0) {
            return true;
        }
        return false;
    }

    public final void beginOuterEvent() {
        outerEventsCounter++;
    }

    /**
     * Begin and end calls must pair up; an unmatched end takes the counter below zero, which only
     * prints a warning and is not corrected.
     */
    public final void endOuterEvent() {
        outerEventsCounter--;

        if (outerEventsCounter < 0) {
            System.out.println("Warning: OuterEventsCounter in UploadPane control is below zero.");
        }
    }

    /**
     * Can be used to pass the execution
     * into the event dispatching thread, if method is called from outside.
     */
    protected final Object evaluateMethod(SyncTask task) {

		ImageTools.debugLog("UploadPane::evaluateMethod.1");
        Object result = null;
        try  {
            // Runs inline when already on the event dispatch thread or inside an outer event; any
            // other thread blocks in invokeAndWait until the task has run there.
            if (hasOuterEvents() || SwingUtilities.isEventDispatchThread()) {
                task.run();
            }
            else {
                SwingUtilities.invokeAndWait(task);
            }

	        // The value comes from task.getResult after the run; any exception, including a failed
	        // or interrupted invokeAndWait, makes the method return null.
	        result = task.getResult();
		}
		catch (Exception e) {
            ImageTools.debugLog("UploadPane::evaluateMethod.2");
            result = null;
        }
        ImageTools.debugLog("UploadPane::evaluateMethod.3:"+result);
        return result;
    }

	 /**
     * Attribute receives the parent control name.
     */
	public String getParentControlName() {
		return new String(this.properties.getPrimary());
	}

	public void setParentControlName(String name) {
        // The update runs through evaluateMethod, and restarting the timer makes the next tick
        // detach from the current host and search again under the new name, provided autoReattach
        // is still set.
        evaluateMethod(new SyncTask(name) {
			public final void run() {
                properties.setPrimary(PropertyConverters.PARENT_CONTROL_NAME.convert((String)value));
                killTimer();
                setTimer();
			}
        });
    }

	public String getInitCompleteListener() {
		return new String(this.properties.getSecondary());
	}

	public void setInitCompleteListener(String name)  {
        // Unlike the parent name, this is stored directly on the calling thread and only takes
        // effect at the next runInitCallback.
        this.properties.setSecondary(PropertyConverters.INIT_COMPLETE_LISTENER.convert(name));
    }

}
