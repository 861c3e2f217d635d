/*
 * Extends the template line type with a single extra field, a reference to a generated task,
 * exposed through a plain getter and setter pair.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAQuotationLine extends com.alrito.modules.ecpa.contracts.details.DTOCPAAbsTemplateLine implements java.io.Serializable {

	/**
	 * Null until set, and stored exactly as given.
	 */
	private EntityReferenceData generatedTask;

	public EntityReferenceData getGeneratedTask() {
		return generatedTask;
	}

	public void setGeneratedTask(EntityReferenceData generatedTask) {
		this.generatedTask = generatedTask;
	}

}
