/*
 * Carries service center settings between layers as a bean that can be bound to XML and serialized
 * in Java. It holds twelve decimal percentages and rates, ten Boolean switches, two entity
 * references and two strings. Every getter and setter only reads or assigns one field, with no
 * validation, defaulting or derived value, so any rule about these settings lives in the code that
 * reads them. Because access type is PROPERTY, XML binding goes through the getter and setter
 * pairs, and their names, not the field names, decide the element names.
 */
package com.alrito.modules.srvcenter.contracts.common;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class is abstract, so instances exist only as subclasses such as DTOSrvCenterConfiguration,
 * which repeats the same JAXB annotations.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCenterConfiguration implements Serializable
{
	/**
	 * Percents and rates are BigDecimal so decimal values stay exact; nothing here bounds them to
	 * a range or checks that the appointment, walk-in, emergency, carry-over and remaining
	 * percents add up to any total.
	 */
	private BigDecimal appointmentsPercent;
	private BigDecimal benchmarkEffieciencyRate;
	private BigDecimal benchmarkProductivityRate;
	private BigDecimal benchmarkUtilizationRate;
	private BigDecimal carryOverPercent;
	private BigDecimal emergenciesPercent;
	private BigDecimal minDaysToCalcAvgKMConsump;
	private BigDecimal remainingPercent;
	private BigDecimal standardEffieciencyRate;
	private BigDecimal standardProductivityRate;
	private BigDecimal standardUtilizationRate;
	private BigDecimal walkInPercent;
	/**
	 * Switches are Boolean wrappers, so a setting that was never filled stays null rather than
	 * false, and code that unboxes one directly, for example as an if condition, throws
	 * NullPointerException.
	 */
	private Boolean allowCalculatePolicyValueManually;
	private Boolean canNotEditLineStatusIsFinished;
	private Boolean considerWarehouseInMaterialEntries;
	private Boolean doNotAllowMultipleOpenedJobOrderOnProduct;
	private Boolean doNotCopyDetailsFromJobOrder;
	private Boolean doNotCopyWarehouseFromOrderToInvoiceLines;
	private Boolean doNotShowTechniciansWhoHasOpenTaskInJobOrderExecution;
	private Boolean forceSrvCOrderInvoiceQtyAndPrices;
	private Boolean preventClosingWUnfinishTask;
	private Boolean showTaxesGridInJobOrderAndOtherDocuments;
	/**
	 * Setters store the very object passed in, so later changes made to that reference object by
	 * its owner also show through this configuration.
	 */
	private EntityReferenceData defaultSubItemConfig;
	private EntityReferenceData policyServiceItem;
	/**
	 * Both strings are kept as free text; no set of allowed pricing methods or price strategies is
	 * enforced in this class.
	 */
	private String pricingMethod;
	private String servicePriceStrategy;
	/**
	 * Getters return the stored field as is, possibly null; with PROPERTY access, renaming one
	 * such as getBenchmarkEffieciencyRate renames its XML element, which existing XML would then
	 * no longer match.
	 */
	public BigDecimal getAppointmentsPercent() {
		return this.appointmentsPercent;
	}
	public BigDecimal getBenchmarkEffieciencyRate() {
		return this.benchmarkEffieciencyRate;
	}
	public BigDecimal getBenchmarkProductivityRate() {
		return this.benchmarkProductivityRate;
	}
	public BigDecimal getBenchmarkUtilizationRate() {
		return this.benchmarkUtilizationRate;
	}
	public BigDecimal getCarryOverPercent() {
		return this.carryOverPercent;
	}
	public BigDecimal getEmergenciesPercent() {
		return this.emergenciesPercent;
	}
	public BigDecimal getMinDaysToCalcAvgKMConsump() {
		return this.minDaysToCalcAvgKMConsump;
	}
	public BigDecimal getRemainingPercent() {
		return this.remainingPercent;
	}
	public BigDecimal getStandardEffieciencyRate() {
		return this.standardEffieciencyRate;
	}
	public BigDecimal getStandardProductivityRate() {
		return this.standardProductivityRate;
	}
	public BigDecimal getStandardUtilizationRate() {
		return this.standardUtilizationRate;
	}
	public BigDecimal getWalkInPercent() {
		return this.walkInPercent;
	}
	public Boolean getAllowCalculatePolicyValueManually() {
		return this.allowCalculatePolicyValueManually;
	}
	public Boolean getCanNotEditLineStatusIsFinished() {
		return this.canNotEditLineStatusIsFinished;
	}
	public Boolean getConsiderWarehouseInMaterialEntries() {
		return this.considerWarehouseInMaterialEntries;
	}
	public Boolean getDoNotAllowMultipleOpenedJobOrderOnProduct() {
		return this.doNotAllowMultipleOpenedJobOrderOnProduct;
	}
	public Boolean getDoNotCopyDetailsFromJobOrder() {
		return this.doNotCopyDetailsFromJobOrder;
	}
	public Boolean getDoNotCopyWarehouseFromOrderToInvoiceLines() {
		return this.doNotCopyWarehouseFromOrderToInvoiceLines;
	}
	public Boolean getDoNotShowTechniciansWhoHasOpenTaskInJobOrderExecution() {
		return this.doNotShowTechniciansWhoHasOpenTaskInJobOrderExecution;
	}
	public Boolean getForceSrvCOrderInvoiceQtyAndPrices() {
		return this.forceSrvCOrderInvoiceQtyAndPrices;
	}
	public Boolean getPreventClosingWUnfinishTask() {
		return this.preventClosingWUnfinishTask;
	}
	public Boolean getShowTaxesGridInJobOrderAndOtherDocuments() {
		return this.showTaxesGridInJobOrderAndOtherDocuments;
	}
	public EntityReferenceData getDefaultSubItemConfig() {
		return this.defaultSubItemConfig;
	}
	public EntityReferenceData getPolicyServiceItem() {
		return this.policyServiceItem;
	}
	public String getPricingMethod() {
		return this.pricingMethod;
	}
	public String getServicePriceStrategy() {
		return this.servicePriceStrategy;
	}
	/**
	 * Each setter only assigns its argument, null included; a property is read back from XML only
	 * while its getter keeps a matching setter, so removing a setter drops that value on
	 * unmarshalling.
	 */
	public void setAllowCalculatePolicyValueManually(Boolean val) {
		this.allowCalculatePolicyValueManually = val;
	}
	public void setAppointmentsPercent(BigDecimal val) {
		this.appointmentsPercent = val;
	}
	public void setBenchmarkEffieciencyRate(BigDecimal val) {
		this.benchmarkEffieciencyRate = val;
	}
	public void setBenchmarkProductivityRate(BigDecimal val) {
		this.benchmarkProductivityRate = val;
	}
	public void setBenchmarkUtilizationRate(BigDecimal val) {
		this.benchmarkUtilizationRate = val;
	}
	public void setCanNotEditLineStatusIsFinished(Boolean val) {
		this.canNotEditLineStatusIsFinished = val;
	}
	public void setCarryOverPercent(BigDecimal val) {
		this.carryOverPercent = val;
	}
	public void setConsiderWarehouseInMaterialEntries(Boolean val) {
		this.considerWarehouseInMaterialEntries = val;
	}
	public void setDefaultSubItemConfig(EntityReferenceData val) {
		this.defaultSubItemConfig = val;
	}
	public void setDoNotAllowMultipleOpenedJobOrderOnProduct(Boolean val) {
		this.doNotAllowMultipleOpenedJobOrderOnProduct = val;
	}
	public void setDoNotCopyDetailsFromJobOrder(Boolean val) {
		this.doNotCopyDetailsFromJobOrder = val;
	}
	public void setDoNotCopyWarehouseFromOrderToInvoiceLines(Boolean val) {
		this.doNotCopyWarehouseFromOrderToInvoiceLines = val;
	}
	public void setDoNotShowTechniciansWhoHasOpenTaskInJobOrderExecution(Boolean val) {
		this.doNotShowTechniciansWhoHasOpenTaskInJobOrderExecution = val;
	}
	public void setEmergenciesPercent(BigDecimal val) {
		this.emergenciesPercent = val;
	}
	public void setForceSrvCOrderInvoiceQtyAndPrices(Boolean val) {
		this.forceSrvCOrderInvoiceQtyAndPrices = val;
	}
	public void setMinDaysToCalcAvgKMConsump(BigDecimal val) {
		this.minDaysToCalcAvgKMConsump = val;
	}
	public void setPolicyServiceItem(EntityReferenceData val) {
		this.policyServiceItem = val;
	}
	public void setPreventClosingWUnfinishTask(Boolean val) {
		this.preventClosingWUnfinishTask = val;
	}
	public void setPricingMethod(String val) {
		this.pricingMethod = val;
	}
	public void setRemainingPercent(BigDecimal val) {
		this.remainingPercent = val;
	}
	public void setServicePriceStrategy(String val) {
		this.servicePriceStrategy = val;
	}
	public void setShowTaxesGridInJobOrderAndOtherDocuments(Boolean val) {
		this.showTaxesGridInJobOrderAndOtherDocuments = val;
	}
	public void setStandardEffieciencyRate(BigDecimal val) {
		this.standardEffieciencyRate = val;
	}
	public void setStandardProductivityRate(BigDecimal val) {
		this.standardProductivityRate = val;
	}
	public void setStandardUtilizationRate(BigDecimal val) {
		this.standardUtilizationRate = val;
	}
	public void setWalkInPercent(BigDecimal val) {
		this.walkInPercent = val;
	}

	
}
