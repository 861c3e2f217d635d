/*
 * Holds a response that pairs a flat list of lines with a supplier reference. JAXB reads and
 * writes it through the accessors, and no serialVersionUID is declared, with the warning for that
 * suppressed.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLCDetailsResponse implements Serializable {

	/**
	 * Starts null, unlike the list fields of some sibling objects here, so a response that never
	 * had lines set returns null rather than an empty list.
	 */
	private FlatObjectList linesList;
	private EntityReferenceData supplier;

	public FlatObjectList getLinesList() {
		return linesList;
	}

	public void setLinesList(FlatObjectList linesList) {
		this.linesList = linesList;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
