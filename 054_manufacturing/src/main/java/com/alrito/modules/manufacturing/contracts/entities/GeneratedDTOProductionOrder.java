/*
 * Holds the data of a production order for transfer between layers. On top of what DTOAbsProdOrder
 * carries, it adds cost figures, flags, dates, ten large-data attachments, references to related
 * records and seven line lists. The class is abstract, so only a concrete subclass is ever
 * instantiated. With XmlAccessType.PROPERTY, JAXB reads and writes it through its public getter
 * and setter pairs rather than the fields. No method checks or derives anything: each getter
 * returns the stored field and each setter overwrites it, so every rule about these values lives
 * in the code that fills and reads the object.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCoProductLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionLotLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionOrderMoldLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionOrderPlannedDeliveryLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * XmlRootElement lets the type be marshalled as a document root. Because PROPERTY access is used,
 * a new field reaches the XML only once it has a public getter and setter pair.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionOrder extends DTOAbsProdOrder implements Serializable {

	/**
	 * The cost and measure fields are BigDecimal and stay null until a setter runs, so code that
	 * sums them must treat null as missing, not as zero.
	 */
	private BigDecimal costShare;
	private BigDecimal deliveredByProdCost;
	private BigDecimal finishedProductDensity;
	private BigDecimal materialIssueCost;
	private BigDecimal materialReturnCost;
	private BigDecimal moldsCost;
	/**
	 * permittedPercentageForOP1 is stored exactly as given, and nothing here limits its range.
	 */
	private BigDecimal permittedPercentageForOP1;
	private BigDecimal resourcesCost;
	private BigDecimal returnedByProdCost;
	private BigDecimal scrapCost;
	/**
	 * The flags are boxed Boolean, so each has three states: true, false, and null for not set.
	 * Unboxing a null flag in a condition throws NullPointerException.
	 */
	private Boolean allowNegativeQtyForOP1;
	private Boolean convertToInitialOrder;
	private Boolean startedOrder;
	private Boolean unlimitedOvercompletionForOP1;
	/**
	 * The ten attachment slots are separate properties rather than a list. Adding an eleventh
	 * means adding a new field, getter and setter, and each slot maps to its own XML element.
	 */
	private DTOLargeData attachment10;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment6;
	private DTOLargeData attachment7;
	private DTOLargeData attachment8;
	private DTOLargeData attachment9;
	/**
	 * These dates are mutable java.util.Date objects, stored and returned by reference. Changing a
	 * Date after passing it in or reading it out also changes this order.
	 */
	private Date actualCompletionDate;
	private Date actualStartDate;
	private Date plannedCompletionDate;
	private Date plannedStartDate;
	private Date retestDate;
	/**
	 * Related records are referenced through EntityReferenceData instead of being embedded. A null
	 * reference means no linked record was set.
	 */
	private EntityReferenceData assuranceCheckList;
	private EntityReferenceData cartonSpecs;
	private EntityReferenceData crtnOrder;
	private EntityReferenceData genRawMaterialIssueReq;
	private EntityReferenceData productionOrderRequest;
	private EntityReferenceData qualityCheckList;
	/**
	 * The line lists start as empty ArrayLists, so a new order reads as having no lines rather
	 * than null. A getter returns null only if null was passed to the matching setter.
	 */
	private List<DTOOrderCoProductLine> coProducts = new ArrayList<>();
	private List<DTOOrderComponentLine> components = new ArrayList<>();
	private List<DTOOrderResourceLine> resources = new ArrayList<>();
	private List<DTOOrderRoutingLine> routings = new ArrayList<>();
	private List<DTOProductionLotLine> productionLotLines = new ArrayList<>();
	private List<DTOProductionOrderMoldLine> molds = new ArrayList<>();
	private List<DTOProductionOrderPlannedDeliveryLine> plannedDeliveries = new ArrayList<>();
	/**
	 * The text fields are plain strings with no parsing or validation here. operationIDs and
	 * workCenterIDs are each a single string, not a list.
	 */
	private String costReallocation;
	private String operationIDs;
	private String status;
	private String workCenterIDs;
	/**
	 * Leaves every field at its initializer: null for the scalar fields and an empty list for each
	 * line list. Subclass constructors run through it.
	 */
	public GeneratedDTOProductionOrder() {
		
	}

	public BigDecimal getCostShare() {
		return costShare;
	}
	
	public BigDecimal getDeliveredByProdCost() {
		return deliveredByProdCost;
	}
	
	public BigDecimal getFinishedProductDensity() {
		return finishedProductDensity;
	}
	
	public BigDecimal getMaterialIssueCost() {
		return materialIssueCost;
	}
	
	public BigDecimal getMaterialReturnCost() {
		return materialReturnCost;
	}
	
	public BigDecimal getMoldsCost() {
		return moldsCost;
	}
	
	public BigDecimal getPermittedPercentageForOP1() {
		return permittedPercentageForOP1;
	}
	
	public BigDecimal getResourcesCost() {
		return resourcesCost;
	}
	
	public BigDecimal getReturnedByProdCost() {
		return returnedByProdCost;
	}
	
	public BigDecimal getScrapCost() {
		return scrapCost;
	}
	
	public Boolean getAllowNegativeQtyForOP1() {
		return allowNegativeQtyForOP1;
	}
	
	public Boolean getConvertToInitialOrder() {
		return convertToInitialOrder;
	}
	
	/**
	 * getStartedOrder can return null, and callers must not read that as false.
	 */
	public Boolean getStartedOrder() {
		return startedOrder;
	}
	
	public Boolean getUnlimitedOvercompletionForOP1() {
		return unlimitedOvercompletionForOP1;
	}
	
	/**
	 * Each attachment getter returns the DTOLargeData object as stored, and null means that slot
	 * is empty.
	 */
	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	
	public DTOLargeData getAttachment10() {
		return attachment10;
	}
	
	public DTOLargeData getAttachment2() {
		return attachment2;
	}
	
	public DTOLargeData getAttachment3() {
		return attachment3;
	}
	
	public DTOLargeData getAttachment4() {
		return attachment4;
	}
	
	public DTOLargeData getAttachment5() {
		return attachment5;
	}
	
	public DTOLargeData getAttachment6() {
		return attachment6;
	}
	
	public DTOLargeData getAttachment7() {
		return attachment7;
	}
	
	public DTOLargeData getAttachment8() {
		return attachment8;
	}
	
	public DTOLargeData getAttachment9() {
		return attachment9;
	}
	
	public Date getActualCompletionDate() {
		return actualCompletionDate;
	}
	
	public Date getActualStartDate() {
		return actualStartDate;
	}
	
	public Date getPlannedCompletionDate() {
		return plannedCompletionDate;
	}
	
	public Date getPlannedStartDate() {
		return plannedStartDate;
	}
	
	public Date getRetestDate() {
		return retestDate;
	}
	
	public EntityReferenceData getAssuranceCheckList() {
		return assuranceCheckList;
	}
	
	public EntityReferenceData getCartonSpecs() {
		return cartonSpecs;
	}
	
	public EntityReferenceData getCrtnOrder() {
		return crtnOrder;
	}
	
	public EntityReferenceData getGenRawMaterialIssueReq() {
		return genRawMaterialIssueReq;
	}
	
	public EntityReferenceData getProductionOrderRequest() {
		return productionOrderRequest;
	}
	
	public EntityReferenceData getQualityCheckList() {
		return qualityCheckList;
	}
	
	/**
	 * This getter and the six list getters after it return the stored list itself, not a copy. A
	 * caller that adds or removes lines through them edits this order directly.
	 */
	public List<DTOOrderCoProductLine> getCoProducts() {
		return coProducts;
	}
	
	public List<DTOOrderComponentLine> getComponents() {
		return components;
	}
	
	public List<DTOOrderResourceLine> getResources() {
		return resources;
	}
	
	public List<DTOOrderRoutingLine> getRoutings() {
		return routings;
	}
	
	public List<DTOProductionLotLine> getProductionLotLines() {
		return productionLotLines;
	}
	
	public List<DTOProductionOrderMoldLine> getMolds() {
		return molds;
	}
	
	public List<DTOProductionOrderPlannedDeliveryLine> getPlannedDeliveries() {
		return plannedDeliveries;
	}
	
	public String getCostReallocation() {
		return costReallocation;
	}
	
	public String getOperationIDs() {
		return operationIDs;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getWorkCenterIDs() {
		return workCenterIDs;
	}
	
	/**
	 * Each setter assigns its argument without copying or checking it. Whatever is passed, null
	 * included, is what the matching getter returns next.
	 */
	public void setActualCompletionDate(Date actualCompletionDate) {
		this.actualCompletionDate = actualCompletionDate;
	}
	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}
	public void setAllowNegativeQtyForOP1(Boolean allowNegativeQtyForOP1) {
		this.allowNegativeQtyForOP1 = allowNegativeQtyForOP1;
	}
	public void setAssuranceCheckList(EntityReferenceData assuranceCheckList) {
		this.assuranceCheckList = assuranceCheckList;
	}
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	public void setAttachment10(DTOLargeData attachment10) {
		this.attachment10 = attachment10;
	}
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}
	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}
	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}
	public void setAttachment6(DTOLargeData attachment6) {
		this.attachment6 = attachment6;
	}
	public void setAttachment7(DTOLargeData attachment7) {
		this.attachment7 = attachment7;
	}
	public void setAttachment8(DTOLargeData attachment8) {
		this.attachment8 = attachment8;
	}
	public void setAttachment9(DTOLargeData attachment9) {
		this.attachment9 = attachment9;
	}
	public void setCartonSpecs(EntityReferenceData cartonSpecs) {
		this.cartonSpecs = cartonSpecs;
	}
	/**
	 * Replacing a list swaps the reference: the old list is no longer held, and later changes to
	 * the list passed in show up here.
	 */
	public void setCoProducts(List<DTOOrderCoProductLine> coProducts) {
		this.coProducts = coProducts;
	}
	public void setComponents(List<DTOOrderComponentLine> components) {
		this.components = components;
	}
	public void setConvertToInitialOrder(Boolean convertToInitialOrder) {
		this.convertToInitialOrder = convertToInitialOrder;
	}
	public void setCostReallocation(String costReallocation) {
		this.costReallocation = costReallocation;
	}
	public void setCostShare(BigDecimal costShare) {
		this.costShare = costShare;
	}
	public void setCrtnOrder(EntityReferenceData crtnOrder) {
		this.crtnOrder = crtnOrder;
	}
	public void setDeliveredByProdCost(BigDecimal deliveredByProdCost) {
		this.deliveredByProdCost = deliveredByProdCost;
	}
	public void setFinishedProductDensity(BigDecimal finishedProductDensity) {
		this.finishedProductDensity = finishedProductDensity;
	}
	public void setGenRawMaterialIssueReq(EntityReferenceData genRawMaterialIssueReq) {
		this.genRawMaterialIssueReq = genRawMaterialIssueReq;
	}
	public void setMaterialIssueCost(BigDecimal materialIssueCost) {
		this.materialIssueCost = materialIssueCost;
	}
	public void setMaterialReturnCost(BigDecimal materialReturnCost) {
		this.materialReturnCost = materialReturnCost;
	}
	/**
	 * Passing null here undoes the empty-list default, so code that loops over getMolds() then
	 * needs a null guard.
	 */
	public void setMolds(List<DTOProductionOrderMoldLine> molds) {
		this.molds = molds;
	}
	public void setMoldsCost(BigDecimal moldsCost) {
		this.moldsCost = moldsCost;
	}
	public void setOperationIDs(String operationIDs) {
		this.operationIDs = operationIDs;
	}
	public void setPermittedPercentageForOP1(BigDecimal permittedPercentageForOP1) {
		this.permittedPercentageForOP1 = permittedPercentageForOP1;
	}
	public void setPlannedCompletionDate(Date plannedCompletionDate) {
		this.plannedCompletionDate = plannedCompletionDate;
	}
	public void setPlannedDeliveries(List<DTOProductionOrderPlannedDeliveryLine> plannedDeliveries) {
		this.plannedDeliveries = plannedDeliveries;
	}
	public void setPlannedStartDate(Date plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}
	public void setProductionLotLines(List<DTOProductionLotLine> productionLotLines) {
		this.productionLotLines = productionLotLines;
	}
	public void setProductionOrderRequest(EntityReferenceData productionOrderRequest) {
		this.productionOrderRequest = productionOrderRequest;
	}
	public void setQualityCheckList(EntityReferenceData qualityCheckList) {
		this.qualityCheckList = qualityCheckList;
	}
	public void setResources(List<DTOOrderResourceLine> resources) {
		this.resources = resources;
	}
	public void setResourcesCost(BigDecimal resourcesCost) {
		this.resourcesCost = resourcesCost;
	}
	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}
	public void setReturnedByProdCost(BigDecimal returnedByProdCost) {
		this.returnedByProdCost = returnedByProdCost;
	}
	public void setRoutings(List<DTOOrderRoutingLine> routings) {
		this.routings = routings;
	}
	public void setScrapCost(BigDecimal scrapCost) {
		this.scrapCost = scrapCost;
	}
	public void setStartedOrder(Boolean startedOrder) {
		this.startedOrder = startedOrder;
	}
	/**
	 * status is free text, and nothing here restricts it to a fixed set of values.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUnlimitedOvercompletionForOP1(Boolean unlimitedOvercompletionForOP1) {
		this.unlimitedOvercompletionForOP1 = unlimitedOvercompletionForOP1;
	}
	public void setWorkCenterIDs(String workCenterIDs) {
		this.workCenterIDs = workCenterIDs;
	}
	
}
