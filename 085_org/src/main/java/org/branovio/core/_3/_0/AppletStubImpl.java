/*
 * Adapts a GamePage to the applet stub contract. The document base and the code base are both
 * built from the page's base address, and parameter lookups are passed on to the page. One
 * DefaultAppletContext is shared by every caller.
 */
package org.branovio.core._3._0;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.core._3.GamePage;

/**
 * <p>Implementation of the AppletStub interface which serves the base url and the applet parameters from {@code GamePage}.</p>
 *
 */
public class AppletStubImpl implements AppletStub {

    private final GamePage endpoint;
    /**
     * Created once per stub, so each getAppletContext call returns this same instance.
     */
    private final DefaultAppletContext appletContext = new DefaultAppletContext();

    public static int created;

    public AppletStubImpl(GamePage endpoint) {
        int count = created;
        this.endpoint = endpoint;
        if (count != 0) {
            ++ProjectComponent._0_3;
        }
    }

    @Override
    public boolean isActive() {
        // Reports active unconditionally, with no start or stop state kept.
        return true;
    }

    @Override
    public URL getDocumentBase() {
        // A malformed base address prints the stack trace and returns null instead of throwing, so
        // callers can receive a null base.
        try {
            return new URL(endpoint.getBaseAddress());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public URL getCodeBase() {
        // Built from the same address as the document base, so code and document resolve against
        // one base.
        try {
            return new URL(endpoint.getBaseAddress());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getParameter(String s) {
        return endpoint.getParameter(s);
    }

    @Override
    public AppletContext getAppletContext() {
        return appletContext;
    }

    @Override
    public void appletResize(int i, int i1) {

    }
}
