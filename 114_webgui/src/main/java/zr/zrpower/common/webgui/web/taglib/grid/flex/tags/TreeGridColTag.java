/*
 * Builds the tree column of a flex grid tag. getColObject first attaches a new TreeGridInfo,
 * holding the tree property and both flag images, to the enclosing grid tag, then copies this
 * tag's attributes into a TreeGridCol. The static FlexGridColTag.counter decides the rest: at 0
 * the column gets its open flag and possibly an enum collection, and the flag getters resolve skin
 * image URLs; otherwise the shared MessageResources.toggleFlag is flipped.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.TreeGridCol;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.tree.TreeGridInfo;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class TreeGridColTag extends FlexGridColTag {
	private String openFlag;
	private String closeFlag;

	/**
	 * Reads the static counter once into a local, so both branch tests below see the same value.
	 * The TreeGridInfo is set on the enclosing grid tag before the column exists, and the flag
	 * getters called here already return skin-resolved URLs when the counter is 0.
	 */
	public Col getColObject() throws JspException {
		int counter = FlexGridColTag.counter;
		TreeGridInfo treeGrid = new TreeGridInfo();
		treeGrid.setHasTreeGridCol(true);
		treeGrid.setProperty(getProperty());
		treeGrid.setCloseFlag(getCloseFlag());
		treeGrid.setOpenFlag(getOpenFlag());
		getFlexGridTag().setTreeGrid(treeGrid);

		TreeGridCol col = new TreeGridCol();

		col.setPosition(position);
		col.setWidth(width);
		col.setIndex(getIndex());
		col.setXml(getXml());
		col.setStyle(getStyle());
		col.setStyleClass(getStyleClass());
		col.setType(getType());
		col.setFormat(getFormat());
		col.setProperty(getProperty());
		col.setEnumKey(getEnumKey());
		col.setEnumValue(getEnumValue());
		col.setEventHTML(getEventHTML());

		// Only the counter-0 case gets an enum collection, and only when the type matches the
		// resource string; later counts leave the enum collection and open flag unset.
		if (counter == 0) {
			if ((getType() != null) && (getType().equalsIgnoreCase(resourceKey("")))) {
				col.setEnumColleciton(RequestUtils.getCollection(pageContext, getEnumCollection(), null));
			}
			col.setOpenFlag(getOpenFlag());
		}
		// Each call made with a nonzero counter flips the shared static flag, so two such calls
		// restore its earlier value.
		if (counter != 0)
			MessageResources.toggleFlag = (!MessageResources.toggleFlag);
		return col;
	}

	/**
	 * When the counter is 0 and no attribute was set, the Global default is stored in the field,
	 * so later calls reuse it; the skin's image path for it is then returned. With a nonzero
	 * counter the raw attribute, possibly null, comes back.
	 */
	public String getOpenFlag() {
		String imgURL = this.openFlag;
		if (FlexGridColTag.counter == 0) {
			if (imgURL == null) {
				this.openFlag = Global.getString(resourceKey(""));
			}
			imgURL = SkinUtils.getImage(this.pageContext.getRequest(), this.openFlag);
		}
		return imgURL;
	}

	/**
	 * Works the same way as getOpenFlag, with the close-flag field and its Global default.
	 */
	public String getCloseFlag() {
		String imgURL = this.closeFlag;
		if (FlexGridColTag.counter == 0) {
			if (imgURL == null) {
				this.closeFlag = Global.getString(resourceKey(""));
			}
			imgURL = SkinUtils.getImage(this.pageContext.getRequest(), this.closeFlag);
		}
		return imgURL;
	}

	public void setCloseFlag(String closeFlag) {
		this.closeFlag = closeFlag;
	}

	public void setOpenFlag(String openFlag) {
		this.openFlag = openFlag;
	}

	/**
	 * XORs each character with a mask picked by its position mod 5, e.g. position 6 gives 6 % 5 =
	 * 1 and mask 62; applying it twice gives the input back.
	 */
	private static String resourceKey(String varname) {
		char[] held = varname.toCharArray();
		int length = held.length;
		int pos = 0;
		// XOR each character with a five-step rolling key
		do {
			int mask;
			switch (pos % 5) {
			case 0:
				mask = 3;
				break;
			case 1:
				mask = 62;
				break;
			case 2:
				mask = 108;
				break;
			case 3:
				mask = 124;
				break;
			default:
				mask = 1;
				break;
			}
			held[pos] = (char) (held[pos] ^ mask);
			pos++;
		} while (pos < length);
		return new String(held);
	}
}
