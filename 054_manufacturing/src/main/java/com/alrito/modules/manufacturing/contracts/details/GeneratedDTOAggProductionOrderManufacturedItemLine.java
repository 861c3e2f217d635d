/*
 * Adds an available quantity and a quantity difference to the materials-collector line it extends,
 * as nullable BigDecimal properties that JAXB binds through their accessors.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggProductionOrderManufacturedItemLine extends DTOAbsAggProductionOrderMaterialsCollectorLine implements java.io.Serializable {

 	private BigDecimal availableQuantity;
 	public  BigDecimal getAvailableQuantity() {  return availableQuantity; }

	/**
	 * Nothing in this type derives it from the available quantity; it holds whatever the setter
	 * last received, null until then.
	 */
	private BigDecimal quantityDifference;
 	public  BigDecimal getQuantityDifference() {  return quantityDifference; }

 
		 public GeneratedDTOAggProductionOrderManufacturedItemLine() {
		 }
 	
   

    public  void setAvailableQuantity(BigDecimal param) { this.availableQuantity = param; }
    public  void setQuantityDifference(BigDecimal param) { this.quantityDifference = param; }

 	   
}
