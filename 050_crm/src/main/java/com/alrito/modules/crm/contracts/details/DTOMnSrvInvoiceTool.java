/*
 * Invoice tool DTO that maps its tool, quantity and service onto the item fetch methods it
 * overrides and reports no unit of measure.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvInvoiceTool extends GeneratedDTOMnSrvInvoiceTool
		implements Serializable {

	@Override
	public EntityReferenceData fetchItem() {
		return getTool();
	}

	@Override
	public BigDecimal fetchQuantity() {
		// The quantity goes through NaMaMath.toBigDecimal, so callers receive a BigDecimal
		// whatever type the quantity is stored as.
		return NaMaMath.toBigDecimal(getQuantity());
	}

	@Override
	public EntityReferenceData fetchMachine() {
		return getService();
	}

	/**
	 * Always null, so callers must handle a missing unit of measure on invoice tool lines.
	 */
	@Override
	public EntityReferenceData fetchUom() {
		return null;
	}
	
}
