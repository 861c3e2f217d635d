/*
 * Detail line of DTOEcommerceCategoryConfig that pairs a category id string with a category entity
 * reference.
 */
package com.alrito.modules.magento.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * PROPERTY access binds the getter/setter pairs, so renaming one renames its XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommerceCategoryConfigLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Plain string id, while ecommerceCategory holds the linked entity as a reference rather than
	 * a full object.
	 */
	private String categoryId;
	private EntityReferenceData ecommerceCategory;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public EntityReferenceData getEcommerceCategory() {
		return ecommerceCategory;
	}

	public void setEcommerceCategory(EntityReferenceData ecommerceCategory) {
		this.ecommerceCategory = ecommerceCategory;
	}
}
