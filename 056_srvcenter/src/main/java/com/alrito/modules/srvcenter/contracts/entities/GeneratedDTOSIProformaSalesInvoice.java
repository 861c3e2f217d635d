/*
 * Holds the proforma sales invoice's own data on top of DTOSIAbsSalesDoc. It adds a payment
 * template reference, five lists (invoice lines, payment lines, external payment lines, scheduled
 * payment lines and standard terms lines) and a used-car value. It also adds ten numeric slots, n6
 * to n15, and five text slots, description6 to description10. The used-car accessors override the
 * parent's, so reads and writes through a DTOSIAbsSalesDoc reference reach this class's field.
 * Every accessor returns or assigns its field with no checks. JAXB binds each property through its
 * getter and setter pair.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaSalesInvExternalPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaSalesInvScheduledPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaSalesInvStandTermsLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaSalesInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaSalesInvoicePaymentLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOUsedCarInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access means JAXB sees every getter and setter pair here, including the overridden
 * used-car pair, as a bound property.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIProformaSalesInvoice extends DTOSIAbsSalesDoc implements Serializable {

	/**
	 * Each numbered BigDecimal slot is null until set and holds any value and scale the caller
	 * passes; nothing here computes or validates it.
	 */
	public BigDecimal getN10() {
		return this.n10;
	}

	public BigDecimal getN11() {
		return this.n11;
	}

	public BigDecimal getN12() {
		return this.n12;
	}

	public BigDecimal getN13() {
		return this.n13;
	}

	public BigDecimal getN14() {
		return this.n14;
	}

	public BigDecimal getN15() {
		return this.n15;
	}

	public BigDecimal getN6() {
		return this.n6;
	}

	public BigDecimal getN7() {
		return this.n7;
	}

	public BigDecimal getN8() {
		return this.n8;
	}

	public BigDecimal getN9() {
		return this.n9;
	}

	/**
	 * Overrides the parent accessor, so code reading the used car through a DTOSIAbsSalesDoc
	 * reference gets this class's usedCar field.
	 */
	@Override
	public DTOUsedCarInfo getUsedCar() {
		return this.usedCar;
	}

	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public List<DTOSIProformaSalesInvExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOSIProformaSalesInvScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	/**
	 * Returns the terms list itself; adding terms through it changes this invoice directly.
	 */
	public List<DTOSIProformaSalesInvStandTermsLine> getTerms() {
		return this.terms;
	}

	/**
	 * Returns the live detail list, not a copy.
	 */
	public List<DTOSIProformaSalesInvoiceLine> getDetails() {
		return this.details;
	}

	public List<DTOSIProformaSalesInvoicePaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	/**
	 * Each description slot is a separate nullable string; nothing here ties description10 to n10
	 * or any other numbered value.
	 */
	public String getDescription10() {
		return this.description10;
	}

	public String getDescription6() {
		return this.description6;
	}

	public String getDescription7() {
		return this.description7;
	}

	public String getDescription8() {
		return this.description8;
	}

	public String getDescription9() {
		return this.description9;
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
	 * Replaces the line list with the caller's object; null replaces the empty default, and later
	 * getDetails calls then return null.
	 */
	public void setDetails(List<DTOSIProformaSalesInvoiceLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(
			List<DTOSIProformaSalesInvExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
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

	public void setPaymentLines(
			List<DTOSIProformaSalesInvoicePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setScheduleLines(
			List<DTOSIProformaSalesInvScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTerms(List<DTOSIProformaSalesInvStandTermsLine> terms) {
		this.terms = terms;
	}

	/**
	 * Assigns only this class's field and does not call the parent setter, so the parent keeps no
	 * separate copy of the value through this path.
	 */
	@Override
	public void setUsedCar(DTOUsedCarInfo usedCar) {
		this.usedCar = usedCar;
	}

	/**
	 * Null until set, unlike the lists that follow, which start empty.
	 */
	private EntityReferenceData paymentTemplate;
	/**
	 * All five lists start as empty ArrayLists, so a new instance reports zero entries in each
	 * rather than null.
	 */
	private List<DTOSIProformaSalesInvExternalPayLine> externalPaymentLines = new ArrayList<>();
	private List<DTOSIProformaSalesInvScheduledPayLine> scheduleLines = new ArrayList<>();
	private List<DTOSIProformaSalesInvStandTermsLine> terms = new ArrayList<>();
	private List<DTOSIProformaSalesInvoiceLine> details = new ArrayList<>();
	private List<DTOSIProformaSalesInvoicePaymentLine> paymentLines = new ArrayList<>();
	/**
	 * Backing field for the overridden used-car accessors; it starts null.
	 */
	private DTOUsedCarInfo usedCar;
	/**
	 * Ten independent numeric slots with no arithmetic between them in this class; the numbering
	 * starts at 6 here.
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
	/**
	 * Five independent text slots, numbered 6 to 10, all null until set.
	 */
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;

}
