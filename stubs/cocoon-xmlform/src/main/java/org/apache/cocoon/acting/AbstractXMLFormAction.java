// Stand-in for the Cocoon XMLForm API (not served): only the members this project calls.
package org.apache.cocoon.acting;

import java.util.HashMap;
import java.util.Map;

import org.apache.avalon.framework.logger.AbstractLogEnabled;
import org.apache.avalon.framework.parameters.Parameters;
import org.apache.cocoon.components.xmlform.Form;
import org.apache.cocoon.environment.Request;
import org.apache.cocoon.environment.Session;

/**
 * A sitemap action over one form. The sitemap parameters name the form ("xmlform-id") and
 * the class of its model ("xmlform-model"); the request names the command
 * ("cocoon-action") and the view it came from ("cocoon-xmlform-view"). act() runs
 * prepare() and, when that gives no page, takes the request into the form and runs
 * perform(). A page is a map whose "page" entry names the view to show.
 */
public abstract class AbstractXMLFormAction extends AbstractLogEnabled {
    public static final String PAGE = "page";

    private Map objectModel;
    private Parameters parameters;

    public Map act(Map objectModel, Parameters parameters) {
        this.objectModel = objectModel;
        this.parameters = parameters;
        Map result = prepare();
        if (result != null) return result;
        getForm().populate(objectModel);
        return perform();
    }

    protected Map prepare() {
        return null;
    }

    protected abstract Map perform();

    /** @return the form of this action, made with a new model when the session has none */
    protected Form getForm() {
        Form form = Form.lookup(objectModel, getFormId());
        if (form == null) {
            try {
                Object model = Class.forName(parameters.getParameter("xmlform-model", null))
                        .getDeclaredConstructor().newInstance();
                form = new Form(getFormId(), model);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no form model", e);
            }
            form.save(objectModel);
        }
        return form;
    }

    protected String getFormId() {
        return parameters.getParameter("xmlform-id", "form");
    }

    protected String getCommand() {
        return getRequest().getParameter("cocoon-action");
    }

    protected String getFormView() {
        return getRequest().getParameter("cocoon-xmlform-view");
    }

    protected Map getObjectModel() {
        return objectModel;
    }

    protected Parameters getParameters() {
        return parameters;
    }

    protected Request getRequest() {
        return (Request) objectModel.get(Form.REQUEST);
    }

    protected Session getSession() {
        return getRequest().getSession();
    }

    protected Map page(String view) {
        Map page = new HashMap();
        page.put(PAGE, view);
        return page;
    }
}
