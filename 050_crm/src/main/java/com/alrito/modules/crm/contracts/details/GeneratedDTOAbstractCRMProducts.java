/*
 * Abstract product line holding a product reference and a selection flag over
 * DTODetailLineWithAdditional. Each accessor pair maps to one XML property.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractCRMProducts extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boxed, so an unset line reads null rather than false. Code that tests selection must treat
	 * null separately from false.
	 */
	private Boolean selectedProduct;

	private EntityReferenceData product;

	public EntityReferenceData getProduct() {
		return product;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public GeneratedDTOAbstractCRMProducts() {
	}

	public Boolean getSelectedProduct() {
		return selectedProduct;
	}

	public void setSelectedProduct(Boolean selectedProduct) {
		this.selectedProduct = selectedProduct;
	}

}
