/*
 * Holds a scenario master record as a data object with no logic of its own. It adds a Boolean
 * batch-size flag, a reference to an available quantity source and three query strings to the
 * fields inherited from MasterFileDTO. Each value is reached through a getter and setter pair. The
 * class is abstract and needs a subclass.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this class through its getter and setter pairs because of PROPERTY access.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOScenario extends MasterFileDTO implements Serializable {

	/**
	 * A wrapper that can be null as well as true or false; unboxing it while null throws
	 * NullPointerException.
	 */
	private Boolean doNotDivideQtyByBatchSize;
	private EntityReferenceData availableQtySource;
	/**
	 * The three query strings are stored as given; this class does not parse or check them.
	 */
	private String actualSalesQuery;
	private String availableQuantitiesQuery;
	private String potentialAvailableQuery;



	public Boolean getDoNotDivideQtyByBatchSize() {
		return doNotDivideQtyByBatchSize;
	}	

	public EntityReferenceData getAvailableQtySource() {
		return availableQtySource;
	}

	public String getActualSalesQuery() {
		return actualSalesQuery;
	}


	public String getAvailableQuantitiesQuery() {
		return availableQuantitiesQuery;
	}


	public String getPotentialAvailableQuery() {
		return potentialAvailableQuery;
	}


	public void setActualSalesQuery(String value) {
		actualSalesQuery = value;
	}

	public void setAvailableQtySource(EntityReferenceData value) {
		availableQtySource = value;
	}

	public void setAvailableQuantitiesQuery(String value) {
		availableQuantitiesQuery = value;
	}

	public void setDoNotDivideQtyByBatchSize(Boolean value) {
		doNotDivideQtyByBatchSize = value;
	}

	public void setPotentialAvailableQuery(String value) {
		potentialAvailableQuery = value;
	}

	

}
