package zr.zrpower.common.webgui.web.upload;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Wraps a multipart request so that the request it came from can be read.
 */
public class MultipartRequestWrapper extends HttpServletRequestWrapper {
	/** Flag read by the upload classes; false unless set. */
	public static boolean stateFlag;

	public MultipartRequestWrapper(HttpServletRequest request) {
		super(request);
	}

	public HttpServletRequest getRequest() {
		return (HttpServletRequest) super.getRequest();
	}
}
