/*
 * Carries sales term settings on top of those inherited from DTOSalesDocTermConfig: two entity
 * references, three nullable flags, a taxes-other-side object, fifteen DTOACCSideConfig slots, a
 * generation configuration and an inventory effect config. Each field is reached only through its
 * own getter and setter, and under property access JAXB reads and writes it through that pair when
 * the object is turned into XML or built from it. No method checks, copies or derives anything, so
 * the fields are the only state and no call order is needed. The class is abstract, so a concrete
 * subclass is what gets instantiated.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With XmlAccessType.PROPERTY, JAXB binds each public getter/setter pair instead of the private
 * fields, so a field added without both accessors would not appear in the XML, and renaming an
 * accessor also changes the element name JAXB derives from it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemSalesTermConfig extends DTOSalesDocTermConfig implements Serializable {

	/**
	 * The debit and credit reservation values are kept as EntityReferenceData and are set
	 * independently, so one may be present while the other is null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData reservationValueDebit;
	private com.alrito.common.flatobjects.EntityReferenceData reservationValueCredit;
	/**
	 * These three flags use Boolean, not boolean, so each has a third state of null, which is also
	 * its value until a setter runs; unboxing a null flag in a condition throws
	 * NullPointerException.
	 */
	private Boolean addPolicyServiceItemLineWithSave;
	private Boolean spreadSubItemLinesIfQtyGreaterThanOne;
	private Boolean createSubItemFromLineInfo;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide taxesOtherSide;
	/**
	 * Seven numbered discount slots run from first to seventh, each its own DTOACCSideConfig with
	 * no shared default, so a caller choosing one by position must map the index to the matching
	 * getter by hand.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig firstDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig secondDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig thirdDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig fourthDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig fifthDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig sixthDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig seventhDiscountAcc;
	/**
	 * Cash, invoice discount, the tax and tax2 sides, the htax and htax2 sides, line discount and
	 * approximation discount each get a separate DTOACCSideConfig, all null until set.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig cash;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig invoiceDiscount;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig tax;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig tax2;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig htax;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig htax2;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig lineDiscount;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig approximationDiscount;
	/**
	 * Two more value objects from commonbasic follow; config holds a DTOInvEffectConfig and is
	 * exposed as the property named config.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations generationConfigurations;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig config;

	/**
	 * The public no-argument constructor lets JAXB and subclasses create instances; it leaves
	 * every field declared in this class null.
	 */
	public GeneratedDTOSubItemSalesTermConfig() {
		super();
	}

	/**
	 * Returns the stored flag as is, which may be null; a check such as Boolean.TRUE.equals on the
	 * result treats null as false without risking an unboxing error.
	 */
	public Boolean getAddPolicyServiceItemLineWithSave() {
		return this.addPolicyServiceItemLineWithSave;
	}

	public Boolean getCreateSubItemFromLineInfo() {
		return this.createSubItemFromLineInfo;
	}

	public Boolean getSpreadSubItemLinesIfQtyGreaterThanOne() {
		return this.spreadSubItemLinesIfQtyGreaterThanOne;
	}

	/**
	 * Like every getter here, this returns the same DTOACCSideConfig instance that was set, so
	 * changes a caller makes to it are seen through this object too.
	 */
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getApproximationDiscount() {
		return this.approximationDiscount;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCash() {
		return this.cash;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getFifthDiscountAcc() {
		return this.fifthDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getFirstDiscountAcc() {
		return this.firstDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getFourthDiscountAcc() {
		return this.fourthDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getHtax() {
		return this.htax;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getHtax2() {
		return this.htax2;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getInvoiceDiscount() {
		return this.invoiceDiscount;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getLineDiscount() {
		return this.lineDiscount;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getSecondDiscountAcc() {
		return this.secondDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getSeventhDiscountAcc() {
		return this.seventhDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getSixthDiscountAcc() {
		return this.sixthDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getTax() {
		return this.tax;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getTax2() {
		return this.tax2;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getThirdDiscountAcc() {
		return this.thirdDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations getGenerationConfigurations() {
		return this.generationConfigurations;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig getConfig() {
		return this.config;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide getTaxesOtherSide() {
		return this.taxesOtherSide;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReservationValueCredit() {
		return this.reservationValueCredit;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReservationValueDebit() {
		return this.reservationValueDebit;
	}

	/**
	 * Setters store the given reference directly with no null check or copy, so passing null
	 * clears the setting and a later change to the passed object shows up here.
	 */
	public void setAddPolicyServiceItemLineWithSave(Boolean newValue) {
		this.addPolicyServiceItemLineWithSave = newValue;
	}

	public void setApproximationDiscount(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.approximationDiscount = newValue;
	}

	public void setCash(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.cash = newValue;
	}

	/**
	 * The property name config is what JAXB uses as the XML element name for the
	 * DTOInvEffectConfig.
	 */
	public void setConfig(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig newValue) {
		this.config = newValue;
	}

	public void setCreateSubItemFromLineInfo(Boolean newValue) {
		this.createSubItemFromLineInfo = newValue;
	}

	public void setFifthDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.fifthDiscountAcc = newValue;
	}

	public void setFirstDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.firstDiscountAcc = newValue;
	}

	public void setFourthDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.fourthDiscountAcc = newValue;
	}

	public void setGenerationConfigurations(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations newValue) {
		this.generationConfigurations = newValue;
	}

	public void setHtax(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.htax = newValue;
	}

	public void setHtax2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.htax2 = newValue;
	}

	public void setInvoiceDiscount(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.invoiceDiscount = newValue;
	}

	public void setLineDiscount(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.lineDiscount = newValue;
	}

	/**
	 * Setting one of the two reservation values leaves the other unchanged.
	 */
	public void setReservationValueCredit(com.alrito.common.flatobjects.EntityReferenceData newValue) {
		this.reservationValueCredit = newValue;
	}

	public void setReservationValueDebit(com.alrito.common.flatobjects.EntityReferenceData newValue) {
		this.reservationValueDebit = newValue;
	}

	public void setSecondDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.secondDiscountAcc = newValue;
	}

	public void setSeventhDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.seventhDiscountAcc = newValue;
	}

	public void setSixthDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.sixthDiscountAcc = newValue;
	}

	public void setSpreadSubItemLinesIfQtyGreaterThanOne(Boolean newValue) {
		this.spreadSubItemLinesIfQtyGreaterThanOne = newValue;
	}

	public void setTax(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.tax = newValue;
	}

	public void setTax2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.tax2 = newValue;
	}

	public void setTaxesOtherSide(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide newValue) {
		this.taxesOtherSide = newValue;
	}

	public void setThirdDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig newValue) {
		this.thirdDiscountAcc = newValue;
	}

}
