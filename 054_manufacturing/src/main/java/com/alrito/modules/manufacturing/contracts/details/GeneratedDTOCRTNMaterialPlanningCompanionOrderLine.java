/*
 * Adds a total waste figure to the planning item line it extends, as one nullable BigDecimal
 * property bound by JAXB through its getter and setter; nothing here calculates it.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanningCompanionOrderLine extends DTOAbsCRTNMaterialPlanningItemLine implements java.io.Serializable {

 	private BigDecimal totalWaste;
 	public  BigDecimal getTotalWaste() {  return totalWaste; }

 
		 public GeneratedDTOCRTNMaterialPlanningCompanionOrderLine() {
		 }
 	
   

    public  void setTotalWaste(BigDecimal param) { this.totalWaste = param; }

 	   
}
