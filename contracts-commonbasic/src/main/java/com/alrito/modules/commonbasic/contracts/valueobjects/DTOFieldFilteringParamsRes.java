/*
 * Returns a map of DTOFieldFilteringParams keyed by string, together with one
 * DTOGenericDimensions, as a JAXB root element.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.HashMap;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFieldFilteringParamsRes implements Serializable {

	/**
	 * Starts null rather than as an empty map, so readers must check it before looking up a key.
	 */
	private HashMap<String,DTOFieldFilteringParams> paramsMap;
	private DTOGenericDimensions publicDimenions;

	public HashMap<String,DTOFieldFilteringParams> getParamsMap() {
		return paramsMap;
	}

	public void setParamsMap(HashMap<String,DTOFieldFilteringParams> paramsMap) {
		this.paramsMap = paramsMap;
	}

	public DTOGenericDimensions getPublicDimenions() {
		return publicDimenions;
	}

	public void setPublicDimenions(DTOGenericDimensions publicDimenions) {
		this.publicDimenions = publicDimenions;
	}
}
