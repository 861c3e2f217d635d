/*
 * Pairs a customer reference with a list of DTOGlassBomLine entries. It shares that bom line list
 * type with DTOJOInstallationResult.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOGlassBomLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOJOInstallationRequest implements Serializable {

	/**
	 * Starts empty, and getBomLines returns the live list, so lines can be appended without
	 * calling the setter.
	 */
	private List<DTOGlassBomLine> bomLines = new ArrayList<>();
	private EntityReferenceData customer;

	public List<DTOGlassBomLine> getBomLines() {
		return bomLines;
	}

	public void setBomLines(List<DTOGlassBomLine> bomLines) {
		this.bomLines = bomLines;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
}
