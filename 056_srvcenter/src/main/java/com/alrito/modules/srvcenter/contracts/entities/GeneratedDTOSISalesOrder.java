/*
 * Holds the flat data of a sales order as a mutable bean that JAXB and Java serialization can
 * carry, on top of whatever it inherits from DTOSIAbsSalesDoc. Its state is only private fields,
 * each reached through a plain getter and setter with no checks, conversion or derived values.
 * Nothing is computed here, so setters may be called in any order. Five child-line lists start
 * empty and are handed out by reference, so callers fill them by adding to the returned list or
 * replace them whole through a setter. The other fields are object types and stay null until set.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOStandardTermsLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrdExtPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrdScheduledPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderPaymentLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIInstallmentInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared and the warning about that is suppressed, so Java derives the
 * stream version from the class shape. Adding, removing or retyping a member changes that version,
 * and older serialized copies then fail to read. Property access means JAXB binds each getter and
 * setter pair rather than the fields, so renaming either half of a pair changes or drops the
 * mapped element.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesOrder extends DTOSIAbsSalesDoc implements Serializable {


	/**
	 * Each list field starts as an empty ArrayList, so a fresh instance returns an empty list, not
	 * null, from its getter; that holds only until a setter stores null.
	 */
	private List<DTOSISalesOStandardTermsLine> termsLines = new ArrayList<DTOSISalesOStandardTermsLine>();
	private List<DTOSISalesOrdExtPaymentLine> externalPaymentLines = new ArrayList<DTOSISalesOrdExtPaymentLine>();
	private List<DTOSISalesOrdScheduledPayLine> scheduleLines = new ArrayList<DTOSISalesOrdScheduledPayLine>();
	private List<DTOSISalesOrderLine> details = new ArrayList<DTOSISalesOrderLine>();
	private List<DTOSISalesOrderPaymentLine> paymentLines = new ArrayList<DTOSISalesOrderPaymentLine>();
	/**
	 * Plain text values with no allowed set or format enforced here; null means never set.
	 */
	private String adminFeesType;
	private String carDeliveryMethod;
	private String chequesStatus;
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	private String insuranceStatus;
	private String saleType;
	/**
	 * Amounts are BigDecimal so they keep an exact decimal scale; BigDecimal.equals treats 1.0 and
	 * 1.00 as different, so compare them with compareTo.
	 */
	private BigDecimal adminFeesAmount;
	private BigDecimal adminFeesValue;
	private BigDecimal bankPrice;
	private BigDecimal carInsurancePrice;
	private BigDecimal depositCertificateValue;
	private BigDecimal depositFinancingValue;
	/**
	 * These numbered fields, like description6 to description10 and dateTime1 to dateTime5, are
	 * only stored and returned; no logic in this class gives them meaning.
	 */
	private BigDecimal n10;
	private BigDecimal n11;
	private BigDecimal n12;
	private BigDecimal n13;
	private BigDecimal n14;
	private BigDecimal n15;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	private BigDecimal otherAdminFees;
	/**
	 * Boolean rather than boolean, so it has three states: true, false, and null when never set.
	 */
	private Boolean certificateLinked;
	/**
	 * Nested value object held by reference; the getter returns the same instance, so changes made
	 * through it show up in this order.
	 */
	private DTOSIInstallmentInfo installmentInfo;
	/**
	 * java.util.Date is mutable and the setters store the caller's instance without copying, so
	 * later changes to that Date object also change this order's value.
	 */
	private Date dateTime1;
	private Date dateTime2;
	private Date dateTime3;
	private Date dateTime4;
	private Date dateTime5;
	private EntityReferenceData bankQuotation;
	private EntityReferenceData insurancePolicy;
	private EntityReferenceData licensee;
	private EntityReferenceData paymentTemplate;

	public BigDecimal getAdminFeesAmount() {
		return adminFeesAmount;
	}

	public BigDecimal getAdminFeesValue() {
		return adminFeesValue;
	}

	public BigDecimal getBankPrice() {
		return bankPrice;
	}

	public BigDecimal getCarInsurancePrice() {
		return carInsurancePrice;
	}

	public BigDecimal getDepositCertificateValue() {
		return depositCertificateValue;
	}

	public BigDecimal getDepositFinancingValue() {
		return depositFinancingValue;
	}

	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN11() {
		return n11;
	}

	public BigDecimal getN12() {
		return n12;
	}

	public BigDecimal getN13() {
		return n13;
	}

	public BigDecimal getN14() {
		return n14;
	}

	public BigDecimal getN15() {
		return n15;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	public BigDecimal getOtherAdminFees() {
		return otherAdminFees;
	}

	/**
	 * Returns the boxed value; unboxing it directly, as in an if test, throws NullPointerException
	 * when the field was never set.
	 */
	public Boolean getCertificateLinked() {
		return certificateLinked;
	}

	public DTOSIInstallmentInfo getInstallmentInfo() {
		return installmentInfo;
	}

	public Date getDateTime1() {
		return dateTime1;
	}

	public Date getDateTime2() {
		return dateTime2;
	}

	public Date getDateTime3() {
		return dateTime3;
	}

	public Date getDateTime4() {
		return dateTime4;
	}

	public Date getDateTime5() {
		return dateTime5;
	}

	public EntityReferenceData getBankQuotation() {
		return bankQuotation;
	}

	public EntityReferenceData getInsurancePolicy() {
		return insurancePolicy;
	}

	public EntityReferenceData getLicensee() {
		return licensee;
	}

	public EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing lines through it edits
	 * this order directly.
	 */
	public List<DTOSISalesOStandardTermsLine> getTermsLines() {
		return termsLines;
	}

	public List<DTOSISalesOrdExtPaymentLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public List<DTOSISalesOrdScheduledPayLine> getScheduleLines() {
		return scheduleLines;
	}

	public List<DTOSISalesOrderLine> getDetails() {
		return details;
	}

	public List<DTOSISalesOrderPaymentLine> getPaymentLines() {
		return paymentLines;
	}

	public String getAdminFeesType() {
		return adminFeesType;
	}

	public String getCarDeliveryMethod() {
		return carDeliveryMethod;
	}

	public String getChequesStatus() {
		return chequesStatus;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public String getInsuranceStatus() {
		return insuranceStatus;
	}

	public String getSaleType() {
		return saleType;
	}

	public void setAdminFeesAmount(BigDecimal adminFeesAmount) {
		this.adminFeesAmount = adminFeesAmount;
	}

	public void setAdminFeesType(String adminFeesType) {
		this.adminFeesType = adminFeesType;
	}

	public void setAdminFeesValue(BigDecimal adminFeesValue) {
		this.adminFeesValue = adminFeesValue;
	}

	public void setBankPrice(BigDecimal bankPrice) {
		this.bankPrice = bankPrice;
	}

	public void setBankQuotation(EntityReferenceData bankQuotation) {
		this.bankQuotation = bankQuotation;
	}

	public void setCarDeliveryMethod(String carDeliveryMethod) {
		this.carDeliveryMethod = carDeliveryMethod;
	}

	public void setCarInsurancePrice(BigDecimal carInsurancePrice) {
		this.carInsurancePrice = carInsurancePrice;
	}

	public void setCertificateLinked(Boolean certificateLinked) {
		this.certificateLinked = certificateLinked;
	}

	public void setChequesStatus(String chequesStatus) {
		this.chequesStatus = chequesStatus;
	}

	public void setDateTime1(Date dateTime1) {
		this.dateTime1 = dateTime1;
	}

	public void setDateTime2(Date dateTime2) {
		this.dateTime2 = dateTime2;
	}

	public void setDateTime3(Date dateTime3) {
		this.dateTime3 = dateTime3;
	}

	public void setDateTime4(Date dateTime4) {
		this.dateTime4 = dateTime4;
	}

	public void setDateTime5(Date dateTime5) {
		this.dateTime5 = dateTime5;
	}

	public void setDepositCertificateValue(BigDecimal depositCertificateValue) {
		this.depositCertificateValue = depositCertificateValue;
	}

	public void setDepositFinancingValue(BigDecimal depositFinancingValue) {
		this.depositFinancingValue = depositFinancingValue;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	/**
	 * Replaces the list reference with the caller's list, sharing it rather than copying it;
	 * passing null makes getDetails return null afterwards.
	 */
	public void setDetails(List<DTOSISalesOrderLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(List<DTOSISalesOrdExtPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setInstallmentInfo(DTOSIInstallmentInfo installmentInfo) {
		this.installmentInfo = installmentInfo;
	}

	public void setInsurancePolicy(EntityReferenceData insurancePolicy) {
		this.insurancePolicy = insurancePolicy;
	}

	public void setInsuranceStatus(String insuranceStatus) {
		this.insuranceStatus = insuranceStatus;
	}

	public void setLicensee(EntityReferenceData licensee) {
		this.licensee = licensee;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN11(BigDecimal n11) {
		this.n11 = n11;
	}

	public void setN12(BigDecimal n12) {
		this.n12 = n12;
	}

	public void setN13(BigDecimal n13) {
		this.n13 = n13;
	}

	public void setN14(BigDecimal n14) {
		this.n14 = n14;
	}

	public void setN15(BigDecimal n15) {
		this.n15 = n15;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setOtherAdminFees(BigDecimal otherAdminFees) {
		this.otherAdminFees = otherAdminFees;
	}

	/**
	 * As with the other list setters, the given list is kept as is, and later edits the caller
	 * makes to it show through getPaymentLines.
	 */
	public void setPaymentLines(List<DTOSISalesOrderPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public void setScheduleLines(List<DTOSISalesOrdScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	/**
	 * Accepts any List implementation, including an unmodifiable one; in that case adding lines
	 * through getTermsLines throws UnsupportedOperationException.
	 */
	public void setTermsLines(List<DTOSISalesOStandardTermsLine> termsLines) {
		this.termsLines = termsLines;
	}


}
