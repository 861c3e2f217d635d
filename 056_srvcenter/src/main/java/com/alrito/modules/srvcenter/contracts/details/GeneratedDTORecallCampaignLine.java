/*
 * Carries a product reference plus an execution flag, execution date and execution document
 * reference as nullable properties, which JAXB binds through their getter and setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORecallCampaignLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The flag, the date and the document are set independently, and nothing here keeps them
	 * consistent, so executed can be true while executionDate is null.
	 */
	private Boolean executed;

	/**
	 * java.util.Date is mutable and the setter and getter pass the same reference, so a caller
	 * that changes the Date changes this line.
	 */
	private Date executionDate;

	private EntityReferenceData executionDocument;

	private EntityReferenceData product;

	public Boolean getExecuted() {
		return this.executed;
	}

	public Date getExecutionDate() {
		return this.executionDate;
	}

	public EntityReferenceData getExecutionDocument() {
		return this.executionDocument;
	}

	public EntityReferenceData getProduct() {
		return this.product;
	}

	public void setExecuted(Boolean executed) {
		this.executed = executed;
	}

	public void setExecutionDate(Date executionDate) {
		this.executionDate = executionDate;
	}

	public void setExecutionDocument(EntityReferenceData executionDocument) {
		this.executionDocument = executionDocument;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

}
