/*
 * Holds per-line planning overrides for a material planning item: a forced roll width for each of
 * seven numbered layers, an eighth width property, forceLayersRollWidth, with no layer number, a
 * manually adjusted quantity, a manual piece count and a production order reference. All are
 * independent nullable properties that JAXB binds through their accessors. Nothing in the type
 * chooses between a numbered layer value and the unnumbered one, so that precedence rests entirely
 * with the code that reads the line.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanningItemLine extends DTOAbsCRTNMaterialPlanningItemLine implements java.io.Serializable {

 	/**
 	 * Null here means no forced width for the layer; since these are wrapper types, null and zero
 	 * are distinct states for readers.
 	 */
 	private BigDecimal forceLayer1RollWidth;
 	public  BigDecimal getForceLayer1RollWidth() {  return forceLayer1RollWidth; }

	private BigDecimal forceLayer2RollWidth;
 	public  BigDecimal getForceLayer2RollWidth() {  return forceLayer2RollWidth; }

	private BigDecimal forceLayer3RollWidth;
 	public  BigDecimal getForceLayer3RollWidth() {  return forceLayer3RollWidth; }

	private BigDecimal forceLayer4RollWidth;
 	public  BigDecimal getForceLayer4RollWidth() {  return forceLayer4RollWidth; }

	private BigDecimal forceLayer5RollWidth;
 	public  BigDecimal getForceLayer5RollWidth() {  return forceLayer5RollWidth; }

	private BigDecimal forceLayer6RollWidth;
 	public  BigDecimal getForceLayer6RollWidth() {  return forceLayer6RollWidth; }

	private BigDecimal forceLayer7RollWidth;
 	public  BigDecimal getForceLayer7RollWidth() {  return forceLayer7RollWidth; }

	/**
	 * Set and read separately from the seven numbered widths; changing it leaves them untouched.
	 */
	private BigDecimal forceLayersRollWidth;
 	public  BigDecimal getForceLayersRollWidth() {  return forceLayersRollWidth; }

	private BigDecimal manuallyAdjustedQty;
 	public  BigDecimal getManuallyAdjustedQty() {  return manuallyAdjustedQty; }

	private EntityReferenceData productionOrder;
 	public  EntityReferenceData getProductionOrder() {  return productionOrder; }

	/**
	 * Integer, unlike the decimal quantities, so it holds whole counts only, and null marks a line
	 * with no manual count.
	 */
	private Integer manualNumberOfPieces;
 	public  Integer getManualNumberOfPieces() {  return manualNumberOfPieces; }

 
		 public GeneratedDTOCRTNMaterialPlanningItemLine() {
		 }
 	
   

    public  void setForceLayer1RollWidth(BigDecimal param) { this.forceLayer1RollWidth = param; }
    public  void setForceLayer2RollWidth(BigDecimal param) { this.forceLayer2RollWidth = param; }
    public  void setForceLayer3RollWidth(BigDecimal param) { this.forceLayer3RollWidth = param; }
    public  void setForceLayer4RollWidth(BigDecimal param) { this.forceLayer4RollWidth = param; }
    public  void setForceLayer5RollWidth(BigDecimal param) { this.forceLayer5RollWidth = param; }
    public  void setForceLayer6RollWidth(BigDecimal param) { this.forceLayer6RollWidth = param; }
    public  void setForceLayer7RollWidth(BigDecimal param) { this.forceLayer7RollWidth = param; }
    public  void setForceLayersRollWidth(BigDecimal param) { this.forceLayersRollWidth = param; }
    public  void setManualNumberOfPieces(Integer param) { this.manualNumberOfPieces = param; }
    public  void setManuallyAdjustedQty(BigDecimal param) { this.manuallyAdjustedQty = param; }
    public  void setProductionOrder(EntityReferenceData param) { this.productionOrder = param; }

 	   
}
