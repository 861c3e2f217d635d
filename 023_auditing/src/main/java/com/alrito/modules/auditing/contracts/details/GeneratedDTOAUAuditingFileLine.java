/*
 * Abstract detail line linking an auditing file entry to a test definition and a created document,
 * with a finished flag and a fromEntity string. All four fields are set and read only through
 * unchecked accessors, and PROPERTY access makes JAXB bind those pairs as XML properties.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAuditingFileLine extends DTODetailLineWithAdditional implements Serializable {

	private Boolean finished;
	private EntityReferenceData createdDocument;
	private EntityReferenceData testDef;
	private String fromEntity;

	/**
	 * finished is a Boolean wrapper and may be null, which is distinct from false; unboxing a null
	 * result into a boolean throws NullPointerException.
	 */
	public Boolean getFinished() {
		return finished;
	}

	public EntityReferenceData getCreatedDocument() {
		return createdDocument;
	}

	public EntityReferenceData getTestDef() {
		return testDef;
	}

	public String getFromEntity() {
		return fromEntity;
	}

	public void setCreatedDocument(EntityReferenceData createdDocument) {
		this.createdDocument = createdDocument;
	}

	public void setFinished(Boolean finished) {
		this.finished = finished;
	}

	public void setFromEntity(String fromEntity) {
		this.fromEntity = fromEntity;
	}

	public void setTestDef(EntityReferenceData testDef) {
		this.testDef = testDef;
	}

}
