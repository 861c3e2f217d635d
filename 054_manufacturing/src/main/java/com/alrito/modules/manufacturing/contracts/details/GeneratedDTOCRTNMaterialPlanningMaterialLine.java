/*
 * Carries one material line of a material plan on top of the supply chain document line: the
 * finished item and its quantity, the order and carton specification it relates to, two item class
 * references, length, piece and strike figures and a text link to a source stage line. All ten
 * properties are independent and nullable, and JAXB reads and writes them through the getter and
 * setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanningMaterialLine extends DTOBasicSCDocumentLine implements java.io.Serializable {

 	/**
 	 * Set independently of finishedItem, so a quantity can be present while the item reference is
 	 * null.
 	 */
 	private BigDecimal finishedItemQty;
 	public  BigDecimal getFinishedItemQty() {  return finishedItemQty; }

	private BigDecimal metricLength;
 	public  BigDecimal getMetricLength() {  return metricLength; }

	/**
	 * Decimal, unlike the Integer piece count on the planning item line, so fractional values are
	 * accepted; nothing here relates it to numberOfStrikes or metricLength.
	 */
	private BigDecimal numberOfPieces;
 	public  BigDecimal getNumberOfPieces() {  return numberOfPieces; }

	private BigDecimal numberOfStrikes;
 	public  BigDecimal getNumberOfStrikes() {  return numberOfStrikes; }

	private EntityReferenceData cartonSpecs;
 	public  EntityReferenceData getCartonSpecs() {  return cartonSpecs; }

	private EntityReferenceData crtnOrder;
 	public  EntityReferenceData getCrtnOrder() {  return crtnOrder; }

	private EntityReferenceData finishedItem;
 	public  EntityReferenceData getFinishedItem() {  return finishedItem; }

	private EntityReferenceData itemClass1;
 	public  EntityReferenceData getItemClass1() {  return itemClass1; }

	private EntityReferenceData itemClass2;
 	public  EntityReferenceData getItemClass2() {  return itemClass2; }

	/**
	 * Held as plain text; this type never checks that the stage line it names exists.
	 */
	private String sourceStageLine;
 	public  String getSourceStageLine() {  return sourceStageLine; }

 
		 public GeneratedDTOCRTNMaterialPlanningMaterialLine() {
		 }
 	
   

    public  void setCartonSpecs(EntityReferenceData param) { this.cartonSpecs = param; }
    public  void setCrtnOrder(EntityReferenceData param) { this.crtnOrder = param; }
    public  void setFinishedItem(EntityReferenceData param) { this.finishedItem = param; }
    public  void setFinishedItemQty(BigDecimal param) { this.finishedItemQty = param; }
    public  void setItemClass1(EntityReferenceData param) { this.itemClass1 = param; }
    public  void setItemClass2(EntityReferenceData param) { this.itemClass2 = param; }
    public  void setMetricLength(BigDecimal param) { this.metricLength = param; }
    public  void setNumberOfPieces(BigDecimal param) { this.numberOfPieces = param; }
    public  void setNumberOfStrikes(BigDecimal param) { this.numberOfStrikes = param; }
    public  void setSourceStageLine(String param) { this.sourceStageLine = param; }

 	   
}
