/*
 * Implemented by objects that expose an isDelete string property through a setter and a getter.
 */
package zr.zrpower.common.webgui.web.taglib.util;

public interface IDelete {

	public void setIsDelete(final String anKey);

	public String getIsDelete();
}
