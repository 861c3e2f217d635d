/*
 * Menu item extended with its group code, a module reference and separate Arabic and English
 * titles for the edit view and the list view. Code, names, title id and target come from the
 * abstract menu item.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMenuItem extends DTOAbstractMenuItem implements Serializable {

	/**
	 * The four view titles are independent strings; filling one language does not fill the other,
	 * and none falls back to name1, name2 or titleId here.
	 */
	private String editViewArTitle;
	private String editViewEnTitle;
	/**
	 * Links the item to its group by matching the group's code text rather than through a
	 * reference.
	 */
	private String groupCode;
	private String listViewArTitle;
	private String listViewEnTitle;
	private EntityReferenceData relatedToModule;

	public String getEditViewArTitle() {
		return editViewArTitle;
	}

	public void setEditViewArTitle(String editViewArTitle) {
		this.editViewArTitle = editViewArTitle;
	}

	public String getEditViewEnTitle() {
		return editViewEnTitle;
	}

	public void setEditViewEnTitle(String editViewEnTitle) {
		this.editViewEnTitle = editViewEnTitle;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getListViewArTitle() {
		return listViewArTitle;
	}

	public void setListViewArTitle(String listViewArTitle) {
		this.listViewArTitle = listViewArTitle;
	}

	public String getListViewEnTitle() {
		return listViewEnTitle;
	}

	public void setListViewEnTitle(String listViewEnTitle) {
		this.listViewEnTitle = listViewEnTitle;
	}

	public EntityReferenceData getRelatedToModule() {
		return relatedToModule;
	}

	public void setRelatedToModule(EntityReferenceData relatedToModule) {
		this.relatedToModule = relatedToModule;
	}
}
