/*
 * Adds a single nullable Boolean flag, spreadItemLinesIfCountMoreThanOne, to the inherited sales
 * term configuration. JAXB exposes it through one getter and setter pair.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesOrderTermConfig extends DTOAbsJOSalesQuotationTermConfig implements Serializable  {

	/**
	 * Declared as a Boolean wrapper, so null is possible and distinct from false. Unboxing it
	 * while unset throws NullPointerException.
	 */
	private Boolean spreadItemLinesIfCountMoreThanOne;

		 public GeneratedDTOJOSalesOrderTermConfig() {
		super();
	}
	public Boolean getSpreadItemLinesIfCountMoreThanOne() {
		return this.spreadItemLinesIfCountMoreThanOne;
	}

	public void setSpreadItemLinesIfCountMoreThanOne(Boolean spreadItemLinesIfCountMoreThanOne) {
		this.spreadItemLinesIfCountMoreThanOne = spreadItemLinesIfCountMoreThanOne;
	}

}
