/*
 * Declares a JAXB-bound production order line type that adds no fields, so it carries exactly the
 * properties of DTOAbsAggProductionOrderLine under its own type.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggProductionOrderRequiredQtyLine extends DTOAbsAggProductionOrderLine implements java.io.Serializable {

 
		 public GeneratedDTOAggProductionOrderRequiredQtyLine() {
		 }
 	
   

 	   
}
