// Stand-in for the Cocoon XMLForm API (not served): only the members this project calls.
package org.apache.cocoon.environment;

/** The user's session, which keeps the forms between requests. */
public interface Session {

    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void removeAttribute(String name);
}
