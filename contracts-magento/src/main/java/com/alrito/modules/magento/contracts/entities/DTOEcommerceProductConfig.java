/*
 * Master file tying one item reference to e-commerce settings: an attribute set id and a
 * collection of category lines.
 */
package com.alrito.modules.magento.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.magento.contracts.details.DTOEcommerceProductConfigCategoryLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Collection;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommerceProductConfig extends MasterFileDTO implements Serializable {

	/**
	 * Kept as a string id, the same form that DTOEcommerceListAttributesRequest takes for its
	 * attribute set id.
	 */
	private String attributeSetId;
	/**
	 * Declared as a Collection and left null until set, unlike the pre-filled lists in the other
	 * DTOs, so callers must check for null before iterating.
	 */
	private Collection<DTOEcommerceProductConfigCategoryLine> categoryLines;
	private EntityReferenceData item;

	public String getAttributeSetId() {
		return attributeSetId;
	}

	public void setAttributeSetId(String attributeSetId) {
		this.attributeSetId = attributeSetId;
	}

	public Collection<DTOEcommerceProductConfigCategoryLine> getCategoryLines() {
		return categoryLines;
	}

	public void setCategoryLines(Collection<DTOEcommerceProductConfigCategoryLine> categoryLines) {
		this.categoryLines = categoryLines;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}
}
