/*
 * Serializable JAXB root element over GeneratedDTOMnSrvOrderTool whose fetch methods expose the
 * tool, its quantity and its service to shared callers.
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
public class DTOMnSrvOrderTool extends GeneratedDTOMnSrvOrderTool implements Serializable {

	@Override
	public EntityReferenceData fetchItem() {
		return getTool();
	}

	@Override
	public BigDecimal fetchQuantity() {
		// Converts the stored quantity to BigDecimal through NaMaMath.toBigDecimal so callers get
		// one numeric type.
		return NaMaMath.toBigDecimal(getQuantity());
	}

	@Override
	public EntityReferenceData fetchMachine() {
		return getService();
	}

	@Override
	public EntityReferenceData fetchUom() {
		// Returns null in every case: a tool line carries no unit of measure, so callers must
		// accept a missing unit.
		return null;
	}
}
