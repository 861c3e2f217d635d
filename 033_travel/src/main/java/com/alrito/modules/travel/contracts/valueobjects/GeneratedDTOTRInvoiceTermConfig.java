/*
 * Holds invoice term settings as a plain bean that JAXB binds through its public getter and setter
 * pairs and that Java serialization can write whole. It extends the shared term config base with
 * several groups of settings: account sides for tax, cash and seven numbered discount slots, plus
 * line, invoice and approximation discounts; four numbered service fee groups; a tax plan
 * reference; boolean switches; and a list of external effect lines. Each accessor only reads or
 * replaces one field. There is no validation, defaulting or cross-field check, so callers must
 * enforce any rule that ties fields together. Being abstract, it is used through its concrete
 * subclass.
 */
package com.alrito.modules.travel.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access makes JAXB read and write through the public getters and setters, so renaming an
 * accessor pair changes the XML element name, while renaming a field alone does not.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRInvoiceTermConfig extends DTOTermConfig implements Serializable {
	/**
	 * Boolean fields are wrapper objects that start as null, a third state apart from true and
	 * false; unboxing a null one, as in if (getTaxable()), throws NullPointerException, so test
	 * with Boolean.TRUE.equals(...).
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean allowPaymentMoreThanInvoiceAmount;
	/**
	 * Account side fields, like every object field here except the list, stay null until a setter
	 * or the unmarshaller fills them.
	 */
	private DTOACCSideConfig approximationDiscount;
	private DTOACCSideConfig cash;
	/**
	 * Java serialization writes every non-null field here, so each referenced object, such as this
	 * DTOInvEffectConfig, must be serializable at runtime or writeObject fails with
	 * NotSerializableException.
	 */
	private DTOInvEffectConfig config;
	private Boolean doNotAddServiceFeesEffectWithoutAccSide;
	private Boolean expandPaymentMethodEffect;

	/**
	 * This is the only field with an initial value: a new instance returns an empty list rather
	 * than null, so callers can add lines at once, though setExternalEffectLines can still replace
	 * it with null.
	 */
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<DTOInvoiceExternalEffectLine>();

	private DTOACCSideConfig fifthDiscountAcc;

	/**
	 * Discount account slots run first through seventh but are declared in alphabetical rather
	 * than numeric order, so look them up by name.
	 */
	private DTOACCSideConfig firstDiscountAcc;

	private DTOACCSideConfig fourthDiscountAcc;

	/**
	 * htax, htax2, tax and tax2 are four independent account sides; nothing here links them or
	 * derives one from another.
	 */
	private DTOACCSideConfig htax;

	private DTOACCSideConfig htax2;

	private DTOACCSideConfig invoiceDiscount;

	private DTOACCSideConfig lineDiscount;

	private Boolean modifiableTax;

	private Boolean payInstallmentsInOrder;

	private DTOACCSideConfig secondDiscountAcc;

	/**
	 * Service fee groups 1 to 4 share one shape: a credit reference, a debit reference and a
	 * deduction flag. Adding a fifth group means a new trio of fields plus six accessors.
	 */
	private EntityReferenceData serviceFees1Credit;

	private EntityReferenceData serviceFees1Debit;

	private Boolean serviceFees1Deduction;

	private EntityReferenceData serviceFees2Credit;

	private EntityReferenceData serviceFees2Debit;

	private Boolean serviceFees2Deduction;

	private EntityReferenceData serviceFees3Credit;

	private EntityReferenceData serviceFees3Debit;

	private Boolean serviceFees3Deduction;

	private EntityReferenceData serviceFees4Credit;

	private EntityReferenceData serviceFees4Debit;

	private Boolean serviceFees4Deduction;

	private DTOACCSideConfig seventhDiscountAcc;

	private DTOACCSideConfig sixthDiscountAcc;

	private DTOACCSideConfig tax;

	private DTOACCSideConfig tax2;

	private EntityReferenceData taxPlan;

	private Boolean taxable;

	private DTOTaxesOtherSide taxesOtherSide;

	private DTOACCSideConfig thirdDiscountAcc;

	/**
	 * Getters hand back the stored reference itself, with nothing copied, so changing a returned
	 * object changes this configuration.
	 */
	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return allowPaymentMoreThanInvoiceAmount;
	}

	public Boolean getDoNotAddServiceFeesEffectWithoutAccSide() {
		return doNotAddServiceFeesEffectWithoutAccSide;
	}

	public Boolean getExpandPaymentMethodEffect() {
		return expandPaymentMethodEffect;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder;
	}

	public Boolean getServiceFees1Deduction() {
		return serviceFees1Deduction;
	}

	public Boolean getServiceFees2Deduction() {
		return serviceFees2Deduction;
	}

	public Boolean getServiceFees3Deduction() {
		return serviceFees3Deduction;
	}

	public Boolean getServiceFees4Deduction() {
		return serviceFees4Deduction;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOACCSideConfig getApproximationDiscount() {
		return approximationDiscount;
	}

	public DTOACCSideConfig getCash() {
		return cash;
	}

	public DTOACCSideConfig getFifthDiscountAcc() {
		return fifthDiscountAcc;
	}

	public DTOACCSideConfig getFirstDiscountAcc() {
		return firstDiscountAcc;
	}

	public DTOACCSideConfig getFourthDiscountAcc() {
		return fourthDiscountAcc;
	}

	public DTOACCSideConfig getHtax() {
		return htax;
	}

	public DTOACCSideConfig getHtax2() {
		return htax2;
	}

	public DTOACCSideConfig getInvoiceDiscount() {
		return invoiceDiscount;
	}

	public DTOACCSideConfig getLineDiscount() {
		return lineDiscount;
	}

	public DTOACCSideConfig getSecondDiscountAcc() {
		return secondDiscountAcc;
	}

	public DTOACCSideConfig getSeventhDiscountAcc() {
		return seventhDiscountAcc;
	}

	public DTOACCSideConfig getSixthDiscountAcc() {
		return sixthDiscountAcc;
	}

	public DTOACCSideConfig getTax() {
		return tax;
	}

	public DTOACCSideConfig getTax2() {
		return tax2;
	}

	public DTOACCSideConfig getThirdDiscountAcc() {
		return thirdDiscountAcc;
	}

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public DTOTaxesOtherSide getTaxesOtherSide() {
		return taxesOtherSide;
	}

	public EntityReferenceData getServiceFees1Credit() {
		return serviceFees1Credit;
	}

	public EntityReferenceData getServiceFees1Debit() {
		return serviceFees1Debit;
	}

	public EntityReferenceData getServiceFees2Credit() {
		return serviceFees2Credit;
	}

	public EntityReferenceData getServiceFees2Debit() {
		return serviceFees2Debit;
	}

	public EntityReferenceData getServiceFees3Credit() {
		return serviceFees3Credit;
	}

	public EntityReferenceData getServiceFees3Debit() {
		return serviceFees3Debit;
	}

	public EntityReferenceData getServiceFees4Credit() {
		return serviceFees4Credit;
	}

	public EntityReferenceData getServiceFees4Debit() {
		return serviceFees4Debit;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * Returns the live list, so add or remove calls made through it change this object's lines
	 * directly.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines;
	}

	/**
	 * Setters assign without checks or copies; null is accepted and simply clears the setting.
	 */
	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setAllowPaymentMoreThanInvoiceAmount(Boolean allowPaymentMoreThanInvoiceAmount) {
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
	}

	public void setApproximationDiscount(DTOACCSideConfig approximationDiscount) {
		this.approximationDiscount = approximationDiscount;
	}

	public void setCash(DTOACCSideConfig cash) {
		this.cash = cash;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}

	public void setDoNotAddServiceFeesEffectWithoutAccSide(Boolean doNotAddServiceFeesEffectWithoutAccSide) {
		this.doNotAddServiceFeesEffectWithoutAccSide = doNotAddServiceFeesEffectWithoutAccSide;
	}

	public void setExpandPaymentMethodEffect(Boolean expandPaymentMethodEffect) {
		this.expandPaymentMethodEffect = expandPaymentMethodEffect;
	}

	/**
	 * Replaces the whole list reference, so the caller's list becomes shared with this object;
	 * passing null makes getExternalEffectLines return null afterwards, unlike on a fresh
	 * instance.
	 */
	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> externalEffectLines) {
		this.externalEffectLines = externalEffectLines;
	}

	public void setFifthDiscountAcc(DTOACCSideConfig fifthDiscountAcc) {
		this.fifthDiscountAcc = fifthDiscountAcc;
	}

	public void setFirstDiscountAcc(DTOACCSideConfig firstDiscountAcc) {
		this.firstDiscountAcc = firstDiscountAcc;
	}

	public void setFourthDiscountAcc(DTOACCSideConfig fourthDiscountAcc) {
		this.fourthDiscountAcc = fourthDiscountAcc;
	}

	public void setHtax(DTOACCSideConfig htax) {
		this.htax = htax;
	}

	public void setHtax2(DTOACCSideConfig htax2) {
		this.htax2 = htax2;
	}

	public void setInvoiceDiscount(DTOACCSideConfig invoiceDiscount) {
		this.invoiceDiscount = invoiceDiscount;
	}

	public void setLineDiscount(DTOACCSideConfig lineDiscount) {
		this.lineDiscount = lineDiscount;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}

	public void setSecondDiscountAcc(DTOACCSideConfig secondDiscountAcc) {
		this.secondDiscountAcc = secondDiscountAcc;
	}

	public void setServiceFees1Credit(EntityReferenceData serviceFees1Credit) {
		this.serviceFees1Credit = serviceFees1Credit;
	}

	public void setServiceFees1Debit(EntityReferenceData serviceFees1Debit) {
		this.serviceFees1Debit = serviceFees1Debit;
	}

	public void setServiceFees1Deduction(Boolean serviceFees1Deduction) {
		this.serviceFees1Deduction = serviceFees1Deduction;
	}

	public void setServiceFees2Credit(EntityReferenceData serviceFees2Credit) {
		this.serviceFees2Credit = serviceFees2Credit;
	}

	public void setServiceFees2Debit(EntityReferenceData serviceFees2Debit) {
		this.serviceFees2Debit = serviceFees2Debit;
	}

	public void setServiceFees2Deduction(Boolean serviceFees2Deduction) {
		this.serviceFees2Deduction = serviceFees2Deduction;
	}

	public void setServiceFees3Credit(EntityReferenceData serviceFees3Credit) {
		this.serviceFees3Credit = serviceFees3Credit;
	}

	public void setServiceFees3Debit(EntityReferenceData serviceFees3Debit) {
		this.serviceFees3Debit = serviceFees3Debit;
	}

	public void setServiceFees3Deduction(Boolean serviceFees3Deduction) {
		this.serviceFees3Deduction = serviceFees3Deduction;
	}

	public void setServiceFees4Credit(EntityReferenceData serviceFees4Credit) {
		this.serviceFees4Credit = serviceFees4Credit;
	}

	public void setServiceFees4Debit(EntityReferenceData serviceFees4Debit) {
		this.serviceFees4Debit = serviceFees4Debit;
	}

	public void setServiceFees4Deduction(Boolean serviceFees4Deduction) {
		this.serviceFees4Deduction = serviceFees4Deduction;
	}

	public void setSeventhDiscountAcc(DTOACCSideConfig seventhDiscountAcc) {
		this.seventhDiscountAcc = seventhDiscountAcc;
	}

	public void setSixthDiscountAcc(DTOACCSideConfig sixthDiscountAcc) {
		this.sixthDiscountAcc = sixthDiscountAcc;
	}

	public void setTax(DTOACCSideConfig tax) {
		this.tax = tax;
	}

	public void setTax2(DTOACCSideConfig tax2) {
		this.tax2 = tax2;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide) {
		this.taxesOtherSide = taxesOtherSide;
	}

	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}
	
}
