/*
 * Describes one material available for planning as a JAXB-bound line: an item with two class
 * references, a roll width, available and unavailable quantities, a total requirement and a
 * separate required quantity for each of seven numbered layers. Every value is a plain nullable
 * property set and read independently through its accessors. Nothing in the type adds the layer
 * quantities into the total or relates available, unavailable and total quantity, so the code that
 * fills a line decides what those numbers hold.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanningAvailableMaterial extends DTODetailLineWithAdditional implements java.io.Serializable {

 	private BigDecimal availableQty;
 	public  BigDecimal getAvailableQty() {  return availableQty; }

	/**
	 * The seven layer fields are separate properties, not an array, so another layer would need
	 * its own field, getter and setter, and JAXB maps each one separately.
	 */
	private BigDecimal requiredQuantityInLayer1;
 	public  BigDecimal getRequiredQuantityInLayer1() {  return requiredQuantityInLayer1; }

	private BigDecimal requiredQuantityInLayer2;
 	public  BigDecimal getRequiredQuantityInLayer2() {  return requiredQuantityInLayer2; }

	private BigDecimal requiredQuantityInLayer3;
 	public  BigDecimal getRequiredQuantityInLayer3() {  return requiredQuantityInLayer3; }

	private BigDecimal requiredQuantityInLayer4;
 	public  BigDecimal getRequiredQuantityInLayer4() {  return requiredQuantityInLayer4; }

	private BigDecimal requiredQuantityInLayer5;
 	public  BigDecimal getRequiredQuantityInLayer5() {  return requiredQuantityInLayer5; }

	private BigDecimal requiredQuantityInLayer6;
 	public  BigDecimal getRequiredQuantityInLayer6() {  return requiredQuantityInLayer6; }

	private BigDecimal requiredQuantityInLayer7;
 	public  BigDecimal getRequiredQuantityInLayer7() {  return requiredQuantityInLayer7; }

	private BigDecimal rollWidth;
 	public  BigDecimal getRollWidth() {  return rollWidth; }

	/**
	 * Not computed from the layer fields: with layer values 10 and 5 and the rest null, this still
	 * returns whatever was last set, or null.
	 */
	private BigDecimal totalRequiredQuantity;
 	public  BigDecimal getTotalRequiredQuantity() {  return totalRequiredQuantity; }

	/**
	 * Independent of availableQty; neither setter updates the other.
	 */
	private BigDecimal unavailableQty;
 	public  BigDecimal getUnavailableQty() {  return unavailableQty; }

	private EntityReferenceData item;
 	public  EntityReferenceData getItem() {  return item; }

	private EntityReferenceData itemClass1;
 	public  EntityReferenceData getItemClass1() {  return itemClass1; }

	private EntityReferenceData itemClass2;
 	public  EntityReferenceData getItemClass2() {  return itemClass2; }

 
		 /**
		  * Public no-argument constructor that JAXB and subclasses rely on to create an empty line
		  * whose properties are all null.
		  */
		 public GeneratedDTOCRTNMaterialPlanningAvailableMaterial() {
		 }
 	
   

    public  void setAvailableQty(BigDecimal param) { this.availableQty = param; }
    public  void setItem(EntityReferenceData param) { this.item = param; }
    public  void setItemClass1(EntityReferenceData param) { this.itemClass1 = param; }
    public  void setItemClass2(EntityReferenceData param) { this.itemClass2 = param; }
    public  void setRequiredQuantityInLayer1(BigDecimal param) { this.requiredQuantityInLayer1 = param; }
    public  void setRequiredQuantityInLayer2(BigDecimal param) { this.requiredQuantityInLayer2 = param; }
    public  void setRequiredQuantityInLayer3(BigDecimal param) { this.requiredQuantityInLayer3 = param; }
    public  void setRequiredQuantityInLayer4(BigDecimal param) { this.requiredQuantityInLayer4 = param; }
    public  void setRequiredQuantityInLayer5(BigDecimal param) { this.requiredQuantityInLayer5 = param; }
    public  void setRequiredQuantityInLayer6(BigDecimal param) { this.requiredQuantityInLayer6 = param; }
    public  void setRequiredQuantityInLayer7(BigDecimal param) { this.requiredQuantityInLayer7 = param; }
    public  void setRollWidth(BigDecimal param) { this.rollWidth = param; }
    public  void setTotalRequiredQuantity(BigDecimal param) { this.totalRequiredQuantity = param; }
    public  void setUnavailableQty(BigDecimal param) { this.unavailableQty = param; }

 	   
}
