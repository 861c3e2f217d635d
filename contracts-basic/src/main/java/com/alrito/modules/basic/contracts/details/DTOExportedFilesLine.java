/*
 * Bundles three references, criteria, entityList and record, with one String forType on a detail
 * line. The four properties are independent; nothing here requires forType to match any of the
 * references, and each accessor pair only stores or returns its own field.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOExportedFilesLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData criteria;
	private EntityReferenceData entityList;
	/**
	 * Plain String rather than a reference; any text, including an empty string, is kept exactly
	 * as given.
	 */
	private String forType;
	private EntityReferenceData record;

	public EntityReferenceData getCriteria() {
		return criteria;
	}

	public void setCriteria(EntityReferenceData criteria) {
		this.criteria = criteria;
	}

	public EntityReferenceData getEntityList() {
		return entityList;
	}

	public void setEntityList(EntityReferenceData entityList) {
		this.entityList = entityList;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public EntityReferenceData getRecord() {
		return record;
	}

	public void setRecord(EntityReferenceData record) {
		this.record = record;
	}
}
