/*
 * Describes one parameter of a report tool as a DTODetailLine. It holds an id, a field type, a
 * required flag, allowed values in three string forms, a supported reference type and an
 * aiParameterCompletion string.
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
public class DTOAIToolDefinitionReportToolParams extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String aiParameterCompletion;
	/**
	 * Declared as String rather than java.lang.String like its neighbours. Both name the same
	 * class, so binding is unaffected.
	 */
	private String allowedValues;
	/**
	 * The Ar and En variants sit beside the plain allowedValues field, and nothing here keeps the
	 * three in step or picks between them.
	 */
	private java.lang.String allowedValuesAr;
	private java.lang.String allowedValuesEn;
	private String fieldType;
	private java.lang.String paramId;
	/**
	 * This is Boolean, so an unset flag is null, and unboxing it directly throws
	 * NullPointerException.
	 */
	private java.lang.Boolean required;
	private String supportedReferenceType;

	public java.lang.String getAiParameterCompletion() {
		return aiParameterCompletion;
	}

	public void setAiParameterCompletion(java.lang.String aiParameterCompletion) {
		this.aiParameterCompletion = aiParameterCompletion;
	}

	public String getAllowedValues() {
		return allowedValues;
	}

	public void setAllowedValues(String allowedValues) {
		this.allowedValues = allowedValues;
	}

	public java.lang.String getAllowedValuesAr() {
		return allowedValuesAr;
	}

	public void setAllowedValuesAr(java.lang.String allowedValuesAr) {
		this.allowedValuesAr = allowedValuesAr;
	}

	public java.lang.String getAllowedValuesEn() {
		return allowedValuesEn;
	}

	public void setAllowedValuesEn(java.lang.String allowedValuesEn) {
		this.allowedValuesEn = allowedValuesEn;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public java.lang.String getParamId() {
		return paramId;
	}

	public void setParamId(java.lang.String paramId) {
		this.paramId = paramId;
	}

	public java.lang.Boolean getRequired() {
		return required;
	}

	public void setRequired(java.lang.Boolean required) {
		this.required = required;
	}

	public String getSupportedReferenceType() {
		return supportedReferenceType;
	}

	public void setSupportedReferenceType(String supportedReferenceType) {
		this.supportedReferenceType = supportedReferenceType;
	}
}
