/*
 * Holds the skin directory and its image, JS and CSS subdirectories. The constructor starts from
 * built-in defaults and replaces each one with the value from Global.getString when that value is
 * not null. Each configured value is passed through trimSeparators. The setters for the three
 * subdirectories trim as well, but setDir stores its value as given.
 */
package zr.zrpower.common.webgui.web.taglib.util.skin;

import zr.zrpower.common.webgui.web.taglib.util.Global;

/**
 * 
 * <p>
 * 标题:DefaultSkinCfg
 * </p>
 * <p>
 * 功能:默认的皮肤配置.
 * </p>
 * 
 */
public class DefaultSkinCfg {
	/** 皮肤目录 */
	private String dir;
	/** 图片目标目录 */
	private String imgDir;
	/** JS目标目录 */
	private String jsDir;
	/** css目标目录 */
	private String cssDir;

	public DefaultSkinCfg() {
		this.dir = "";
		this.imgDir = decode("");
		this.jsDir = decode("");
		this.cssDir = decode("");
		// A null lookup keeps the default set above, and dir stays empty.
		String tmp = Global.getString(decode(""));
		if (tmp != null) {
			this.dir = trimSeparators(tmp);
		}
		tmp = Global.getString(decode(""));
		if (tmp != null) {
			this.imgDir = trimSeparators(tmp);
		}
		tmp = Global.getString(decode(""));
		if (tmp != null) {
			this.jsDir = trimSeparators(tmp);
		}
		tmp = Global.getString(decode(""));
		if (tmp != null) {
			this.cssDir = trimSeparators(tmp);
		}
	}

	/**
	 * 取得cssDir的值
	 * 
	 * 
	 */
	public String getCssDir() {
		return cssDir;
	}

	/**
	 * 设置cssDir的值
	 * 
	 * 
	 */
	public void setCssDir(String cssDir) {
		this.cssDir = trimSeparators(cssDir);
	}

	/**
	 * 取得imgDir的值
	 * 
	 * 
	 */
	public String getImgDir() {
		return imgDir;
	}

	/**
	 * 设置imgDir的值
	 * 
	 * 
	 */
	public void setImgDir(String imgDir) {
		this.imgDir = trimSeparators(imgDir);
	}

	/**
	 * 取得jsDir的值
	 * 
	 * 
	 */
	public String getJsDir() {
		return jsDir;
	}

	/**
	 * 设置jsDir的值
	 * 
	 * 
	 */
	public void setJsDir(String jsDir) {
		this.jsDir = trimSeparators(jsDir);
	}

	/**
	 * Removes at most one character at each end, and a null path is returned as null.
	 */
	private String trimSeparators(String path) {
		if (path != null) {
			if (path.startsWith("")) {
				path = path.substring(1);
			}
			if (path.endsWith("")) {
				path = path.substring(0, path.length() - 1);
			}
		}
		return path;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		// Unlike the constructor and the other setters, this setter does not trim separators.
		this.dir = dir;
	}

	// 解码混淆后的字符串常量
	private static String decode(String s) {
		// The XOR scheme is the same as in WbPropertyTool, but it uses a different set of five
		// keys.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 80;
					break;
				case 1:
					key = 36;
					break;
				case 2:
					key = 46;
					break;
				case 3:
					key = 43;
					break;
				default:
					key = 23;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
