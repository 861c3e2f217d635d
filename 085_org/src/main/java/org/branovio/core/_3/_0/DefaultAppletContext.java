/*
 * Minimal applet context that only builds audio clips from their URL. Image, applet and stream
 * lookups return null, and document, status and stream setters do nothing.
 */
package org.branovio.core._3._0;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;


/**
 * <p>An object that an applet can use to obtain information about the context in which the applet is running.</p>
 *
 */
public class DefaultAppletContext implements AppletContext {

    @Override
    public AudioClip getAudioClip(URL url) {
        // Delegates to the static Applet factory, so the clip loads from the given URL alone,
        // independent of any document base.
        return java.applet.Applet.newAudioClip(url);
    }

    @Override
    public Image getImage(URL url) {
        // Returns null for every URL, so callers get no image from this context.
        return null;
    }

    @Override
    public Applet getApplet(String s) {
        return null;
    }

    @Override
    public Enumeration<Applet> getApplets() {
        return null;
    }

    @Override
    public void showDocument(URL url) {
        
    }

    @Override
    public void showDocument(URL url, String s) {
        
    }

    @Override
    public void showStatus(String s) {
        
    }

    @Override
    public void setStream(String key, InputStream stream) throws IOException {
        
    }

    @Override
    public InputStream getStream(String key) {
        return null;
    }

    @Override
    public Iterator<String> getStreamKeys() {
        return null;
    }
}
