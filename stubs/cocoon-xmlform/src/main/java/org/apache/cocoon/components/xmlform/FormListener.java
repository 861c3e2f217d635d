// Stand-in for the Cocoon XMLForm API (not served): only the members this project calls.
package org.apache.cocoon.components.xmlform;

/** Told by a form before it takes the request parameters into its model. */
public interface FormListener {

    void reset(Form form);

    /** @return true when the form is to leave the parameter alone */
    boolean filterRequestParameter(Form form, String name);
}
