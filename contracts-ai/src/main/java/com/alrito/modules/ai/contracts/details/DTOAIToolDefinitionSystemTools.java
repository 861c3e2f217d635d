/*
 * Describes one system tool as a DTODetailLine: a description, a tool class name and five numbered
 * title strings. Nothing here validates any of the values.
 */
package com.alrito.modules.ai.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAIToolDefinitionSystemTools extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String description;
	/**
	 * The titles are five separate fields rather than a list. A sixth title would need a new field
	 * with its own getter and setter, and JAXB writes each title as its own element.
	 */
	private java.lang.String title1;
	private java.lang.String title2;
	private java.lang.String title3;
	private java.lang.String title4;
	private java.lang.String title5;
	/**
	 * Kept as a plain string; nothing here checks that it names a class that can be loaded.
	 */
	private java.lang.String toolClassName;

	public java.lang.String getDescription() {
		return description;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public java.lang.String getTitle1() {
		return title1;
	}

	public void setTitle1(java.lang.String title1) {
		this.title1 = title1;
	}

	public java.lang.String getTitle2() {
		return title2;
	}

	public void setTitle2(java.lang.String title2) {
		this.title2 = title2;
	}

	public java.lang.String getTitle3() {
		return title3;
	}

	public void setTitle3(java.lang.String title3) {
		this.title3 = title3;
	}

	public java.lang.String getTitle4() {
		return title4;
	}

	public void setTitle4(java.lang.String title4) {
		this.title4 = title4;
	}

	public java.lang.String getTitle5() {
		return title5;
	}

	public void setTitle5(java.lang.String title5) {
		this.title5 = title5;
	}

	public java.lang.String getToolClassName() {
		return toolClassName;
	}

	public void setToolClassName(java.lang.String toolClassName) {
		this.toolClassName = toolClassName;
	}
}
