/*
 * Extends DTODetailLineWithAdditional with a selection flag, a line id, a JSON text field and
 * remarks text. Each one is bound to XML through Lombok accessors.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSaleQuotationTermRemarks extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Boxed Boolean, so it can be null as well as true or false.
	 */
	private Boolean selectedLine;

	private String lineWithOriginalDetailsId;

	/**
	 * Held as a raw string, and no JSON parsing happens in this class.
	 */
	private String originalLinesJSON;

	private String termRemarks;

}
