/*
 * Is an abstract tool line that acts as an IDTOMnStockIssueLine: the tool is the issued item,
 * quantity goes through NaMaMath.toBigDecimal, and the machine is passed through unchanged.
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
public abstract class DTOMnAbsToolLine extends GeneratedDTOMnAbsToolLine implements Serializable,IDTOMnStockIssueLine{

	public DTOMnAbsToolLine() {
		super();
	}

	@Override
	public EntityReferenceData fetchItem() {
		// The tool reference serves as the stock item, so stock-issue code handles tools and spare
		// parts alike.
		return getTool();
	}

	@Override
	public BigDecimal fetchQuantity() {
		return NaMaMath.toBigDecimal(getQuantity());
	}

	@Override
	public EntityReferenceData fetchMachine() {
		return getMachine();
	}
	@Override
	public EntityReferenceData fetchUom() {
		// Tool lines carry no unit of measure here, so callers always receive null.
		return null;
	}

	

}
