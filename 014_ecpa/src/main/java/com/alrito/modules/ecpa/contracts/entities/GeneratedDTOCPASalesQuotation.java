/*
 * Holds the data of one sales quotation as a plain transfer object: capital and price amounts,
 * counts, references to related records, attachments, money and totals value objects, and six
 * lists of detail lines. Each field is reached only through its own getter and setter, which read
 * or store the value with no checks, copying or derived logic, so no call order is needed. The
 * class is abstract and extends DocumentFileDTO, so callers work with a concrete subclass, and the
 * inherited document fields travel with the ones declared here.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.ecpa.contracts.details.DTOCPAQuotationExpenseLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAQuotationFeeLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAQuotationLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAQuotationTaskLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPASalesQuRemarksLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPASalesQuotSchedulPayLine;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPATotals;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPASalesQuotation extends DocumentFileDTO implements java.io.Serializable {

	/**
	 * Amounts are BigDecimal so decimal values keep their exact scale; each starts as null, and
	 * nothing here computes one from another or checks sign or range.
	 */
	private BigDecimal capitalIncreaseValue;
	private BigDecimal issuedCapital;
	private BigDecimal paidCapital;
	private BigDecimal salesPrice;
	private BigDecimal soldSharesValue;
	/**
	 * A boxed Boolean has three states, and null means it was never set, so unboxing it in a plain
	 * if would throw a NullPointerException.
	 */
	private Boolean hasForeignPartners;
	private DTOCPAProjectDetails projectDetails;
	/**
	 * Totals and money are whole value objects stored as given; nothing in this class recomputes
	 * them from the detail lines, so they can disagree with the lines if not kept in step
	 * elsewhere.
	 */
	private DTOCPATotals totals;
	private DTOInvoiceMoney money;
	/**
	 * Seven separate large-data slots, attachment plus attachment1 to attachment6, each have their
	 * own accessor pair; none is filled by default, and nothing here links one slot to another.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment6;
	private DTOLargeData attachment;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * Related records are carried as EntityReferenceData values, not as the records themselves.
	 */
	private EntityReferenceData companyLegalType;
	private EntityReferenceData customer;
	private EntityReferenceData generatedCpaProject;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData templateProject;
	/**
	 * Boxed Integer counts stay null until set, so arithmetic on them needs a null check first; no
	 * lower bound such as zero is enforced here.
	 */
	private Integer branchesCount;
	private Integer extractsCount;
	private Integer overdueChamberYears;
	private Integer partnersCount;
	private Integer saleContractsCount;
	/**
	 * Each detail list starts as an empty ArrayList, so a freshly built quotation returns an empty
	 * list rather than null, and lines can be added straight through the getter.
	 */
	private List<DTOCPAQuotationExpenseLine> costsLines = new java.util.ArrayList<DTOCPAQuotationExpenseLine>();
	private List<DTOCPAQuotationFeeLine> feeLines = new java.util.ArrayList<DTOCPAQuotationFeeLine>();
	private List<DTOCPAQuotationLine> lines = new java.util.ArrayList<DTOCPAQuotationLine>();
	private List<DTOCPAQuotationTaskLine> executers = new java.util.ArrayList<DTOCPAQuotationTaskLine>();
	private List<DTOCPASalesQuRemarksLine> remarksLines = new java.util.ArrayList<DTOCPASalesQuRemarksLine>();
	private List<DTOCPASalesQuotSchedulPayLine> scheduleLines = new java.util.ArrayList<DTOCPASalesQuotSchedulPayLine>();
	/**
	 * Status and identifier fields are free strings; this class checks no allowed values or
	 * format.
	 */
	private String generatedProjectName;
	private String ledgerTransReqId;
	private String performService;
	private String salesQuotationStatus;

	/**
	 * The explicit no-argument constructor leaves every field at its initial value and gives
	 * subclasses an implicit super() call to rely on.
	 */
	public GeneratedDTOCPASalesQuotation() {
	}

	public BigDecimal getCapitalIncreaseValue() {
		return capitalIncreaseValue;
	}

	public BigDecimal getIssuedCapital() {
		return issuedCapital;
	}

	public BigDecimal getPaidCapital() {
		return paidCapital;
	}

	public BigDecimal getSalesPrice() {
		return salesPrice;
	}

	public BigDecimal getSoldSharesValue() {
		return soldSharesValue;
	}

	public Boolean getHasForeignPartners() {
		return hasForeignPartners;
	}

	public DTOCPAProjectDetails getProjectDetails() {
		return projectDetails;
	}

	public DTOCPATotals getTotals() {
		return totals;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public DTOLargeData getAttachment() {
		return attachment;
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

	public DTOLargeData getAttachment6() {
		return attachment6;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public EntityReferenceData getCompanyLegalType() {
		return companyLegalType;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getGeneratedCpaProject() {
		return generatedCpaProject;
	}

	public EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	public EntityReferenceData getTemplateProject() {
		return templateProject;
	}

	public Integer getBranchesCount() {
		return branchesCount;
	}

	public Integer getExtractsCount() {
		return extractsCount;
	}

	public Integer getOverdueChamberYears() {
		return overdueChamberYears;
	}

	public Integer getPartnersCount() {
		return partnersCount;
	}

	public Integer getSaleContractsCount() {
		return saleContractsCount;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through it changes this
	 * quotation's costs lines directly; the same holds for the other five list getters.
	 */
	public List<DTOCPAQuotationExpenseLine> getCostsLines() {
		return costsLines;
	}

	public List<DTOCPAQuotationFeeLine> getFeeLines() {
		return feeLines;
	}

	public List<DTOCPAQuotationLine> getLines() {
		return lines;
	}

	public List<DTOCPAQuotationTaskLine> getExecuters() {
		return executers;
	}

	public List<DTOCPASalesQuRemarksLine> getRemarksLines() {
		return remarksLines;
	}

	public List<DTOCPASalesQuotSchedulPayLine> getScheduleLines() {
		return scheduleLines;
	}

	public String getGeneratedProjectName() {
		return generatedProjectName;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getPerformService() {
		return performService;
	}

	public String getSalesQuotationStatus() {
		return salesQuotationStatus;
	}

	/**
	 * Setters assign the argument as given, with no null or range check, and take no defensive
	 * copy.
	 */
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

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

	public void setAttachment6(DTOLargeData attachment6) {
		this.attachment6 = attachment6;
	}

	public void setBranchesCount(Integer branchesCount) {
		this.branchesCount = branchesCount;
	}

	public void setCapitalIncreaseValue(BigDecimal capitalIncreaseValue) {
		this.capitalIncreaseValue = capitalIncreaseValue;
	}

	public void setCompanyLegalType(EntityReferenceData companyLegalType) {
		this.companyLegalType = companyLegalType;
	}

	/**
	 * The passed list replaces the default one by reference, so later changes the caller makes to
	 * it show up here, and passing null makes getCostsLines return null.
	 */
	public void setCostsLines(List<DTOCPAQuotationExpenseLine> costsLines) {
		this.costsLines = costsLines;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setExecuters(List<DTOCPAQuotationTaskLine> executers) {
		this.executers = executers;
	}

	public void setExtractsCount(Integer extractsCount) {
		this.extractsCount = extractsCount;
	}

	public void setFeeLines(List<DTOCPAQuotationFeeLine> feeLines) {
		this.feeLines = feeLines;
	}

	public void setGeneratedCpaProject(EntityReferenceData generatedCpaProject) {
		this.generatedCpaProject = generatedCpaProject;
	}

	public void setGeneratedProjectName(String generatedProjectName) {
		this.generatedProjectName = generatedProjectName;
	}

	public void setHasForeignPartners(Boolean hasForeignPartners) {
		this.hasForeignPartners = hasForeignPartners;
	}

	public void setIssuedCapital(BigDecimal issuedCapital) {
		this.issuedCapital = issuedCapital;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setLines(List<DTOCPAQuotationLine> lines) {
		this.lines = lines;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setOverdueChamberYears(Integer overdueChamberYears) {
		this.overdueChamberYears = overdueChamberYears;
	}

	public void setPaidCapital(BigDecimal paidCapital) {
		this.paidCapital = paidCapital;
	}

	public void setPartnersCount(Integer partnersCount) {
		this.partnersCount = partnersCount;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setPerformService(String performService) {
		this.performService = performService;
	}

	public void setProjectDetails(DTOCPAProjectDetails projectDetails) {
		this.projectDetails = projectDetails;
	}

	public void setRemarksLines(List<DTOCPASalesQuRemarksLine> remarksLines) {
		this.remarksLines = remarksLines;
	}

	public void setSaleContractsCount(Integer saleContractsCount) {
		this.saleContractsCount = saleContractsCount;
	}

	public void setSalesPrice(BigDecimal salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setSalesQuotationStatus(String salesQuotationStatus) {
		this.salesQuotationStatus = salesQuotationStatus;
	}

	public void setScheduleLines(List<DTOCPASalesQuotSchedulPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setSoldSharesValue(BigDecimal soldSharesValue) {
		this.soldSharesValue = soldSharesValue;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public void setTemplateProject(EntityReferenceData templateProject) {
		this.templateProject = templateProject;
	}

	public void setTotals(DTOCPATotals totals) {
		this.totals = totals;
	}

}
