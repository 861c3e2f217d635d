/*
 * Holds the data of one project stage document as an abstract, serializable JAXB root element
 * layered on DocumentFileDTO. It carries fourteen BigDecimal totals and counts, five attachments,
 * seven entity references, nine line lists and two status strings. Each field is private and
 * reached only through a public getter and setter, and JAXB binds these accessor pairs to XML. No
 * method here computes anything, so each line list and its total are set separately and nothing
 * keeps them in agreement. Concrete subclasses provide the type that gets instantiated, and this
 * class gives them empty lists to start from.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageEmployeeCostLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageFixedAssetLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageMiscPurchaseInvoiceLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStagePaymentVoucher;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageSalesInvoiceLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageStatusChangeLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageStockIssueOneLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStatusChangeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * With PROPERTY access JAXB reads and writes through the public getter and setter pairs rather
 * than the private fields, so the XML element names follow the accessor names and dropping an
 * accessor drops that value from the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectStage extends DocumentFileDTO implements Serializable {

	/**
	 * Like every BigDecimal below, this total is stored as given and stays null until set; nothing
	 * in this class sums the matching line list into it, so the two can disagree.
	 */
	private BigDecimal fixedAssetCostsTotal;
	private BigDecimal lateDaysCount;
	private BigDecimal netAfterNonWorkingExpectedPeriod;
	private BigDecimal netAfterNonWorkingTargetedPeriod;
	private BigDecimal nonWorkingDaysCount;
	private BigDecimal otherCostsTotal;
	private BigDecimal projectAllCostsTotal;
	private BigDecimal projectIncomesTotal;
	private BigDecimal projectProfit;
	private BigDecimal stockSuppliersCostsTotal;
	private BigDecimal totalExpectedPeriod;
	private BigDecimal totalTargetedPeriod;
	private BigDecimal transportationCostsTotal;
	private BigDecimal workersCostsTotal;
	/**
	 * The five attachments and seven references below have no defaults and stay null until their
	 * setters run.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData projectSubType;
	private EntityReferenceData projectType;
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	/**
	 * The nine lists start empty rather than null: seven through the constructor and the two
	 * status lists through their initializers. Code that appends lines to a fresh instance
	 * therefore needs no null check, unless a setter has stored null.
	 */
	private List<DTOCPAProjectStageEmployeeCostLine> workersCosts;
	private List<DTOCPAProjectStageFixedAssetLine> fixedAssetCosts;
	private List<DTOCPAProjectStageLine> details;
	private List<DTOCPAProjectStageMiscPurchaseInvoiceLine> transportationCosts;
	private List<DTOCPAProjectStagePaymentVoucher> otherCosts;
	private List<DTOCPAProjectStageSalesInvoiceLine> projectIncomes;
	/**
	 * Initialized at declaration instead of in the constructor; the result is the same, because
	 * field initializers run before the constructor body whenever a subclass is created.
	 */
	private List<DTOCPAProjectStageStatusChangeLine> statusChangeLines = new ArrayList<>();
	private List<DTOCPAProjectStageStockIssueOneLine> stockSuppliersCosts;
	private List<DTOCPAProjectStatusChangeLine> projectStatusChangeLines = new ArrayList<>();
	/**
	 * Free-form text; no method here restricts its value to a set of allowed statuses.
	 */
	private String projectStatus;
	private String statusChangeRemarks;
	
	/**
	 * Gives the remaining seven lists their empty starting value whenever a subclass is
	 * constructed. Java deserialization of a Serializable subclass skips this constructor and the
	 * field initializers, and takes the lists from the stream instead.
	 */
	public GeneratedDTOCPAProjectStage() {
		this.workersCosts = new ArrayList<>();
		this.fixedAssetCosts = new ArrayList<>();
		this.details = new ArrayList<>();
		this.transportationCosts = new ArrayList<>();
		this.otherCosts = new ArrayList<>();
		this.projectIncomes = new ArrayList<>();
		this.stockSuppliersCosts = new ArrayList<>();
	}


	/**
	 * Returns the stored value without computing it; for a fresh instance this and every other
	 * BigDecimal getter return null.
	 */
	public BigDecimal getFixedAssetCostsTotal() {
		return fixedAssetCostsTotal;
	}

	public BigDecimal getLateDaysCount() {
		return lateDaysCount;
	}

	public BigDecimal getNetAfterNonWorkingExpectedPeriod() {
		return netAfterNonWorkingExpectedPeriod;
	}

	public BigDecimal getNetAfterNonWorkingTargetedPeriod() {
		return netAfterNonWorkingTargetedPeriod;
	}

	public BigDecimal getNonWorkingDaysCount() {
		return nonWorkingDaysCount;
	}

	public BigDecimal getOtherCostsTotal() {
		return otherCostsTotal;
	}

	public BigDecimal getProjectAllCostsTotal() {
		return projectAllCostsTotal;
	}

	public BigDecimal getProjectIncomesTotal() {
		return projectIncomesTotal;
	}

	public BigDecimal getProjectProfit() {
		return projectProfit;
	}

	public BigDecimal getStockSuppliersCostsTotal() {
		return stockSuppliersCostsTotal;
	}

	public BigDecimal getTotalExpectedPeriod() {
		return totalExpectedPeriod;
	}

	public BigDecimal getTotalTargetedPeriod() {
		return totalTargetedPeriod;
	}

	public BigDecimal getTransportationCostsTotal() {
		return transportationCostsTotal;
	}

	public BigDecimal getWorkersCostsTotal() {
		return workersCostsTotal;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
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

	public EntityReferenceData getProjectSubType() {
		return projectSubType;
	}

	public EntityReferenceData getProjectType() {
		return projectType;
	}

	public EntityReferenceData getRef10() {
		return ref10;
	}

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through the result changes
	 * this object directly. Every list getter here works the same way and can return null only
	 * after a setter stored null.
	 */
	public List<DTOCPAProjectStageEmployeeCostLine> getWorkersCosts() {
		return this.workersCosts;
	}

	public List<DTOCPAProjectStageFixedAssetLine> getFixedAssetCosts() {
		return this.fixedAssetCosts;
	}

	public List<DTOCPAProjectStageLine> getDetails() {
		return this.details;
	}

	public List<DTOCPAProjectStageMiscPurchaseInvoiceLine> getTransportationCosts() {
		return this.transportationCosts;
	}

	public List<DTOCPAProjectStagePaymentVoucher> getOtherCosts() {
		return this.otherCosts;
	}

	public List<DTOCPAProjectStageSalesInvoiceLine> getProjectIncomes() {
		return this.projectIncomes;
	}

	public List<DTOCPAProjectStageStatusChangeLine> getStatusChangeLines() {
		return statusChangeLines;
	}

	public List<DTOCPAProjectStageStockIssueOneLine> getStockSuppliersCosts() {
		return this.stockSuppliersCosts;
	}

	public List<DTOCPAProjectStatusChangeLine> getProjectStatusChangeLines() {
		return projectStatusChangeLines;
	}

	public String getProjectStatus() {
		return projectStatus;
	}

	public String getStatusChangeRemarks() {
		return statusChangeRemarks;
	}

	
	/**
	 * Plain assignment with no copying or validation; null clears the attachment, as with each of
	 * the scalar setters.
	 */
	public void setAttachment1(DTOLargeData attachment1) {
	
		this.attachment1 = attachment1;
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

	/**
	 * Replaces the list reference outright without copying it, so later changes to the caller's
	 * list show up here, and passing null makes getDetails return null; all nine list setters
	 * behave this way.
	 */
	public void setDetails(List<DTOCPAProjectStageLine> details) {
		this.details = details;
	}

	public void setFixedAssetCosts(List<DTOCPAProjectStageFixedAssetLine> fixedAssetCosts) {
		this.fixedAssetCosts = fixedAssetCosts;
	}

	public void setFixedAssetCostsTotal(BigDecimal fixedAssetCostsTotal) {
	
		this.fixedAssetCostsTotal = fixedAssetCostsTotal;
	}

	public void setLateDaysCount(BigDecimal lateDaysCount) {
	
		this.lateDaysCount = lateDaysCount;
	}

	public void setNetAfterNonWorkingExpectedPeriod(BigDecimal netAfterNonWorkingExpectedPeriod) {
	
		this.netAfterNonWorkingExpectedPeriod = netAfterNonWorkingExpectedPeriod;
	}

	public void setNetAfterNonWorkingTargetedPeriod(BigDecimal netAfterNonWorkingTargetedPeriod) {
	
		this.netAfterNonWorkingTargetedPeriod = netAfterNonWorkingTargetedPeriod;
	}

	public void setNonWorkingDaysCount(BigDecimal nonWorkingDaysCount) {
	
		this.nonWorkingDaysCount = nonWorkingDaysCount;
	}

	public void setOtherCosts(List<DTOCPAProjectStagePaymentVoucher> otherCosts) {
		this.otherCosts = otherCosts;
	}

	public void setOtherCostsTotal(BigDecimal otherCostsTotal) {
	
		this.otherCostsTotal = otherCostsTotal;
	}

	public void setProjectAllCostsTotal(BigDecimal projectAllCostsTotal) {
	
		this.projectAllCostsTotal = projectAllCostsTotal;
	}

	public void setProjectIncomes(List<DTOCPAProjectStageSalesInvoiceLine> projectIncomes) {
		this.projectIncomes = projectIncomes;
	}

	public void setProjectIncomesTotal(BigDecimal projectIncomesTotal) {
	
		this.projectIncomesTotal = projectIncomesTotal;
	}

	public void setProjectProfit(BigDecimal projectProfit) {
	
		this.projectProfit = projectProfit;
	}

	public void setProjectStatus(String projectStatus) {
	
		this.projectStatus = projectStatus;
	}

	public void setProjectStatusChangeLines(List<DTOCPAProjectStatusChangeLine> projectStatusChangeLines) {
		this.projectStatusChangeLines = projectStatusChangeLines;
	}

	public void setProjectSubType(EntityReferenceData projectSubType) {
	
		this.projectSubType = projectSubType;
	}

	public void setProjectType(EntityReferenceData projectType) {
	
		this.projectType = projectType;
	}

	public void setRef10(EntityReferenceData ref10) {
	
		this.ref10 = ref10;
	}

	public void setRef6(EntityReferenceData ref6) {
	
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
	
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
	
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
	
		this.ref9 = ref9;
	}

	/**
	 * Replacing this list discards the empty list built at declaration, so any lines added to the
	 * old list before this call are no longer reachable through the getter.
	 */
	public void setStatusChangeLines(List<DTOCPAProjectStageStatusChangeLine> statusChangeLines) {
		this.statusChangeLines = statusChangeLines;
	}

	public void setStatusChangeRemarks(String statusChangeRemarks) {
	
		this.statusChangeRemarks = statusChangeRemarks;
	}

	public void setStockSuppliersCosts(List<DTOCPAProjectStageStockIssueOneLine> stockSuppliersCosts) {
		this.stockSuppliersCosts = stockSuppliersCosts;
	}

	public void setStockSuppliersCostsTotal(BigDecimal stockSuppliersCostsTotal) {
	
		this.stockSuppliersCostsTotal = stockSuppliersCostsTotal;
	}

	public void setTotalExpectedPeriod(BigDecimal totalExpectedPeriod) {
	
		this.totalExpectedPeriod = totalExpectedPeriod;
	}

	public void setTotalTargetedPeriod(BigDecimal totalTargetedPeriod) {
	
		this.totalTargetedPeriod = totalTargetedPeriod;
	}

	public void setTransportationCosts(List<DTOCPAProjectStageMiscPurchaseInvoiceLine> transportationCosts) {
		this.transportationCosts = transportationCosts;
	}

	public void setTransportationCostsTotal(BigDecimal transportationCostsTotal) {
	
		this.transportationCostsTotal = transportationCostsTotal;
	}

	public void setWorkersCosts(List<DTOCPAProjectStageEmployeeCostLine> workersCosts) {
		this.workersCosts = workersCosts;
	}

	/**
	 * Like the other total setters, this does not read workersCosts, so callers change the list
	 * and the total as two separate steps.
	 */
	public void setWorkersCostsTotal(BigDecimal workersCostsTotal) {
	
		this.workersCostsTotal = workersCostsTotal;
	}


}
