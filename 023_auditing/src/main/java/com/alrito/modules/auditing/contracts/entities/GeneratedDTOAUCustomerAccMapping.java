/*
 * Maps a customer's accounts for one chart type: two EntityReferenceData references and a list of
 * DTOAUCustomerAccMappingLine rows, added to what DTOAUAbstractTest holds. JAXB binds each value
 * through its getter/setter pair, and nothing here checks that the lines match the chosen customer
 * or chart type.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUCustomerAccMappingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUCustomerAccMapping extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData chartType;
	private EntityReferenceData customer;
	/**
	 * Starts empty so a fresh object never returns null here; the getter hands out this same list
	 * and the setter replaces it with the caller's own list, not a copy.
	 */
	private List<DTOAUCustomerAccMappingLine> customerAccLines = new ArrayList<DTOAUCustomerAccMappingLine>();

	public EntityReferenceData getChartType() {
		return chartType;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public List<DTOAUCustomerAccMappingLine> getCustomerAccLines() {
		return customerAccLines;
	}

	public void setChartType(EntityReferenceData chartType) {
		this.chartType = chartType;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setCustomerAccLines(List<DTOAUCustomerAccMappingLine> customerAccLines) {
		this.customerAccLines = customerAccLines;
	}

}
