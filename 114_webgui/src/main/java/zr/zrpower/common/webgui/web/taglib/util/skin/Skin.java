package zr.zrpower.common.webgui.web.taglib.util.skin;

/**
 * 
 * <p>
 * 标题:皮肤接口
 * </p>
 * <p>
 * 功能:皮肤接口类
 * </p>
 * 
 */
public interface Skin {
	/**
	 * 得到image的真实路径.
	 * 
	 */
	public java.lang.String getImage(java.lang.String image);

	/**
	 * 得到js的路径.
	 * 
	 */
	public java.lang.String getJS(java.lang.String js);

	/**
	 * 得到css的路径.
	 * 
	 */
	public java.lang.String getCSS(java.lang.String css);

	/**
	 * 得到皮肤的路径.
	 * 
	 */
	public java.lang.String getSkinPath();

	/**
	 * 获取某个文件的完整URL
	 * @param type 文件类型
	 * @param path 文件在相应目录下的路径
	 */
	public String getRes(String type, String path);

	/**
	 * 取得css 文件的目录.
	 * 
	 */
	public String getCSSPath();

	/**
	 * 取得js 文件的目录.
	 * 
	 */
	public String getJSPath();

	/**
	 * 取得images文件的目录.
	 * 
	 */
	public String getImagePath();

	/**
	 * 取得站点root url.
	 * 
	 */
	public String getRootUrl();
}
