/*
 * Single shared reader of flex grid export settings: each getter builds a key from the medium's
 * name and reads it from Global on every call, so nothing is cached.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import zr.zrpower.common.webgui.web.taglib.util.Global;

/**
 * Export settings of the flex grid, read from global.properties under {@code export.<media>...}.
 */
public class TableProperties {
	private static final TableProperties instance = new TableProperties();

	public static TableProperties getInstance() {
		return instance;
	}

	/**
	 * A new factory is created on each call: with no configured class the default factory is used,
	 * otherwise the named class is built through its no-argument constructor.
	 */
	public RequestHelperFactory getRequestHelperFactoryInstance() {
		String className = Global.getString("factory.requestHelper");
		if (className == null) {
			return new DefaultRequestHelperFactory();
		}
		try {
			return (RequestHelperFactory) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			// Any failure to load, cast or construct the class becomes an unchecked error carrying
			// the class name.
			throw new IllegalStateException(className, e);
		}
	}

	/** Tells whether the export banner offers this medium. */
	public boolean getAddExport(MediaTypeEnum mediaType) {
		// For EXCEL this reads "export.excel"; only "true", in any case, gives true, and a missing
		// key gives false.
		return Boolean.valueOf(Global.getString("export." + mediaType.getName())).booleanValue();
	}

	public String getExportMimeType(MediaTypeEnum mediaType) {
		// For EXCEL the key is "export.excel.mimetype"; null comes back when the key is absent.
		return Global.getString("export." + mediaType.getName() + ".mimetype");
	}

	public String getExportFileName(MediaTypeEnum mediaType) {
		return Global.getString("export." + mediaType.getName() + ".filename");
	}

	public String getExportBanner() {
		return Global.getString("export.banner");
	}

	public String getExportBannerSeparator() {
		return Global.getString("export.banner.sep");
	}
}
