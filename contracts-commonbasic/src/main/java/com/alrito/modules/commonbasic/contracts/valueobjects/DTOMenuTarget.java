/*
 * Describes a menu item's destination as seven independent, nullable bean properties with plain
 * getters and setters and no checks linking them. With property access, JAXB reads and writes each
 * value through its getter and setter pair, so renaming an accessor renames the XML element.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * What a menu item opens: its type (a MenuTargetType name) and, by type, a link, an entity type or a record.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMenuTarget implements Serializable {

	private String criteria;
	private EntityReferenceData defaultsTemplate;
	private String link;
	private String targetEntity;
	private EntityReferenceData targetRecord;
	/**
	 * Kept as a free string. Nothing here checks it against any set of names, so any text or null
	 * is stored as given. Setting it neither clears nor requires the fields that go with a given
	 * type.
	 */
	private String type;
	private String viewName;

	public String getCriteria() {
		return criteria;
	}

	public void setCriteria(String criteria) {
		this.criteria = criteria;
	}

	public EntityReferenceData getDefaultsTemplate() {
		return defaultsTemplate;
	}

	public void setDefaultsTemplate(EntityReferenceData defaultsTemplate) {
		this.defaultsTemplate = defaultsTemplate;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(String targetEntity) {
		this.targetEntity = targetEntity;
	}

	public EntityReferenceData getTargetRecord() {
		return targetRecord;
	}

	public void setTargetRecord(EntityReferenceData targetRecord) {
		this.targetRecord = targetRecord;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
}
