/*
 * Holds real-estate module settings as one serializable bean: a BigDecimal tolerance, six Boolean
 * switches, a cut-off Date and three detail lists, each with a getter and setter that only read or
 * assign the field. With PROPERTY access, JAXB reads and writes these values through the accessors
 * rather than the fields. The class is abstract, so instances come from a subclass such as
 * DTORealEstateConfiguration.
 */
package com.alrito.modules.realestate.contracts.common;

import com.alrito.modules.realestate.contracts.details.DTODocToGenerateFPFrom;
import com.alrito.modules.realestate.contracts.details.DTOExcludedInstallmentsTypes;
import com.alrito.modules.realestate.contracts.details.DTORealEstateTaxPlan;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the warning is silenced and Java derives the identifier from
 * the class shape; adding, removing or retyping members changes it, and data serialised under the
 * old shape then fails to deserialise.
 */
@SuppressWarnings({ "serial" })

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORealEstateConfiguration implements Serializable {

	// Starts null with no default and accepts any value, negative included; nothing here enforces
	// a range, so a reader must handle null itself.
	private BigDecimal permittedDifferenceBetweenNetAndInstallmentsTotalInContr;
	// Each Boolean switch is a wrapper that starts null, so null, TRUE and FALSE are three
	// separate states; unboxing a null one into a primitive boolean throws NullPointerException.
	private Boolean calcMaintenanceDepositPercentageFromValueWithSave;
	private Boolean considerTaxesInCalcInstallmentNetUponPayment;
	private Boolean copyFinancialPaperFromReceiptVoucherToContract;
	private Boolean copyPaidInstallmentsFromInitialContrToSalesDoc;
	private Boolean copyPaidInstallmentsFromRentOfferToRentContract;
	private Boolean doNotCalcUnitPriceFromUnitAndGardenArea;
	// Date is mutable and is kept and returned by reference, so altering the object passed in or
	// handed back alters this configuration too.
	private Date doNotValidateEstateBefore;
	// Each list starts as an empty ArrayList, so a fresh instance never returns null from its list
	// getters; that changes only if a setter is given null.
	private List<DTODocToGenerateFPFrom> docs = new ArrayList<DTODocToGenerateFPFrom>();
	private List<DTOExcludedInstallmentsTypes> excludedInstallmentsTypes = new ArrayList<DTOExcludedInstallmentsTypes>();
	private List<DTORealEstateTaxPlan> legalEntityTaxes = new ArrayList<DTORealEstateTaxPlan>();

	public BigDecimal getPermittedDifferenceBetweenNetAndInstallmentsTotalInContr() {
		return permittedDifferenceBetweenNetAndInstallmentsTotalInContr;
	}

	public Boolean getCalcMaintenanceDepositPercentageFromValueWithSave() {
		return calcMaintenanceDepositPercentageFromValueWithSave;
	}

	public Boolean getConsiderTaxesInCalcInstallmentNetUponPayment() {
		return considerTaxesInCalcInstallmentNetUponPayment;
	}

	public Boolean getCopyFinancialPaperFromReceiptVoucherToContract() {
		return copyFinancialPaperFromReceiptVoucherToContract;
	}

	public Boolean getCopyPaidInstallmentsFromInitialContrToSalesDoc() {
		return copyPaidInstallmentsFromInitialContrToSalesDoc;
	}

	public Boolean getCopyPaidInstallmentsFromRentOfferToRentContract() {
		return copyPaidInstallmentsFromRentOfferToRentContract;
	}

	public Boolean getDoNotCalcUnitPriceFromUnitAndGardenArea() {
		return doNotCalcUnitPriceFromUnitAndGardenArea;
	}

	public Date getDoNotValidateEstateBefore() {
		return doNotValidateEstateBefore;
	}

	// Returns the live list, not a copy, so elements a caller adds or removes change this DTO
	// directly.
	public List<DTODocToGenerateFPFrom> getDocs() {
		return docs;
	}

	public List<DTOExcludedInstallmentsTypes> getExcludedInstallmentsTypes() {
		return excludedInstallmentsTypes;
	}

	public List<DTORealEstateTaxPlan> getLegalEntityTaxes() {
		return legalEntityTaxes;
	}

	public void setCalcMaintenanceDepositPercentageFromValueWithSave(final Boolean calcMaintenanceDepositPercentageFromValueWithSave) {
		this.calcMaintenanceDepositPercentageFromValueWithSave = calcMaintenanceDepositPercentageFromValueWithSave;
	}

	public void setConsiderTaxesInCalcInstallmentNetUponPayment(final Boolean considerTaxesInCalcInstallmentNetUponPayment) {
		this.considerTaxesInCalcInstallmentNetUponPayment = considerTaxesInCalcInstallmentNetUponPayment;
	}

	public void setCopyFinancialPaperFromReceiptVoucherToContract(final Boolean copyFinancialPaperFromReceiptVoucherToContract) {
		this.copyFinancialPaperFromReceiptVoucherToContract = copyFinancialPaperFromReceiptVoucherToContract;
	}

	public void setCopyPaidInstallmentsFromInitialContrToSalesDoc(final Boolean copyPaidInstallmentsFromInitialContrToSalesDoc) {
		this.copyPaidInstallmentsFromInitialContrToSalesDoc = copyPaidInstallmentsFromInitialContrToSalesDoc;
	}

	public void setCopyPaidInstallmentsFromRentOfferToRentContract(final Boolean copyPaidInstallmentsFromRentOfferToRentContract) {
		this.copyPaidInstallmentsFromRentOfferToRentContract = copyPaidInstallmentsFromRentOfferToRentContract;
	}

	public void setDoNotCalcUnitPriceFromUnitAndGardenArea(final Boolean doNotCalcUnitPriceFromUnitAndGardenArea) {
		this.doNotCalcUnitPriceFromUnitAndGardenArea = doNotCalcUnitPriceFromUnitAndGardenArea;
	}

	public void setDoNotValidateEstateBefore(final Date doNotValidateEstateBefore) {
		this.doNotValidateEstateBefore = doNotValidateEstateBefore;
	}

	// Keeps the given reference without copying, so caller and DTO share one list afterwards;
	// passing null replaces the empty default with null.
	public void setDocs(final List<DTODocToGenerateFPFrom> docs) {
		this.docs = docs;
	}

	public void setExcludedInstallmentsTypes(final List<DTOExcludedInstallmentsTypes> excludedInstallmentsTypes) {
		this.excludedInstallmentsTypes = excludedInstallmentsTypes;
	}

	public void setLegalEntityTaxes(final List<DTORealEstateTaxPlan> legalEntityTaxes) {
		this.legalEntityTaxes = legalEntityTaxes;
	}

	public void setPermittedDifferenceBetweenNetAndInstallmentsTotalInContr(final BigDecimal permittedDifferenceBetweenNetAndInstallmentsTotalInContr) {
		this.permittedDifferenceBetweenNetAndInstallmentsTotalInContr = permittedDifferenceBetweenNetAndInstallmentsTotalInContr;
	}

}
