package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import javax.servlet.jsp.PageContext;

/**
 * Makes the request helper of a page.
 */
public interface RequestHelperFactory {
	RequestHelper getRequestHelperInstance(PageContext pageContext);
}
