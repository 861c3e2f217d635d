// Stand-in for the Cocoon XMLForm API (not served): only the members this project calls.
package org.apache.cocoon.environment;

import java.util.Enumeration;

/** The request of one sitemap call: its parameters and its session. */
public interface Request {

    String getParameter(String name);

    String[] getParameterValues(String name);

    Enumeration getParameterNames();

    Session getSession();
}
