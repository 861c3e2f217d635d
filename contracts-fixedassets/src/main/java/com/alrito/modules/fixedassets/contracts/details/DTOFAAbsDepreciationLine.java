/*
 * Base for depreciation lines, holding the fixed asset, its installment amount, a location and
 * generic dimensions. DTOFADepreciationLine and DTOAggrFADepreciationLine extend it without adding
 * anything, so both carry exactly these properties plus DTODetailLine's.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAAbsDepreciationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * A single DTOGenericDimensions value, null until set.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	/**
	 * Same fixedAsset and installment pairing, with matching types, as
	 * DTOCollectFixedAssetsResponse, so values move between the two without conversion.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney installment;
	/**
	 * A reference separate from fixedAsset; nothing here ties the two together.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData location;

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getInstallment() {
		return installment;
	}

	public void setInstallment(com.alrito.contracts.common.dtos.DTOMoney installment) {
		this.installment = installment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLocation() {
		return location;
	}

	public void setLocation(com.alrito.common.flatobjects.EntityReferenceData location) {
		this.location = location;
	}
}
