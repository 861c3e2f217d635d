/*
 * Holds a meal type's priority and two employee references, fromEmployee and toEmployee, all null
 * until set.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMealType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * The two references are stored independently, so nothing here checks their order or that both
	 * are present.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromEmployee;
	/**
	 * Integer wrapper, so null means no priority is set. Sorting by it with natural ordering
	 * throws NullPointerException when it meets a null.
	 */
	private java.lang.Integer priority;
	private com.alrito.common.flatobjects.EntityReferenceData toEmployee;

	public com.alrito.common.flatobjects.EntityReferenceData getFromEmployee() {
		return fromEmployee;
	}

	public void setFromEmployee(com.alrito.common.flatobjects.EntityReferenceData fromEmployee) {
		this.fromEmployee = fromEmployee;
	}

	public java.lang.Integer getPriority() {
		return priority;
	}

	public void setPriority(java.lang.Integer priority) {
		this.priority = priority;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToEmployee() {
		return toEmployee;
	}

	public void setToEmployee(com.alrito.common.flatobjects.EntityReferenceData toEmployee) {
		this.toEmployee = toEmployee;
	}
}
