/*
 * Holds the settings of one term configuration on top of what DTOTermConfig already carries. These
 * are seven Boolean switches, fifteen DTOACCSideConfig entries, an inventory-effect config, a
 * taxes-other-side object, a list of external effect lines, a contract type string and a tax plan
 * reference. Every member is a plain getter or setter with no checks, defaults or derived values,
 * so a later reader gets back exactly what a caller stored, null included. Any consistency between
 * related settings is left to the code that fills and reads this object. The class is abstract, so
 * only a concrete subclass is ever created.
 */
package com.alrito.modules.crm.contracts.valueobjects;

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
 * XmlRootElement lets an instance be marshalled as a top-level XML element, and PROPERTY access
 * makes JAXB read and write each value through its public getter and setter rather than the field,
 * so renaming either half of a pair changes or breaks the bound property.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMServiceContractTermConfig extends DTOTermConfig implements Serializable {

	
    	
	/**
	 * The switches are Boolean wrappers, so each has three states: null (the field default until a
	 * setter runs), true and false. Unboxing one into a boolean while it is still null throws
	 * NullPointerException, so readers should test for null or compare with Boolean.TRUE.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	
    	
	private Boolean allowPaymentMoreThanInvoiceAmount;
	
    	
	private Boolean linkWithInvoiceLinesInAccountingDocument;
	
    	
	private Boolean modifiableTax;
	
    	
	private Boolean payInstallmentsInOrder;
	
    	
	private Boolean taxable;
	
    	
	private Boolean usePaymentDocsAsDebtAges;
	
    /**
     * Each side config is held by reference and starts as null; nothing here fills in a missing
     * one or falls back to a related entry, so getTax2() returns null until setTax2 is called even
     * when tax is set.
     */
    private DTOACCSideConfig approximationDiscount;
    private DTOACCSideConfig cash;
    private DTOACCSideConfig fifthDiscountAcc;
    private DTOACCSideConfig firstDiscountAcc;
    private DTOACCSideConfig fourthDiscountAcc;
    private DTOACCSideConfig htax;
    private DTOACCSideConfig htax2;
    private DTOACCSideConfig invoiceDiscount;
    private DTOACCSideConfig lineDiscount;
    private DTOACCSideConfig secondDiscountAcc;
    private DTOACCSideConfig seventhDiscountAcc;
    private DTOACCSideConfig sixthDiscountAcc;
    private DTOACCSideConfig tax;
    private DTOACCSideConfig tax2;
    private DTOACCSideConfig thirdDiscountAcc;
    /**
     * Like the side configs, config and taxesOtherSide stay null until their setters run.
     */
    private DTOInvEffectConfig config;
    private DTOTaxesOtherSide taxesOtherSide;

    /**
     * Starts as an empty ArrayList, so an instance whose setter was never called returns an empty
     * list rather than null.
     */
    private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();
    /**
     * Free-text value; no allowed set of values is checked or normalised here.
     */
    private String contractType;
    /**
     * Reference to a tax plan record as EntityReferenceData, null until setTaxPlan is called.
     */
    private EntityReferenceData taxPlan;
	
	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}
	
	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return allowPaymentMoreThanInvoiceAmount;
	}
	
	public Boolean getLinkWithInvoiceLinesInAccountingDocument() {
		return linkWithInvoiceLinesInAccountingDocument;
	}
	
	public Boolean getModifiableTax() {
		return modifiableTax;
	}
	
	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder;
	}
	
	public Boolean getTaxable() {
		return taxable;
	}
	
	public Boolean getUsePaymentDocsAsDebtAges() {
		return usePaymentDocsAsDebtAges;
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
    
    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's contents.
     */
    public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
        return externalEffectLines;
    }
    
    public String getContractType() {
        return contractType;
    }
    
    public EntityReferenceData getTaxPlan() {
    	return taxPlan;
    }
    
	/**
	 * Each Boolean setter accepts null as well as true or false, and passing null puts the switch
	 * back into its unset state.
	 */
	public void setAllowEditingHdrTaxInDetails(final Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}
	
	public void setAllowPaymentMoreThanInvoiceAmount(final Boolean allowPaymentMoreThanInvoiceAmount) {
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
	}
    public void setApproximationDiscount(final DTOACCSideConfig approximationDiscount) {
        this.approximationDiscount = approximationDiscount;
    }
    public void setCash(final DTOACCSideConfig cash) {
        this.cash = cash;
    }
    public void setConfig(final DTOInvEffectConfig config) {
        this.config = config;
    }
    
    public void setContractType(String contractType) {
        this.contractType = contractType;
    }
    /**
     * Replaces the list reference outright. The caller's list is shared, so its later changes show
     * up here, and passing null makes getExternalEffectLines return null from then on.
     */
    public void setExternalEffectLines(final List<DTOInvoiceExternalEffectLine> externalEffectLines) {
        this.externalEffectLines = externalEffectLines;
    }
    public void setFifthDiscountAcc(final DTOACCSideConfig fifthDiscountAcc) {
        this.fifthDiscountAcc = fifthDiscountAcc;
    }
    public void setFirstDiscountAcc(final DTOACCSideConfig firstDiscountAcc) {
        this.firstDiscountAcc = firstDiscountAcc;
    }
    public void setFourthDiscountAcc(final DTOACCSideConfig fourthDiscountAcc) {
        this.fourthDiscountAcc = fourthDiscountAcc;
    }
    public void setHtax(final DTOACCSideConfig htax) {
        this.htax = htax;
    }
    public void setHtax2(final DTOACCSideConfig htax2) {
        this.htax2 = htax2;
    }
    public void setInvoiceDiscount(final DTOACCSideConfig invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }
    public void setLineDiscount(final DTOACCSideConfig lineDiscount) {
        this.lineDiscount = lineDiscount;
    }
	
	public void setLinkWithInvoiceLinesInAccountingDocument(final Boolean linkWithInvoiceLinesInAccountingDocument) {
		this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
	}
	
	public void setModifiableTax(final Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}
	
	public void setPayInstallmentsInOrder(final Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}
    public void setSecondDiscountAcc(final DTOACCSideConfig secondDiscountAcc) {
        this.secondDiscountAcc = secondDiscountAcc;
    }
    public void setSeventhDiscountAcc(final DTOACCSideConfig seventhDiscountAcc) {
        this.seventhDiscountAcc = seventhDiscountAcc;
    }
    public void setSixthDiscountAcc(final DTOACCSideConfig sixthDiscountAcc) {
        this.sixthDiscountAcc = sixthDiscountAcc;
    }
    public void setTax(final DTOACCSideConfig tax) {
        this.tax = tax;
    }
    public void setTax2(final DTOACCSideConfig tax2) {
        this.tax2 = tax2;
    }
    public void setTaxPlan(final EntityReferenceData taxPlan) {
    	this.taxPlan = taxPlan;
    }
    public void setTaxesOtherSide(final DTOTaxesOtherSide taxesOtherSide) {
        this.taxesOtherSide = taxesOtherSide;
    }
    public void setThirdDiscountAcc(final DTOACCSideConfig thirdDiscountAcc) {
        this.thirdDiscountAcc = thirdDiscountAcc;
    }
	
	public void setTaxable(final Boolean taxable) {
		this.taxable = taxable;
	}
	public void setUsePaymentDocsAsDebtAges(final Boolean usePaymentDocsAsDebtAges) {
		this.usePaymentDocsAsDebtAges = usePaymentDocsAsDebtAges;
	}
}
