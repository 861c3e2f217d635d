/*
 * Extends DTODetailLineWithAdditional with a text field and three BigDecimal amounts. Lombok
 * generates their accessors, and JAXB property access binds them to XML.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

@Getter
@Setter
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOThicknessLine extends DTODetailLineWithAdditional implements Serializable {

	private String thickText;

	private BigDecimal minSalesQty;

	/**
	 * Stored separately from unitCost, and nothing here derives one from the other or checks their
	 * range.
	 */
	private BigDecimal salesPrice;

	private BigDecimal unitCost;

}
