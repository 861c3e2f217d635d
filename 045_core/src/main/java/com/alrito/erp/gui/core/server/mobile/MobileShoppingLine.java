package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;

/**
 * A banner, new arrival or slider image of the shopping app.
 */
public class MobileShoppingLine implements Serializable {

	private ItemInfoLine itemInfo;
	private String description;
	private String attachmentId;

	/** A line with an empty item info that the caller fills. */
	public static MobileShoppingLine create() {
		MobileShoppingLine line = new MobileShoppingLine();
		line.setItemInfo(new ItemInfoLine());
		return line;
	}

	public ItemInfoLine getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(ItemInfoLine itemInfo) {
		this.itemInfo = itemInfo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}
}
