/*
 * A supply-chain document line holding an item reference, a user quantity tree, dimensions, dates,
 * and free numeric and text slots. It also has accessors that reach into the nested quantity
 * without failing on null. The fetch methods walk DTOUserQuantity to DTOQuantity to the prime
 * DTORawQuantity and yield null as soon as any link is missing. updateNulls and updatePrimaryQty
 * instead build the missing links, so later code can dereference them. Run updateNulls before code
 * that reads n1 to n3, the unsatisfied quantities, item or specificDimensions without checking for
 * null.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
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
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOBasicSCDocumentLine extends DTODetailLineWithAdditional implements Serializable {

	private String asyncAutoSaveBatchId;
	private String colorName;
	private EntityReferenceData comp;
	/**
	 * A Boolean wrapper, so it can be true, false or null, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean deleteOnSave;
	private Date expiryDate;
	private Date expiryDateLine;
	private DTOGenericDimensions genericDimensions;
	private DTOInvItemRef item;
	/**
	 * n1, n2 and n3 are generic numeric slots with no meaning fixed here; updateNulls turns a null
	 * into zero.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	/**
	 * fetchDocToSpreadItemDataFrom returns this reference unchanged, so it is the document that
	 * item data is spread from.
	 */
	private EntityReferenceData orginDoc;
	private Date productionDate;
	/**
	 * Root of the nested quantity tree that fetchPrimeBaseQty, fetchPrimeQtyUOM,
	 * fetchPrimeQtyValue and updatePrimaryQty walk.
	 */
	private DTOUserQuantity quantity;
	private EntityReferenceData ref1;
	private String remarks;
	private Date retestDate;
	private String revisionName;
	private String sizeName;
	private String sourceLineId;
	private DTOItemSpecificDimensions specificDimensions;
	private String text1;
	private String text2;
	private String text3;
	/**
	 * Like unsatisfiedQty2, updateNulls defaults it to zero and nothing else here derives it.
	 */
	private BigDecimal unsatisfiedQty;
	private BigDecimal unsatisfiedQty2;

	public String getAsyncAutoSaveBatchId() {
		return asyncAutoSaveBatchId;
	}

	public void setAsyncAutoSaveBatchId(String asyncAutoSaveBatchId) {
		this.asyncAutoSaveBatchId = asyncAutoSaveBatchId;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public EntityReferenceData getComp() {
		return comp;
	}

	public void setComp(EntityReferenceData comp) {
		this.comp = comp;
	}

	public Boolean getDeleteOnSave() {
		return deleteOnSave;
	}

	public void setDeleteOnSave(Boolean deleteOnSave) {
		this.deleteOnSave = deleteOnSave;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Date getExpiryDateLine() {
		return expiryDateLine;
	}

	public void setExpiryDateLine(Date expiryDateLine) {
		this.expiryDateLine = expiryDateLine;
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

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public EntityReferenceData getOrginDoc() {
		return orginDoc;
	}

	public void setOrginDoc(EntityReferenceData orginDoc) {
		this.orginDoc = orginDoc;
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

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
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

	public String getRevisionName() {
		return revisionName;
	}

	public void setRevisionName(String revisionName) {
		this.revisionName = revisionName;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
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

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String getText3() {
		return text3;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public BigDecimal getUnsatisfiedQty() {
		return unsatisfiedQty;
	}

	public void setUnsatisfiedQty(BigDecimal unsatisfiedQty) {
		this.unsatisfiedQty = unsatisfiedQty;
	}

	public BigDecimal getUnsatisfiedQty2() {
		return unsatisfiedQty2;
	}

	public void setUnsatisfiedQty2(BigDecimal unsatisfiedQty2) {
		this.unsatisfiedQty2 = unsatisfiedQty2;
	}

	public void copyImportantDataAfterSpreadSelectedItemDataTo(List<DTOBasicSCDocumentLine> arg0) {
		
	}

	public EntityReferenceData fetchDocToSpreadItemDataFrom() {
		return getOrginDoc();
	}

	/**
	 * Unwraps the reference held by the DTOInvItemRef. Returns null when the wrapper itself is
	 * null; otherwise it returns whatever the wrapper's getItem gives.
	 */
	public EntityReferenceData fetchItem() {
		return getItem() == null ? null : getItem().getItem();
	}

	/**
	 * Follows quantity, then baseQty, then value. Optional.map gives an empty result at the first
	 * null link, so a line with a quantity but no baseQty returns null instead of throwing.
	 */
	public BigDecimal fetchPrimeBaseQty() {
		return java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getBaseQty).map(DTORawQuantity::getValue).orElse(null);
	}

	/**
	 * Same null-safe walk through quantity.quantity.primeQty to its unit. For example, a quantity
	 * whose inner DTOQuantity is null makes this return null.
	 */
	public EntityReferenceData fetchPrimeQtyUOM() {
		return java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getQuantity).map(DTOQuantity::getPrimeQty).map(DTORawQuantity::getUom).orElse(null);
	}

	/**
	 * Reads the same path as fetchPrimeQtyUOM but ends at the value, so the two stay consistent
	 * with what updatePrimaryQty writes.
	 */
	public BigDecimal fetchPrimeQtyValue() {
		return java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getQuantity).map(DTOQuantity::getPrimeQty).map(DTORawQuantity::getValue).orElse(null);
	}

	/**
	 * Returns the stored objects themselves, so a caller that changes the result changes this
	 * line.
	 */
	public DTOUserQuantity fetchQuantity() {
		return getQuantity();
	}

	public DTOItemSpecificDimensions fetchSpecificDimension() {
		return getSpecificDimensions();
	}

	public void setAsyncAutoSaveBatchId(Object arg0, Object arg1) {
		
	}

	/**
	 * Replaces null numbers with zero and null nested objects with new empty ones, leaving values
	 * that are already set as they are. Afterwards, arithmetic and dereferencing on these fields
	 * need no null checks.
	 */
	public void updateNulls() {
		if (getN1() == null)
			setN1(BigDecimal.ZERO);
		if (getN2() == null)
			setN2(BigDecimal.ZERO);
		if (getN3() == null)
			setN3(BigDecimal.ZERO);
		// The quantity has to exist before the next line calls its own updateNulls, or that call
		// throws NullPointerException.
		if (getQuantity() == null)
			setQuantity(new DTOUserQuantity());
		// Defaulting of the fields inside the quantity is left to DTOUserQuantity.
		getQuantity().updateNulls();
		// Only an empty wrapper is created, so fetchItem afterwards returns whatever an empty
		// DTOInvItemRef holds.
		if (getItem() == null)
			setItem(new DTOInvItemRef());
		if (getSpecificDimensions() == null)
			setSpecificDimensions(new DTOItemSpecificDimensions());
		if (getUnsatisfiedQty() == null)
			setUnsatisfiedQty(BigDecimal.ZERO);
		if (getUnsatisfiedQty2() == null)
			setUnsatisfiedQty2(BigDecimal.ZERO);
	}

	/**
	 * Creates each missing level of quantity.quantity.primeQty from the top down, each step
	 * relying on the one before it, then stores the value without touching the unit. For example,
	 * on a line whose quantity is null, updatePrimaryQty(5) builds all three objects and stores 5
	 * as the prime value.
	 */
	public void updatePrimaryQty(BigDecimal arg0) {
		if (getQuantity() == null)
			setQuantity(new DTOUserQuantity());
		if (getQuantity().getQuantity() == null)
			getQuantity().setQuantity(new DTOQuantity());
		if (getQuantity().getQuantity().getPrimeQty() == null)
			getQuantity().getQuantity().setPrimeQty(new DTORawQuantity());
		getQuantity().getQuantity().getPrimeQty().setValue(arg0);
	}

	/**
	 * Builds the same path, then sets both value and unit of measure. Passing null for either one
	 * overwrites that part with null.
	 */
	public void updatePrimaryQty(BigDecimal arg0, EntityReferenceData arg1) {
		if (getQuantity() == null)
			setQuantity(new DTOUserQuantity());
		if (getQuantity().getQuantity() == null)
			getQuantity().setQuantity(new DTOQuantity());
		if (getQuantity().getQuantity().getPrimeQty() == null)
			getQuantity().getQuantity().setPrimeQty(new DTORawQuantity());
		getQuantity().getQuantity().getPrimeQty().setValue(arg0);
		getQuantity().getQuantity().getPrimeQty().setUom(arg1);
	}
}
