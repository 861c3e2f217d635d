/*
 * Holds the state of one real-estate record as a flat bean for JAXB XML binding and Java
 * serialization: money amounts as BigDecimal, status flags as Boolean, ten attachment slots,
 * nested value objects and references to other entities. With PROPERTY access, JAXB reads and
 * writes each value through its getter/setter pair rather than through the field. A new field is
 * therefore bound only once it has both a getter and a setter. Every accessor here only reads or
 * assigns its own field, with no validation, defaulting or derived value, so whoever fills the
 * object must keep related flags and amounts consistent.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;

/**
 * JAXB cannot instantiate an abstract class, so unmarshalling needs a concrete subclass as the
 * target type.
 */
@jakarta.xml.bind.annotation.XmlRootElement
@jakarta.xml.bind.annotation.XmlAccessorType(XmlAccessType.PROPERTY)
public 
abstract class GeneratedDTOAbsREEstate extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	
	/**
	 * Exact decimal amounts that start out null and stay null until set, so callers must treat
	 * null as "not given" rather than as zero. When comparing them, note that new
	 * BigDecimal("1.50").equals(new BigDecimal("1.5")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	private java.math.BigDecimal assignedCost;
	private java.math.BigDecimal contActualCostPostHandOver;
	private java.math.BigDecimal contActualCostPreHandOver;
	private java.math.BigDecimal contEstimatedCostPercentage;
	private java.math.BigDecimal contEstimatedProjTotalCost;
	private java.math.BigDecimal contractingActualCost;
	private java.math.BigDecimal contractingCostPercentage;
	private java.math.BigDecimal contractingEstimatedCost;
	private java.math.BigDecimal contractingProjTotalCost;
	private java.math.BigDecimal currentPriceFromPriceLists;
	private java.math.BigDecimal currentValue;
	private java.math.BigDecimal fixedAssetCost;
	private java.math.BigDecimal purchaseValue;
	private java.math.BigDecimal unitPrice;
	/**
	 * These are wrapper Booleans, so each flag has three states: null (never set), TRUE and FALSE.
	 * Unboxing an unset flag, as in if (dto.getRented()), throws NullPointerException. Use
	 * Boolean.TRUE.equals(dto.getRented()) when null should count as false.
	 */
	private Boolean allowSoldUnitForRent;
	private Boolean handedOverState;
	private Boolean notTaxable;
	private Boolean partiallyRented;
	private Boolean partiallySold;
	private Boolean rented;
	private Boolean reserved;
	private Boolean reservedForRent;
	private Boolean unavailableForRent;
	private Boolean unavailableForSale;
	/**
	 * Ten independent attachment slots, attachment plus attachment1 to attachment9, each null when
	 * empty. Nothing here requires the lower-numbered slots to be filled first or keeps the slots
	 * in any order.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment6;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment7;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment8;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment9;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	/**
	 * Nested value objects are held by reference. A caller that keeps the object it passed in, or
	 * one it got back, and then mutates it changes this DTO as well.
	 */
	private com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo unitInfo;
	private com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions site;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * java.util.Date is mutable, and both the getter and the setter share the stored instance.
	 * Calling setTime on a Date after passing it in, or after reading it back, silently changes
	 * this record's value.
	 */
	private java.util.Date handOverDate;
    /**
     * Links to other entities, held as EntityReferenceData. Each one is null until assigned, and
     * no pair of them, such as owner and originalOwner or tax1Credit and tax1Debit, is checked
     * against the other.
     */
    private com.alrito.common.flatobjects.EntityReferenceData buyer;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	private com.alrito.common.flatobjects.EntityReferenceData handOverDoc;
	private com.alrito.common.flatobjects.EntityReferenceData initialSalesContract;
	private com.alrito.common.flatobjects.EntityReferenceData originalOwner;
	private com.alrito.common.flatobjects.EntityReferenceData owner;
	private com.alrito.common.flatobjects.EntityReferenceData reservationDocCancel;
	private com.alrito.common.flatobjects.EntityReferenceData reservationRentDoc;
	private com.alrito.common.flatobjects.EntityReferenceData salesPaymentMethod;
	private com.alrito.common.flatobjects.EntityReferenceData tax1Credit;
	private com.alrito.common.flatobjects.EntityReferenceData tax1Debit;
	private com.alrito.common.flatobjects.EntityReferenceData tax2Credit;
	private com.alrito.common.flatobjects.EntityReferenceData tax2Debit;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;
	/**
	 * The code is stored exactly as given, so null, an empty string and surrounding spaces are all
	 * kept as distinct values.
	 */
	private String taxAuthorityCode;

	
	 /**
	  * Leaves every field declared here null. JAXB needs a no-argument constructor so it can
	  * create the object before calling the setters, and subclass constructors call this one
	  * implicitly.
	  */
	 public  GeneratedDTOAbsREEstate() {
	 }
	
	/**
	 * Like every getter in this class, it returns the stored reference as is, with no copy and no
	 * default, so the result is null if the value was never set.
	 */
	public java.math.BigDecimal getAssignedCost(){
		return assignedCost;
	}
	
	public java.math.BigDecimal getContActualCostPostHandOver(){
		return contActualCostPostHandOver;
	}
	
	public java.math.BigDecimal getContActualCostPreHandOver(){
		return contActualCostPreHandOver;
	}
	
	public java.math.BigDecimal getContEstimatedCostPercentage(){
		return contEstimatedCostPercentage;
	}
	
	public java.math.BigDecimal getContEstimatedProjTotalCost(){
		return contEstimatedProjTotalCost;
	}
	
	public java.math.BigDecimal getContractingActualCost(){
		return contractingActualCost;
	}
	
	public java.math.BigDecimal getContractingCostPercentage(){
		return contractingCostPercentage;
	}
	
	public java.math.BigDecimal getContractingEstimatedCost(){
		return contractingEstimatedCost;
	}
	
	public java.math.BigDecimal getContractingProjTotalCost(){
		return contractingProjTotalCost;
	}
	
	public java.math.BigDecimal getCurrentPriceFromPriceLists(){
		return currentPriceFromPriceLists;
	}
	
	public java.math.BigDecimal getCurrentValue(){
		return currentValue;
	}
	
	public java.math.BigDecimal getFixedAssetCost(){
		return fixedAssetCost;
	}
	
	public java.math.BigDecimal getPurchaseValue(){
		return purchaseValue;
	}
	
	public java.math.BigDecimal getUnitPrice(){
		return unitPrice;
	}
	
	/**
	 * Boolean getters use the get prefix because JavaBeans introspection accepts the is prefix
	 * only for primitive boolean. Renaming them to isX would hide these properties from JAXB's
	 * property binding.
	 */
	public Boolean getAllowSoldUnitForRent(){
		return allowSoldUnitForRent;
	}
	
	public Boolean getHandedOverState(){
		return handedOverState;
	}
	
	public Boolean getNotTaxable(){
		return notTaxable;
	}
	
	public Boolean getPartiallyRented(){
		return partiallyRented;
	}
	
	public Boolean getPartiallySold(){
		return partiallySold;
	}
	
	public Boolean getRented(){
		return rented;
	}
	
	public Boolean getReserved(){
		return reserved;
	}
	
	public Boolean getReservedForRent(){
		return reservedForRent;
	}
	
	public Boolean getUnavailableForRent(){
		return unavailableForRent;
	}
	
	public Boolean getUnavailableForSale(){
		return unavailableForSale;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment(){
		return attachment;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1(){
		return attachment1;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2(){
		return attachment2;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3(){
		return attachment3;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4(){
		return attachment4;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5(){
		return attachment5;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment6(){
		return attachment6;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment7(){
		return attachment7;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment8(){
		return attachment8;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment9(){
		return attachment9;
	}
	
	public com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo getUnitInfo(){
		return unitInfo;
	}
	
	public com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions getSite(){
		return site;
	}
	
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts(){
		return subsidiaryAccounts;
	}
	
	/**
	 * Returns the same Date instance that is held inside this object, not a copy.
	 */
	public java.util.Date getHandOverDate(){
		return handOverDate;
	}
	
	/**
	 * Returns the held reference itself, so changes made to the result through its own mutators
	 * also change this DTO.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData  getBuyer(){
		return buyer;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getFixedAsset(){
		return fixedAsset;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getHandOverDoc(){
		return handOverDoc;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getInitialSalesContract(){
		return initialSalesContract;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getOriginalOwner(){
		return originalOwner;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getOwner(){
		return owner;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getReservationDocCancel(){
		return reservationDocCancel;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getReservationRentDoc(){
		return reservationRentDoc;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getSalesPaymentMethod(){
		return salesPaymentMethod;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getTax1Credit(){
		return tax1Credit;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getTax1Debit(){
		return tax1Debit;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getTax2Credit(){
		return tax2Credit;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getTax2Debit(){
		return tax2Debit;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getTaxPlan(){
		return taxPlan;
	}
	
	public String getTaxAuthorityCode(){
		return taxAuthorityCode;
	}

	
	/**
	 * Setters assign their argument unchanged; passing null clears the value. No setter touches
	 * any other field, so for example setRented(TRUE) leaves partiallyRented, unavailableForRent
	 * and reservedForRent exactly as they were.
	 */
	public void setAllowSoldUnitForRent(Boolean param){
		 this.allowSoldUnitForRent = param;
	}
	
	/**
	 * Stored with the caller's scale and precision; no rounding is applied here, so 100 and 100.00
	 * are kept as two different scales.
	 */
	public void setAssignedCost(java.math.BigDecimal param){
		 this.assignedCost = param;
	}
	
	/**
	 * The unnumbered attachment slot is independent of attachment1 to attachment9, and setting it
	 * neither shifts nor clears the numbered slots.
	 */
	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment = param;
	}
	
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment1 = param;
	}
	
	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment2 = param;
	}
	
	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment3 = param;
	}
	
	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment4 = param;
	}
	
	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment5 = param;
	}
	
	public void setAttachment6(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment6 = param;
	}
	
	public void setAttachment7(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment7 = param;
	}
	
	public void setAttachment8(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment8 = param;
	}
	
	public void setAttachment9(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment9 = param;
	}
	
	public void setBuyer(com.alrito.common.flatobjects.EntityReferenceData param){
		this.buyer = param;
	}
	
	public void setContActualCostPostHandOver(java.math.BigDecimal param){
		 this.contActualCostPostHandOver = param;
	}
	
	public void setContActualCostPreHandOver(java.math.BigDecimal param){
		 this.contActualCostPreHandOver = param;
	}
	
	public void setContEstimatedCostPercentage(java.math.BigDecimal param){
		 this.contEstimatedCostPercentage = param;
	}
	
	public void setContEstimatedProjTotalCost(java.math.BigDecimal param){
		 this.contEstimatedProjTotalCost = param;
	}
	
	public void setContractingActualCost(java.math.BigDecimal param){
		 this.contractingActualCost = param;
	}
	
	public void setContractingCostPercentage(java.math.BigDecimal param){
		 this.contractingCostPercentage = param;
	}
	
	public void setContractingEstimatedCost(java.math.BigDecimal param){
		 this.contractingEstimatedCost = param;
	}
	
	public void setContractingProjTotalCost(java.math.BigDecimal param){
		 this.contractingProjTotalCost = param;
	}
	
	public void setCurrentPriceFromPriceLists(java.math.BigDecimal param){
		 this.currentPriceFromPriceLists = param;
	}
	
	public void setCurrentValue(java.math.BigDecimal param){
		 this.currentValue = param;
	}
	
	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData param){
		this.fixedAsset = param;
	}
	
	public void setFixedAssetCost(java.math.BigDecimal param){
		 this.fixedAssetCost = param;
	}
	
	/**
	 * Keeps the caller's Date object itself, so mutating that object after this call also changes
	 * this record's hand-over date.
	 */
	public void setHandOverDate(java.util.Date param){
		 this.handOverDate = param;
	}
	
	public void setHandOverDoc(com.alrito.common.flatobjects.EntityReferenceData param){
		this.handOverDoc = param;
	}
	
	/**
	 * The flag is set on its own: handOverDate and handOverDoc are not filled in or checked, so
	 * the three values can disagree unless the caller sets all of them.
	 */
	public void setHandedOverState(Boolean param){
		 this.handedOverState = param;
	}
	
	public void setInitialSalesContract(com.alrito.common.flatobjects.EntityReferenceData param){
		this.initialSalesContract = param;
	}
	
	public void setNotTaxable(Boolean param){
		 this.notTaxable = param;
	}
	
	public void setOriginalOwner(com.alrito.common.flatobjects.EntityReferenceData param){
		this.originalOwner = param;
	}
	
	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData param){
		this.owner = param;
	}
	
	public void setPartiallyRented(Boolean param){
		 this.partiallyRented = param;
	}
	
	public void setPartiallySold(Boolean param){
		 this.partiallySold = param;
	}
	
	public void setPurchaseValue(java.math.BigDecimal param){
		 this.purchaseValue = param;
	}
	
	public void setRented(Boolean param){
		 this.rented = param;
	}
	
	public void setReservationDocCancel(com.alrito.common.flatobjects.EntityReferenceData param){
		this.reservationDocCancel = param;
	}
	
	public void setReservationRentDoc(com.alrito.common.flatobjects.EntityReferenceData param){
		this.reservationRentDoc = param;
	}
	
	/**
	 * Independent of reservedForRent, reservationRentDoc and reservationDocCancel; setting one of
	 * these does not update the others.
	 */
	public void setReserved(Boolean param){
		 this.reserved = param;
	}
	
	public void setReservedForRent(Boolean param){
		 this.reservedForRent = param;
	}
	
	public void setSalesPaymentMethod(com.alrito.common.flatobjects.EntityReferenceData param){
		this.salesPaymentMethod = param;
	}
	
	public void setSite(com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions param){
		 this.site = param;
	}
	
	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner param){
		 this.subsidiaryAccounts = param;
	}
	
	public void setTax1Credit(com.alrito.common.flatobjects.EntityReferenceData param){
		this.tax1Credit = param;
	}
	
	public void setTax1Debit(com.alrito.common.flatobjects.EntityReferenceData param){
		this.tax1Debit = param;
	}
	
	public void setTax2Credit(com.alrito.common.flatobjects.EntityReferenceData param){
		this.tax2Credit = param;
	}
	
	public void setTax2Debit(com.alrito.common.flatobjects.EntityReferenceData param){
		this.tax2Debit = param;
	}
	
	/**
	 * No trimming, case folding or format check is applied before the value is stored.
	 */
	public void setTaxAuthorityCode(String param){
		 this.taxAuthorityCode = param;
	}
	
	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData param){
		this.taxPlan = param;
	}
	
	public void setUnavailableForRent(Boolean param){
		 this.unavailableForRent = param;
	}
	
	public void setUnavailableForSale(Boolean param){
		 this.unavailableForSale = param;
	}
	
	public void setUnitInfo(com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo param){
		 this.unitInfo = param;
	}
	
	public void setUnitPrice(java.math.BigDecimal param){
		 this.unitPrice = param;
	}
	
}
