/*
 * Holds the inputs of a creation request as plain properties: an entity type, an id, a unit model
 * reference, two feature flags, and a prefix, first number, count and suffix length. Nothing here
 * combines these values or checks that they agree.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * XML property names follow the accessor pairs, so getHasGrage binds as hasGrage exactly as
 * spelled, and renaming the pair renames the element.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTORSCreationReq implements java.io.Serializable {

	public Boolean getHasGrage() {
		return this.hasGrage;
	}
	public Boolean getHasMosque() {
		return this.hasMosque;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getUnitModel() {
		return this.unitModel;
	}
	public Integer getCount() {
		return this.count;
	}
	public Integer getFirstNumber() {
		return this.firstNumber;
	}
	public Integer getSuffixLength() {
		return this.suffixLength;
	}
	public String getEntityType() {
		return this.entityType;
	}
	public String getId() {
		return this.id;
	}
	public String getPrefix() {
		return this.prefix;
	}
	public void setCount(Integer val) {
		this.count = val;
	}
	public void setEntityType(String val) {
		this.entityType = val;
	}
	public void setFirstNumber(Integer val) {
		this.firstNumber = val;
	}
	public void setHasGrage(Boolean val) {
		this.hasGrage = val;
	}
	public void setHasMosque(Boolean val) {
		this.hasMosque = val;
	}
	public void setId(String val) {
		this.id = val;
	}
	public void setPrefix(String val) {
		this.prefix = val;
	}
	public void setSuffixLength(Integer val) {
		this.suffixLength = val;
	}
	public void setUnitModel(com.alrito.common.flatobjects.EntityReferenceData val) {
		this.unitModel = val;
	}
	private Boolean hasGrage;
	private Boolean hasMosque;
	private com.alrito.common.flatobjects.EntityReferenceData unitModel;
	/**
	 * count, firstNumber and suffixLength are boxed Integers, and their setters have no range
	 * checks, so zero, negative or null values are stored as given.
	 */
	private Integer count;
	private Integer firstNumber;
	private Integer suffixLength;
	private String entityType;
	private String id;
	private String prefix;
}
