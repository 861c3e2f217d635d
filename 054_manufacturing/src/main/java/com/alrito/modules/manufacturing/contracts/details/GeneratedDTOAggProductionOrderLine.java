/*
 * Holds the extra values of a production order line as a mutable data object that JAXB binds
 * through its getter and setter pairs. It adds four decimal quantities, a start flag, two dates
 * and four entity references to what DTOAbsAggProductionOrderLine already carries. Each setter
 * stores its argument as given and each getter hands back that same reference, with no checks,
 * defaults or conversions between them.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;


/**
 * Property access makes JAXB read and write through the public accessors rather than the private
 * fields, so a property keeps its XML binding only while both its getter and setter stay in place.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggProductionOrderLine extends DTOAbsAggProductionOrderLine implements java.io.Serializable {

 	private BigDecimal approvedQuantities;
 	public  BigDecimal getApprovedQuantities() {  return approvedQuantities; }

	private BigDecimal costShare;
 	public  BigDecimal getCostShare() {  return costShare; }

	private BigDecimal inventoryBalance;
 	public  BigDecimal getInventoryBalance() {  return inventoryBalance; }

	private BigDecimal totalRequiredQty;
 	public  BigDecimal getTotalRequiredQty() {  return totalRequiredQty; }

	/**
	 * Boolean wrapper, so an unset line yields null rather than false; callers testing it must
	 * handle all three states.
	 */
	private Boolean startProdOrder;
 	public  Boolean getStartProdOrder() {  return startProdOrder; }

	/**
	 * The Date is stored by reference, so changing the returned object afterwards also changes
	 * this line.
	 */
	private Date plannedCompletionDate;
 	public  Date getPlannedCompletionDate() {  return plannedCompletionDate; }

	private Date plannedStartDate;
 	public  Date getPlannedStartDate() {  return plannedStartDate; }

	private EntityReferenceData assuranceCheckList;
 	public  EntityReferenceData getAssuranceCheckList() {  return assuranceCheckList; }

	private EntityReferenceData productionOrder;
 	public  EntityReferenceData getProductionOrder() {  return productionOrder; }

	private EntityReferenceData productionOrderRequest;
 	public  EntityReferenceData getProductionOrderRequest() {  return productionOrderRequest; }

	private EntityReferenceData qualityCheckList;
 	public  EntityReferenceData getQualityCheckList() {  return qualityCheckList; }

 
		 public GeneratedDTOAggProductionOrderLine() {
		 }
 	
   

    public  void setApprovedQuantities(BigDecimal param) { this.approvedQuantities = param; }
    public  void setAssuranceCheckList(EntityReferenceData param) { this.assuranceCheckList = param; }
    public  void setCostShare(BigDecimal param) { this.costShare = param; }
    public  void setInventoryBalance(BigDecimal param) { this.inventoryBalance = param; }
    public  void setPlannedCompletionDate(Date param) { this.plannedCompletionDate = param; }
    public  void setPlannedStartDate(Date param) { this.plannedStartDate = param; }
    public  void setProductionOrder(EntityReferenceData param) { this.productionOrder = param; }
    public  void setProductionOrderRequest(EntityReferenceData param) { this.productionOrderRequest = param; }
    public  void setQualityCheckList(EntityReferenceData param) { this.qualityCheckList = param; }
    public  void setStartProdOrder(Boolean param) { this.startProdOrder = param; }
    public  void setTotalRequiredQty(BigDecimal param) { this.totalRequiredQty = param; }

 	   
}
