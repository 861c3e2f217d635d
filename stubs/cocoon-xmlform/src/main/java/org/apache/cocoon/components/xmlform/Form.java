// Stand-in for the Cocoon XMLForm API (not served): only the members this project calls.
package org.apache.cocoon.components.xmlform;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.apache.cocoon.environment.Request;
import org.apache.commons.jxpath.JXPathContext;

/**
 * A form over a model bean, kept in the session under its id. Values are read and written
 * by XPath (JXPath) on the model.
 */
public class Form {
    /** The object model key of the request. */
    public static final String REQUEST = "request";

    private final String id;
    private Object model;
    private final List listeners = new ArrayList();
    private List violations;

    public Form(String id, Object model) {
        this.id = id;
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public Object getValue(String path) {
        return JXPathContext.newContext(model).getValue(path);
    }

    public void setValue(String path, Object value) {
        JXPathContext context = JXPathContext.newContext(model);
        if (value instanceof Object[] && ((Object[]) value).length == 1) {
            value = ((Object[]) value)[0];
        }
        context.setValue(path, value);
    }

    public void addFormListener(FormListener listener) {
        listeners.add(listener);
    }

    /** @return the violations, or null when there are none */
    public List getViolations() {
        return violations == null || violations.isEmpty() ? null : violations;
    }

    public void addViolations(List more) {
        if (violations == null) violations = new ArrayList();
        violations.addAll(more);
    }

    public void clearViolations() {
        violations = null;
    }

    /**
     * Takes the request parameters whose names are paths ("/...") into the model, after the
     * listeners' reset, and skips those a listener filters. Each request starts with no
     * violations.
     */
    public void populate(Map objectModel) {
        clearViolations();
        for (Object l : listeners) ((FormListener) l).reset(this);
        Request request = (Request) objectModel.get(REQUEST);
        for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            if (!name.startsWith("/")) continue;
            boolean filtered = false;
            for (Object l : listeners) filtered |= ((FormListener) l).filterRequestParameter(this, name);
            if (!filtered) setValue(name, request.getParameterValues(name));
        }
    }

    public void save(Map objectModel) {
        ((Request) objectModel.get(REQUEST)).getSession().setAttribute(id, this);
    }

    public static Form lookup(Map objectModel, String id) {
        return (Form) ((Request) objectModel.get(REQUEST)).getSession().getAttribute(id);
    }

    public static void remove(Map objectModel, String id) {
        ((Request) objectModel.get(REQUEST)).getSession().removeAttribute(id);
    }
}
