/*
 * Creates a new DefaultRequestHelper on each call, taking the request and response from the given
 * JSP page context.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

public class DefaultRequestHelperFactory 
        implements RequestHelperFactory {

    public DefaultRequestHelperFactory() {
    }


    public RequestHelper getRequestHelperInstance(PageContext pageContext) {
        // The casts assume an HTTP request and response; a page context holding anything else
        // would throw ClassCastException here.
        return new DefaultRequestHelper(
                (HttpServletRequest) pageContext.getRequest(),
                (HttpServletResponse) pageContext.getResponse());
    }
}
