/*
 * Response object holding one map from string keys to DTOUnProcessedTermsResPart values, exposed
 * to JAXB through its getter and setter.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.HashMap;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCalcUnProcessedResponse implements Serializable {

	/**
	 * Null until setUnProcessedMap is called, so callers must check for null before reading
	 * entries. The getter returns the stored map itself, so changes made through it alter this
	 * response.
	 */
	private HashMap<String,DTOUnProcessedTermsResPart> unProcessedMap;

	public DTOCalcUnProcessedResponse() {
	}

	public HashMap<String,DTOUnProcessedTermsResPart> getUnProcessedMap() {
		return unProcessedMap;
	}

	/**
	 * Keeps the caller's map instance rather than a copy; its declared type is HashMap, so callers
	 * cannot pass another Map type.
	 */
	public void setUnProcessedMap(HashMap<String,DTOUnProcessedTermsResPart> unProcessedMap) {
		this.unProcessedMap = unProcessedMap;
	}

}
