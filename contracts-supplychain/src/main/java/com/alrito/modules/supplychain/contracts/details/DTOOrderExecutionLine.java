/*
 * Adds an Integer item number and an operation reference to a detail line; both start null and are
 * stored as given.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderExecutionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * As an Integer wrapper, an unset item number is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer itemNumber;
	private EntityReferenceData operation;

	public Integer getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(Integer itemNumber) {
		this.itemNumber = itemNumber;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}
}
