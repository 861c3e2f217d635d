/*
 * Holds a term sheet as a serializable bean: cost and price totals, three flags, five large-data
 * attachments, customer and project references and lists of condition and term lines, on top of
 * the DocumentFileDTO fields. Every method is a plain getter or setter, and none computes the
 * totals from the lines or acts on the flags. The values are therefore only as consistent as
 * whoever sets them makes them.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOTermSheetConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOTermSheetLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"unused", "ExcessiveImports"})
public abstract class GeneratedDTOTermSheet extends DocumentFileDTO implements Serializable {

	// Stored as BigDecimal with no scale or rounding applied here; null until set.
	private BigDecimal totalCost;
	private BigDecimal totalPrice;
	// Boolean wrappers, not primitives, so each flag can be null as well as true or false;
	// unboxing a null into a boolean throws NullPointerException.
	private Boolean calcPriceFromProfitWhenSave;
	private Boolean convertedToContract;
	private Boolean manualTermCodes;
	// Five independent attachment slots; the unnumbered attachment is a separate property, not an
	// alias for attachment1.
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment;
	private EntityReferenceData customer;
	private EntityReferenceData project;
	// Both lists start empty, so getConditions and getTerms are non-null on a fresh instance until
	// a setter stores null.
	private List<DTOTermSheetConditionLine> conditions = new ArrayList<>();
	private List<DTOTermSheetLine> terms = new ArrayList<>();

	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public BigDecimal getTotalPrice() {
		return this.totalPrice;
	}

	public Boolean getCalcPriceFromProfitWhenSave() {
		return this.calcPriceFromProfitWhenSave;
	}

	public Boolean getConvertedToContract() {
		return this.convertedToContract;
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

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getProject() {
		return this.project;
	}

	public List<DTOTermSheetConditionLine> getConditions() {
		return this.conditions;
	}

	// Hands back the live list, so callers that add term lines modify this sheet directly.
	public List<DTOTermSheetLine> getTerms() {
		return this.terms;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setCalcPriceFromProfitWhenSave(Boolean calcPriceFromProfitWhenSave) {
		this.calcPriceFromProfitWhenSave = calcPriceFromProfitWhenSave;
	}

	public void setConditions(List<DTOTermSheetConditionLine> conditions) {
		this.conditions = conditions;
	}

	public void setConvertedToContract(Boolean convertedToContract) {
		this.convertedToContract = convertedToContract;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setManualTermCodes(Boolean manualTermCodes) {
		this.manualTermCodes = manualTermCodes;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	// Keeps the given list reference without copying it, so the sheet and the caller share one
	// list from then on.
	public void setTerms(List<DTOTermSheetLine> terms) {
		this.terms = terms;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

}
