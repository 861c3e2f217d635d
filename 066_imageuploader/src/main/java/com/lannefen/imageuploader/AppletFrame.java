/*
 * Hosts applets in a Swing frame and acts as their applet context. Each applet passed to add gets
 * a stub that reads its parameters from a map and hands back this frame. The applet is then filed
 * under its "Id" so that the others can find it with getApplet. Calls must come in this order:
 * every add, then start, which runs init and start on each applet and shows the frame. dispose
 * stops and destroys them. main builds an uploader with a folder combo from the command line, and
 * only after start does it add the given files and send them.
 */
package com.lannefen.imageuploader;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Example host of the applets, now that browsers host none: a frame that gives each applet its
 * parameters, lets the applets find each other, and calls their init and start. Run it as
 * AppletFrame Action=http://localhost:8080/upload [more Name=value parameters] [image files].
 */
public final class AppletFrame extends JFrame implements AppletContext {
    static final long serialVersionUID = 1L;

    /**
     * Insertion order fixes the order of init and start. A repeated Id replaces the earlier map
     * entry, but both applets stay in the content pane.
     */
    private final LinkedHashMap<String, JApplet> applets = new LinkedHashMap<String, JApplet>();

    private final HashMap<String, InputStream> streams = new HashMap<String, InputStream>();

    public AppletFrame(String title) {
        super(title);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
    }

    /** Places the applet at the border position with its parameters; "Id" names it. */
    public <T extends JApplet> T add(T applet, final Map<String, String> parameters, String position) {
        final AppletContext context = this;
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                // There is no page or code base here, so both base addresses are null.
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(String name) {
                return parameters.get(name);
            }

            public AppletContext getAppletContext() {
                return context;
            }

            public void appletResize(int width, int height) {
            }
        });
        // An applet without an Id is named after the count so far. For example, after "uploader"
        // the next unnamed applet becomes "applet1".
        String id = parameters.containsKey("Id") ? parameters.get("Id") : "applet" + applets.size();
        applets.put(id, applet);
        getContentPane().add(applet, position);
        return applet;
    }

    /** Initializes and starts every applet, then shows the frame. */
    public void start() {
        // Each applet gets init and then start before the next applet is touched, in the order
        // they were added.
        for (JApplet applet : applets.values()) {
            applet.init();
            applet.start();
        }
        setSize(640, 480);
        setVisible(true);
    }

    public void dispose() {
        for (JApplet applet : applets.values()) {
            applet.stop();
            applet.destroy();
        }
        super.dispose();
    }

    public Applet getApplet(String name) {
        return applets.get(name);
    }

    public Enumeration<Applet> getApplets() {
        // The values are copied, so applets added later do not change an enumeration already
        // handed out.
        return Collections.enumeration(new java.util.ArrayList<Applet>(applets.values()));
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return getToolkit().getImage(url);
    }

    public void showDocument(URL url) {
    }

    public void showDocument(URL url, String target) {
    }

    public void showStatus(String status) {
        System.out.println(status);
    }

    public void setStream(String key, InputStream stream) {
        streams.put(key, stream);
    }

    public InputStream getStream(String key) {
        return streams.get(key);
    }

    public Iterator<String> getStreamKeys() {
        return streams.keySet().iterator();
    }

    public static void main(String[] args) {
        Map<String, String> parameters = new HashMap<String, String>();
        java.util.ArrayList<String> files = new java.util.ArrayList<String>();
        for (String arg : args) {
            // The split is at the first '=', so "a=b=c" gives name "a" and value "b=c". An
            // argument with no '=', or one starting with '=', counts as a file.
            int eq = arg.indexOf('=');
            if (eq > 0)
                parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
            else
                files.add(arg);
        }
        // This overrides any Id given on the command line, so that the combo's
        // "AdditionalFolderNavigator" value matches it.
        parameters.put("Id", "uploader");
        AppletFrame frame = new AppletFrame("Image Uploader");
        ImageUploaderWindow uploader = frame.add(new ImageUploaderWindow(), parameters, BorderLayout.CENTER);
        Map<String, String> comboParameters = new HashMap<String, String>();
        comboParameters.put("AdditionalFolderNavigator", "uploader");
        frame.add(new ShellComboBox(), comboParameters, BorderLayout.NORTH);
        // This must run before addFile, because the uploader builds its list in init.
        frame.start();
        for (String file : files)
            uploader.addFile(file);
        // The upload starts only when files were given.
        if (!files.isEmpty())
            uploader.send();
    }
}
