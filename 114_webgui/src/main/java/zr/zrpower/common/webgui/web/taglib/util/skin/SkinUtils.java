/*
 * Builds web paths for skin resources by joining the request's context path with directories from
 * one shared default skin configuration. Each method builds on the one above it: the skin path,
 * then the image or script directory, then the file.
 */
package zr.zrpower.common.webgui.web.taglib.util.skin;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Builds the web paths of the skin's images, scripts and style sheets from the default skin settings.
 */
public class SkinUtils {
	/**
	 * Created once with the class and used by every request.
	 */
	private static final DefaultSkinCfg config = new DefaultSkinCfg();

	/**
	 * The request must be an HttpServletRequest, or the cast fails.
	 */
	public static String getRootUrl(ServletRequest request) {
		return ((HttpServletRequest) request).getContextPath();
	}

	public static String getSkinPath(ServletRequest request) {
		return join(getRootUrl(request), config.getDir());
	}

	public static String getImagePath(ServletRequest request) {
		return join(getSkinPath(request), config.getImgDir());
	}

	public static String getJsPath(ServletRequest request) {
		return join(getSkinPath(request), config.getJsDir());
	}

	public static String getImage(ServletRequest request, String image) {
		return join(getImagePath(request), image);
	}

	public static String getJS(ServletRequest request, String js) {
		return join(getJsPath(request), js);
	}

	public static String getCSS(ServletRequest request, String css) {
		return join(join(getSkinPath(request), config.getCssDir()), css);
	}

	/**
	 * A null or empty name returns the path unchanged with no slash added. With context "/app",
	 * directories "skin" and "img" and image "a.gif", the result is "/app/skin/img/a.gif"; at the
	 * root context "" it starts "/skin".
	 */
	private static String join(String path, String name) {
		return name == null || name.length() == 0 ? path : path + "/" + name;
	}
}
