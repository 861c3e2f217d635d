/*
 * Response carrying a map from EntityReferenceData keys to DTOLegalEntityTax values, bound to XML
 * by property.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import java.util.HashMap;
import java.util.Map;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class CollectTaxesResp implements Serializable {

	/**
	 * HashMap lookups depend on EntityReferenceData's equals and hashCode. The map starts empty,
	 * so getTaxes returns null only after setTaxes has been given null.
	 */
	private Map<EntityReferenceData, DTOLegalEntityTax> taxes = new HashMap<>();

	public Map<EntityReferenceData, DTOLegalEntityTax> getTaxes() {
		return taxes;
	}

	public void setTaxes(Map<EntityReferenceData, DTOLegalEntityTax> taxes) {
		this.taxes = taxes;
	}
}
