/*
 * Category line of DTOEcommerceProductConfig, holding only a category id string on top of the
 * inherited detail-line fields.
 */
package com.alrito.modules.magento.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommerceProductConfigCategoryLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Unlike DTOEcommerceCategoryConfigLine, no entity reference accompanies this id; it is null
	 * until set.
	 */
	private String categoryId;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
}
