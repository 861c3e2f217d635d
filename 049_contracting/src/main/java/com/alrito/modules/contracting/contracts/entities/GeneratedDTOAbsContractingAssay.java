/*
 * Holds the data of one assay contract document as a bean for transfer and XML binding: pricing
 * and discount figures, two tax rates with their totals, a total cost as a money object, flags,
 * six attachment slots, and references to customer, project, staff, template, addendum, sheet and
 * price classifiers. Each field has exactly one getter and one setter that return or replace it
 * directly, so nothing is computed here and no field is kept in step with another. Subclasses
 * supply the concrete type.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * JAXB binds this class through its getter/setter pairs, so an accessor's name, not its field's
 * name, decides the XML element, and both accessors are needed for a property to round-trip.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOAbsContractingAssay extends DocumentFileDTO implements Serializable {

	/**
	 * Discount figures are stored separately: a 10 percent discount on a priceBeforeDiscount of
	 * 200 does not fill discountVal with 20 or totalPrice with 180; the caller sets each one.
	 */
	private BigDecimal discountPercent;
	private BigDecimal discountVal;
	private BigDecimal priceBeforeDiscount;
	/**
	 * Two rates, each paired with a total below; setting tax2Percent does not touch totalTax2 or
	 * totalAfterTaxes.
	 */
	private BigDecimal tax1Percent;
	private BigDecimal tax2Percent;
	private BigDecimal totalAfterTaxes;
	private BigDecimal totalBeforeTaxes;
	private BigDecimal totalPrice;
	private BigDecimal totalTax1;
	private BigDecimal totalTax2;
	/**
	 * Kept apart from discountPercent and discountVal; nothing here merges it into totalPrice or
	 * checks it against them.
	 */
	private BigDecimal unifiedLinesDiscount;

	/**
	 * Only stored: this class never reads the flag besides its getter and prices nothing on save
	 * itself.
	 */
	private Boolean calcPriceFromProfitWhenSave;
	/**
	 * Nullable like every Boolean here; unboxing an unset value throws NullPointerException.
	 */
	private Boolean manualTermCodes;
	/**
	 * Six independent slots, since attachment and attachment1 to attachment5 are separate
	 * properties; setting one leaves the others untouched.
	 */
	private DTOLargeData attachment;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;

	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * Unlike the other amounts this is a DTOMoney, not a BigDecimal, so passing a BigDecimal total
	 * to setTotalCost does not compile and a DTOMoney must be built first.
	 */
	private DTOMoney totalCost;
	private EntityReferenceData contractAddendum;
	private EntityReferenceData contractTemplate;
	private EntityReferenceData customer;
	private EntityReferenceData measurementsRequest;
	/**
	 * Five price classifier slots held independently; none is required, and null clears a slot.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private EntityReferenceData project;
	/**
	 * responsible, responsibleEngineer, responsibleSales and salesMan are four separate
	 * references; setting one never fills another.
	 */
	private EntityReferenceData responsible;
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData responsibleSales;
	private EntityReferenceData salesMan;
	private EntityReferenceData sheet;
	/**
	 * assayContractType, status and type accept any string, including null or empty; no allowed
	 * values are enforced here.
	 */
	private String assayContractType;
	private String status;
	private String type;
	
	public BigDecimal getDiscountPercent() {
		return this.discountPercent;
	}
	
	public BigDecimal getDiscountVal() {
		return this.discountVal;
	}
	
	public BigDecimal getPriceBeforeDiscount() {
		return this.priceBeforeDiscount;
	}
	
	public BigDecimal getTax1Percent() {
		return this.tax1Percent;
	}
	
	public BigDecimal getTax2Percent() {
		return this.tax2Percent;
	}
	
	public BigDecimal getTotalAfterTaxes() {
		return this.totalAfterTaxes;
	}
	
	public BigDecimal getTotalBeforeTaxes() {
		return this.totalBeforeTaxes;
	}
	
	public BigDecimal getTotalPrice() {
		return this.totalPrice;
	}
	
	public BigDecimal getTotalTax1() {
		return this.totalTax1;
	}
	
	public BigDecimal getTotalTax2() {
		return this.totalTax2;
	}
	
	public BigDecimal getUnifiedLinesDiscount() {
		return this.unifiedLinesDiscount;
	}
	
	public Boolean getCalcPriceFromProfitWhenSave() {
		return this.calcPriceFromProfitWhenSave;
	}
	
	public Boolean getManualTermCodes() {
		return this.manualTermCodes;
	}
	
	public DTOLargeData getAttachment() {
		return this.attachment;
	}
	
	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}
	
	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}
	
	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}
	
	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}
	
	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}
	
	public DTOMoney getTotalCost() {
		return this.totalCost;
	}
	
	public EntityReferenceData getContractAddendum() {
		return this.contractAddendum;
	}
	
	public EntityReferenceData getContractTemplate() {
		return this.contractTemplate;
	}
	
	public EntityReferenceData getCustomer() {
		return this.customer;
	}
	
	public EntityReferenceData getMeasurementsRequest() {
		return this.measurementsRequest;
	}
	
	public EntityReferenceData getPriceClassifier1() {
		return this.priceClassifier1;
	}
	
	public EntityReferenceData getPriceClassifier2() {
		return this.priceClassifier2;
	}
	
	public EntityReferenceData getPriceClassifier3() {
		return this.priceClassifier3;
	}
	
	public EntityReferenceData getPriceClassifier4() {
		return this.priceClassifier4;
	}
	
	public EntityReferenceData getPriceClassifier5() {
		return this.priceClassifier5;
	}
	
	public EntityReferenceData getProject() {
		return this.project;
	}
	
	public EntityReferenceData getResponsible() {
		return this.responsible;
	}
	
	public EntityReferenceData getResponsibleEngineer() {
		return this.responsibleEngineer;
	}
	
	public EntityReferenceData getResponsibleSales() {
		return this.responsibleSales;
	}
	
	public EntityReferenceData getSalesMan() {
		return this.salesMan;
	}
	
	public EntityReferenceData getSheet() {
		return this.sheet;
	}
	
	public String getAssayContractType() {
		return this.assayContractType;
	}
	
	public String getStatus() {
		return this.status;
	}
	
	public String getType() {
		return this.type;
	}
	
	/**
	 * Setters keep the reference passed in without copying or validating it, so if that instance
	 * is mutable, later changes to it show through this object.
	 */
	public void setAssayContractType(String assayContractType){
		this.assayContractType = assayContractType;
	}
	
	public void setAttachment(DTOLargeData attachment){
		this.attachment = attachment;
	}
	
	public void setAttachment1(DTOLargeData attachment1){
		this.attachment1 = attachment1;
	}
	
	public void setAttachment2(DTOLargeData attachment2){
		this.attachment2 = attachment2;
	}
	
	public void setAttachment3(DTOLargeData attachment3){
		this.attachment3 = attachment3;
	}
	
	public void setAttachment4(DTOLargeData attachment4){
		this.attachment4 = attachment4;
	}
	
	public void setAttachment5(DTOLargeData attachment5){
		this.attachment5 = attachment5;
	}
	
	public void setCalcPriceFromProfitWhenSave(Boolean calcPriceFromProfitWhenSave){
		this.calcPriceFromProfitWhenSave = calcPriceFromProfitWhenSave;
	}
	
	public void setContractAddendum(EntityReferenceData contractAddendum){
		this.contractAddendum = contractAddendum;
	}
	
	public void setContractTemplate(EntityReferenceData contractTemplate){
		this.contractTemplate = contractTemplate;
	}
	
	public void setCustomer(EntityReferenceData customer){
		this.customer = customer;
	}
	
	public void setDiscountPercent(BigDecimal discountPercent){
		this.discountPercent = discountPercent;
	}
	
	public void setDiscountVal(BigDecimal discountVal){
		this.discountVal = discountVal;
	}
	
	public void setManualTermCodes(Boolean manualTermCodes){
		this.manualTermCodes = manualTermCodes;
	}
	
	public void setMeasurementsRequest(EntityReferenceData measurementsRequest){
		this.measurementsRequest = measurementsRequest;
	}
	
	public void setPriceBeforeDiscount(BigDecimal priceBeforeDiscount){
		this.priceBeforeDiscount = priceBeforeDiscount;
	}
	
	public void setPriceClassifier1(EntityReferenceData priceClassifier1){
		this.priceClassifier1 = priceClassifier1;
	}
	
	public void setPriceClassifier2(EntityReferenceData priceClassifier2){
		this.priceClassifier2 = priceClassifier2;
	}
	
	public void setPriceClassifier3(EntityReferenceData priceClassifier3){
		this.priceClassifier3 = priceClassifier3;
	}
	
	public void setPriceClassifier4(EntityReferenceData priceClassifier4){
		this.priceClassifier4 = priceClassifier4;
	}
	
	public void setPriceClassifier5(EntityReferenceData priceClassifier5){
		this.priceClassifier5 = priceClassifier5;
	}
	
	public void setProject(EntityReferenceData project){
		this.project = project;
	}
	
	public void setResponsible(EntityReferenceData responsible){
		this.responsible = responsible;
	}
	
	public void setResponsibleEngineer(EntityReferenceData responsibleEngineer){
		this.responsibleEngineer = responsibleEngineer;
	}
	
	public void setResponsibleSales(EntityReferenceData responsibleSales){
		this.responsibleSales = responsibleSales;
	}
	
	public void setSalesMan(EntityReferenceData salesMan){
		this.salesMan = salesMan;
	}
	
	public void setSheet(EntityReferenceData sheet){
		this.sheet = sheet;
	}
	
	/**
	 * No transition rule: any status may replace any other, in any order, and no other field
	 * changes with it.
	 */
	public void setStatus(String status){
		this.status = status;
	}
	
	public void setTax1Percent(BigDecimal tax1Percent){
		this.tax1Percent = tax1Percent;
	}
	
	public void setTax2Percent(BigDecimal tax2Percent){
		this.tax2Percent = tax2Percent;
	}
	
	public void setTotalAfterTaxes(BigDecimal totalAfterTaxes){
		this.totalAfterTaxes = totalAfterTaxes;
	}
	
	public void setTotalBeforeTaxes(BigDecimal totalBeforeTaxes){
		this.totalBeforeTaxes = totalBeforeTaxes;
	}
	
	/**
	 * Replaces the whole money object; the BigDecimal totals keep their values, so totalCost and
	 * totalPrice can disagree until both are set.
	 */
	public void setTotalCost(DTOMoney totalCost){
		this.totalCost = totalCost;
	}
	
	public void setTotalPrice(BigDecimal totalPrice){
		this.totalPrice = totalPrice;
	}
	
	public void setTotalTax1(BigDecimal totalTax1){
		this.totalTax1 = totalTax1;
	}
	
	public void setTotalTax2(BigDecimal totalTax2){
		this.totalTax2 = totalTax2;
	}
	
	public void setType(String type){
		this.type = type;
	}
	
	/**
	 * Setting this value does not recompute totalPrice or any tax total; the caller must update
	 * those as well.
	 */
	public void setUnifiedLinesDiscount(BigDecimal unifiedLinesDiscount){
		this.unifiedLinesDiscount = unifiedLinesDiscount;
	}
	
}
