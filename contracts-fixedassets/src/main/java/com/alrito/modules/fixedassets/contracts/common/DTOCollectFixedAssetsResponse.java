/*
 * Carries one row of the list that FixedAssetsUtilityWS.collectFixedAssets returns. It pairs a
 * fixed-asset reference with an installment amount, held as two independent nullable properties.
 */
package com.alrito.modules.fixedassets.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectFixedAssetsResponse implements java.io.Serializable {
	/**
	 * Null until set; nothing in this class requires it to be filled before the object is
	 * marshalled.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	/**
	 * Held as DTOMoney, the same type DTOFAAbsDepreciationLine uses for its installment.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney installment;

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
}
