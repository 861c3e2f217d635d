/*
 * Extends the shared task line with a reference to a generated document and a task identified by a
 * string. Both are kept exactly as set through their accessors.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAQuotationTaskLine extends com.alrito.modules.ecpa.contracts.details.DTOCPAAbsTaskLine implements java.io.Serializable {

	private EntityReferenceData generatedDoc;
	/**
	 * Held as a String rather than an entity reference, so it carries only its text.
	 */
	private String cpaTask;

	public EntityReferenceData getGeneratedDoc() {
		return generatedDoc;
	}

	public String getCpaTask() {
		return cpaTask;
	}

	public void setCpaTask(String cpaTask) {
		this.cpaTask = cpaTask;
	}

	public void setGeneratedDoc(EntityReferenceData generatedDoc) {
		this.generatedDoc = generatedDoc;
	}

}
