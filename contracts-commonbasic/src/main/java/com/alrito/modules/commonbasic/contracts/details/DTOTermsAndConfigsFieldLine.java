/*
 * Field line for terms and configurations holding four strings: a field id, a for-type, a domain
 * base entity and a URL, each bound to XML through its accessors.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOTermsAndConfigsFieldLine extends DTODetailLineWithAdditional implements Serializable {

	private String domainBaseEntity;
	private String fieldId;
	private String forType;
	/**
	 * Held as a plain string; no URL parsing or format check happens here.
	 */
	private String url;

	/**
	 * Kept explicit because declaring another constructor removes the implicit no-arg one, which
	 * JAXB needs to instantiate the class when unmarshalling.
	 */
	public DTOTermsAndConfigsFieldLine() {
	}

	public DTOTermsAndConfigsFieldLine(SuggestionProvidedItem arg0) {
	}

	public String getDomainBaseEntity() {
		return domainBaseEntity;
	}

	public void setDomainBaseEntity(String domainBaseEntity) {
		this.domainBaseEntity = domainBaseEntity;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
