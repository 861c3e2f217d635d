/*
 * Extends DTOAbsContrExtractTermConfig with fifteen Boolean switches: two save guards comparing
 * actual and total values, eight discount exclusions, four tax exclusions and a quantity-zeroing
 * switch. The class only stores them. Each is a private field behind a plain getter and setter
 * with no default, so a freshly built object has every switch null. Being abstract, it is
 * instantiated through a concrete subclass, and PROPERTY access means JAXB reads and writes the
 * XML through these accessors.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorExtractTermConfig extends DTOAbsContrExtractTermConfig implements Serializable {

	/**
	 * Both save guards are stored as given. Nothing in this class compares actual and total cost
	 * or quantity, so that check happens wherever these values are read.
	 */
	private Boolean doNotSaveIfActualCostGreatrThanTotalCost;
	private Boolean doNotSaveIfActualQtyGreatrThanTotalQty;
	/**
	 * Discounts are numbered 1 to 8 and each has its own switch. Under PROPERTY access, a ninth
	 * discount would need a new field plus a matching getter and setter before it appears in the
	 * XML.
	 */
	private Boolean excludeDiscount1FromCost;
	private Boolean excludeDiscount2FromCost;
	private Boolean excludeDiscount3FromCost;
	private Boolean excludeDiscount4FromCost;
	private Boolean excludeDiscount5FromCost;
	private Boolean excludeDiscount6FromCost;
	private Boolean excludeDiscount7FromCost;
	private Boolean excludeDiscount8FromCost;
	/**
	 * Taxes run 1 to 4, fewer than the discounts, and follow the same one-switch-per-number
	 * pattern.
	 */
	private Boolean excludeTax1FromCost;
	private Boolean excludeTax2FromCost;
	private Boolean excludeTax3FromCost;
	private Boolean excludeTax4FromCost;
	/**
	 * Null, false and true are separate states for every switch here. Treating null as false is up
	 * to the reader, because unboxing a null Boolean throws NullPointerException.
	 */
	private Boolean makeQtyZeroWhenCollectingOrSelectingTerms;


	
	
	public Boolean getDoNotSaveIfActualCostGreatrThanTotalCost() {
		return this.doNotSaveIfActualCostGreatrThanTotalCost;
	}
	
	public Boolean getDoNotSaveIfActualQtyGreatrThanTotalQty() {
		return this.doNotSaveIfActualQtyGreatrThanTotalQty;
	}
	
	public Boolean getExcludeDiscount1FromCost() {
		return this.excludeDiscount1FromCost;
	}
	
	public Boolean getExcludeDiscount2FromCost() {
		return this.excludeDiscount2FromCost;
	}
	
	public Boolean getExcludeDiscount3FromCost() {
		return this.excludeDiscount3FromCost;
	}
	
	public Boolean getExcludeDiscount4FromCost() {
		return this.excludeDiscount4FromCost;
	}
	
	public Boolean getExcludeDiscount5FromCost() {
		return this.excludeDiscount5FromCost;
	}
	
	public Boolean getExcludeDiscount6FromCost() {
		return this.excludeDiscount6FromCost;
	}
	
	public Boolean getExcludeDiscount7FromCost() {
		return this.excludeDiscount7FromCost;
	}
	
	public Boolean getExcludeDiscount8FromCost() {
		return this.excludeDiscount8FromCost;
	}
	
	public Boolean getExcludeTax1FromCost() {
		return this.excludeTax1FromCost;
	}
	
	public Boolean getExcludeTax2FromCost() {
		return this.excludeTax2FromCost;
	}
	
	public Boolean getExcludeTax3FromCost() {
		return this.excludeTax3FromCost;
	}
	
	public Boolean getExcludeTax4FromCost() {
		return this.excludeTax4FromCost;
	}
	
	public Boolean getMakeQtyZeroWhenCollectingOrSelectingTerms() {
		return this.makeQtyZeroWhenCollectingOrSelectingTerms;
	}
	
	

	
	/**
	 * Each setter stores the value passed in, including null, so passing null returns a switch to
	 * unset.
	 */
	public void setDoNotSaveIfActualCostGreatrThanTotalCost(Boolean doNotSaveIfActualCostGreatrThanTotalCost) {
		this.doNotSaveIfActualCostGreatrThanTotalCost = doNotSaveIfActualCostGreatrThanTotalCost;
	}
	
	public void setDoNotSaveIfActualQtyGreatrThanTotalQty(Boolean doNotSaveIfActualQtyGreatrThanTotalQty) {
		this.doNotSaveIfActualQtyGreatrThanTotalQty = doNotSaveIfActualQtyGreatrThanTotalQty;
	}
	
	public void setExcludeDiscount1FromCost(Boolean excludeDiscount1FromCost) {
		this.excludeDiscount1FromCost = excludeDiscount1FromCost;
	}
	
	public void setExcludeDiscount2FromCost(Boolean excludeDiscount2FromCost) {
		this.excludeDiscount2FromCost = excludeDiscount2FromCost;
	}
	
	public void setExcludeDiscount3FromCost(Boolean excludeDiscount3FromCost) {
		this.excludeDiscount3FromCost = excludeDiscount3FromCost;
	}
	
	public void setExcludeDiscount4FromCost(Boolean excludeDiscount4FromCost) {
		this.excludeDiscount4FromCost = excludeDiscount4FromCost;
	}
	
	public void setExcludeDiscount5FromCost(Boolean excludeDiscount5FromCost) {
		this.excludeDiscount5FromCost = excludeDiscount5FromCost;
	}
	
	public void setExcludeDiscount6FromCost(Boolean excludeDiscount6FromCost) {
		this.excludeDiscount6FromCost = excludeDiscount6FromCost;
	}
	
	public void setExcludeDiscount7FromCost(Boolean excludeDiscount7FromCost) {
		this.excludeDiscount7FromCost = excludeDiscount7FromCost;
	}
	
	public void setExcludeDiscount8FromCost(Boolean excludeDiscount8FromCost) {
		this.excludeDiscount8FromCost = excludeDiscount8FromCost;
	}
	
	public void setExcludeTax1FromCost(Boolean excludeTax1FromCost) {
		this.excludeTax1FromCost = excludeTax1FromCost;
	}
	
	public void setExcludeTax2FromCost(Boolean excludeTax2FromCost) {
		this.excludeTax2FromCost = excludeTax2FromCost;
	}
	
	public void setExcludeTax3FromCost(Boolean excludeTax3FromCost) {
		this.excludeTax3FromCost = excludeTax3FromCost;
	}
	
	public void setExcludeTax4FromCost(Boolean excludeTax4FromCost) {
		this.excludeTax4FromCost = excludeTax4FromCost;
	}
	
	public void setMakeQtyZeroWhenCollectingOrSelectingTerms(Boolean makeQtyZeroWhenCollectingOrSelectingTerms) {
		this.makeQtyZeroWhenCollectingOrSelectingTerms = makeQtyZeroWhenCollectingOrSelectingTerms;
	}
	

}
