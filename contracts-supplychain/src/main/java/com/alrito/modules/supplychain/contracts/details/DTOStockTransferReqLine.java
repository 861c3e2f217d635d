/*
 * Stock transfer request line holding the requested item, its user quantity, generic and item
 * specific dimensions, dates, an attachment, and links to a source request and line. Besides plain
 * getters and setters it has one rule, checkIfLineSatisfied, which compares satisfiedQty against
 * the prime quantity nested inside quantity. The class never updates satisfiedQty or remaining
 * itself, so whoever records movements must set them before the check means anything.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTransferReqLine extends DTODetailLineWithAdditional implements Serializable {

	private DTOLargeData attachment;
	private EntityReferenceData calculationFormula;
	/**
	 * All four Date fields keep the caller's mutable instance, and no ordering among them is
	 * checked.
	 */
	private Date expiryDate;
	private DTOGenericDimensions genericDimensions;
	private DTOInvItemRef item;
	/**
	 * originStockTransReq and sourceLineId are separate fields, one a reference and one a string,
	 * and nothing keeps them consistent.
	 */
	private EntityReferenceData originStockTransReq;
	private Date productionDate;
	private DTOUserQuantity quantity;
	/**
	 * remaining is stored as given; checkIfLineSatisfied does not read it, so it can disagree with
	 * satisfiedQty.
	 */
	private BigDecimal remaining;
	private String remarks;
	private Date retestDate;
	private BigDecimal satisfiedQty;
	private String sourceLineId;
	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * Free text with no fixed set of values checked here.
	 */
	private String transItemType;
	private Date valueDate;
	private String warrantyCode;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public EntityReferenceData getCalculationFormula() {
		return calculationFormula;
	}

	public void setCalculationFormula(EntityReferenceData calculationFormula) {
		this.calculationFormula = calculationFormula;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public EntityReferenceData getOriginStockTransReq() {
		return originStockTransReq;
	}

	public void setOriginStockTransReq(EntityReferenceData originStockTransReq) {
		this.originStockTransReq = originStockTransReq;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Date getRetestDate() {
		return retestDate;
	}

	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}

	public BigDecimal getSatisfiedQty() {
		return satisfiedQty;
	}

	public void setSatisfiedQty(BigDecimal satisfiedQty) {
		this.satisfiedQty = satisfiedQty;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public String getTransItemType() {
		return transItemType;
	}

	public void setTransItemType(String transItemType) {
		this.transItemType = transItemType;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public String getWarrantyCode() {
		return warrantyCode;
	}

	public void setWarrantyCode(String warrantyCode) {
		this.warrantyCode = warrantyCode;
	}

	/**
	 * Every missing step in the chain counts as zero. With no quantity, no prime quantity or no
	 * value, requested is 0, so the line reports satisfied even when satisfiedQty is null. With
	 * requested 10, satisfied 7 gives false, while 10 or 12 give true. Only the prime quantity is
	 * compared, and the result is never null.
	 */
	public Boolean checkIfLineSatisfied() {
		// Satisfied once the quantity moved reaches the requested prime quantity.
		BigDecimal requested = java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getQuantity)
				.map(DTOQuantity::getPrimeQty).map(DTORawQuantity::getValue).orElse(BigDecimal.ZERO);
		// A null satisfiedQty is read as zero, so a line with a positive request and nothing moved
		// yet is unsatisfied.
		BigDecimal satisfied = getSatisfiedQty() == null ? BigDecimal.ZERO : getSatisfiedQty();
		// compareTo ignores scale, so 10.0 against 10.00 counts as reached; equals would treat
		// them as different.
		return satisfied.compareTo(requested) >= 0;
	}
}
