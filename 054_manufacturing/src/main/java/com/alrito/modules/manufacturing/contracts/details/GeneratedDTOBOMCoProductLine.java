/*
 * Gives co-product lines their own JAXB-bound type on top of DTOAbsProdOrderProdLine without
 * adding any properties; all data comes from that base class.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOBOMCoProductLine extends DTOAbsProdOrderProdLine implements java.io.Serializable {

 
		 public GeneratedDTOBOMCoProductLine() {
		 }
 	
   

 	   
}
