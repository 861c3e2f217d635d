/*
 * Extends the supply chain issue line with two item class references, kept as plain nullable
 * properties that JAXB binds through their getter and setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOIssueLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialIssueLine extends DTOIssueLine implements java.io.Serializable {

 	/**
 	 * Each reference starts null and is replaced only by its setter; no code here checks that the
 	 * two classes differ or fit together.
 	 */
 	private EntityReferenceData itemClass1;
 	public  EntityReferenceData getItemClass1() {  return itemClass1; }

	private EntityReferenceData itemClass2;
 	public  EntityReferenceData getItemClass2() {  return itemClass2; }

 
		 public GeneratedDTOCRTNMaterialIssueLine() {
		 }
 	
   

    public  void setItemClass1(EntityReferenceData param) { this.itemClass1 = param; }
    public  void setItemClass2(EntityReferenceData param) { this.itemClass2 = param; }

 	   
}
