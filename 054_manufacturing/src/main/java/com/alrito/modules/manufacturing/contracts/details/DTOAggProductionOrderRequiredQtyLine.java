/*
 * A Serializable DTO with no members beyond GeneratedDTOAggProductionOrderRequiredQtyLine, bound
 * by JAXB using property access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggProductionOrderRequiredQtyLine extends GeneratedDTOAggProductionOrderRequiredQtyLine
		implements Serializable {

}
