package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import java.util.Map;

/**
 * Reads the current request for a flex grid: its link and its parameters.
 */
public interface RequestHelper {
	Href getHref();

	String getParameter(String name);

	Integer getIntParameter(String name);

	Map getParameterMap();
}
