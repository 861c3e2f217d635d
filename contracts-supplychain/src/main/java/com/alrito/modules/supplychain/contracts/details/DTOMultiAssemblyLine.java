/*
 * Holds one line of a multi-assembly document as a bean that both JAXB and Java serialization can
 * carry. It holds quantities, references to related entities, dates, an item level and a main-item
 * flag. It also holds five numbered slots each for numbers, references and text, and three for
 * dates. Every getter/setter pair stores and returns its value unchanged, so nothing is validated
 * or derived on the way in. The only behaviour is updateNulls, which turns every null BigDecimal
 * field into zero; a caller that does arithmetic on those fields should run it first or check for
 * null itself.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, JAXB maps each public getter/setter pair to an XML element named after the
 * property, so renaming a getter such as getAssemblyBOM renames its element. A getter without a
 * matching setter is not mapped unless it is annotated. XmlRootElement lets an instance be
 * marshalled on its own as a document root.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMultiAssemblyLine extends DTOAbsMultiAssemblyDocLine implements Serializable {

	private BigDecimal actualReceiptQuantity;
	private EntityReferenceData assemblyBOM;
	private EntityReferenceData assemblyDocument;
	private EntityReferenceData assemblyItem;
	/**
	 * Unlike the BigDecimal quantities, this is an object, and updateNulls leaves it untouched, so
	 * it can still be null after that call.
	 */
	private DTORawQuantity assemblyQty;
	private BigDecimal availableQtyInWarehouse;
	/**
	 * The Date getters return the stored instance itself, not a copy, so calling setTime on a
	 * returned date changes this line too; the same holds for expiryDate and productionDate.
	 */
	private Date date1;
	private Date date2;
	private Date date3;
	private EntityReferenceData defaultComponentBox;
	private Date expiryDate;
	private Integer itemLevel;
	private DTOItemSpecificDimensions itemSpecificDimensions;
	/**
	 * As a Boolean wrapper this has three states, with null when never set, and updateNulls does
	 * not default it; Boolean.TRUE.equals(getMainItem()) reads null as false without unboxing it.
	 * itemLevel, an Integer, is likewise left null when unset.
	 */
	private Boolean mainItem;
	/**
	 * The numbered slots n1 to n5, ref1 to ref5, text1 to text5 and date1 to date3 carry no
	 * meaning here; only the n slots are zeroed by updateNulls.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private Date productionDate;
	private EntityReferenceData receiptLocator;
	private EntityReferenceData receiptWarehouse;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private BigDecimal requiredQty;
	private String status;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;

	public BigDecimal getActualReceiptQuantity() {
		return actualReceiptQuantity;
	}

	public void setActualReceiptQuantity(BigDecimal actualReceiptQuantity) {
		this.actualReceiptQuantity = actualReceiptQuantity;
	}

	public EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public EntityReferenceData getAssemblyDocument() {
		return assemblyDocument;
	}

	public void setAssemblyDocument(EntityReferenceData assemblyDocument) {
		this.assemblyDocument = assemblyDocument;
	}

	public EntityReferenceData getAssemblyItem() {
		return assemblyItem;
	}

	public void setAssemblyItem(EntityReferenceData assemblyItem) {
		this.assemblyItem = assemblyItem;
	}

	public DTORawQuantity getAssemblyQty() {
		return assemblyQty;
	}

	public void setAssemblyQty(DTORawQuantity assemblyQty) {
		this.assemblyQty = assemblyQty;
	}

	public BigDecimal getAvailableQtyInWarehouse() {
		return availableQtyInWarehouse;
	}

	public void setAvailableQtyInWarehouse(BigDecimal availableQtyInWarehouse) {
		this.availableQtyInWarehouse = availableQtyInWarehouse;
	}

	public Date getDate1() {
		return date1;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public Date getDate2() {
		return date2;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public Date getDate3() {
		return date3;
	}

	public void setDate3(Date date3) {
		this.date3 = date3;
	}

	public EntityReferenceData getDefaultComponentBox() {
		return defaultComponentBox;
	}

	public void setDefaultComponentBox(EntityReferenceData defaultComponentBox) {
		this.defaultComponentBox = defaultComponentBox;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Integer getItemLevel() {
		return itemLevel;
	}

	public void setItemLevel(Integer itemLevel) {
		this.itemLevel = itemLevel;
	}

	public DTOItemSpecificDimensions getItemSpecificDimensions() {
		return itemSpecificDimensions;
	}

	public void setItemSpecificDimensions(DTOItemSpecificDimensions itemSpecificDimensions) {
		this.itemSpecificDimensions = itemSpecificDimensions;
	}

	public Boolean getMainItem() {
		return mainItem;
	}

	public void setMainItem(Boolean mainItem) {
		this.mainItem = mainItem;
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

	public BigDecimal getN4() {
		return n4;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public EntityReferenceData getReceiptLocator() {
		return receiptLocator;
	}

	public void setReceiptLocator(EntityReferenceData receiptLocator) {
		this.receiptLocator = receiptLocator;
	}

	public EntityReferenceData getReceiptWarehouse() {
		return receiptWarehouse;
	}

	public void setReceiptWarehouse(EntityReferenceData receiptWarehouse) {
		this.receiptWarehouse = receiptWarehouse;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public EntityReferenceData getRef4() {
		return ref4;
	}

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public EntityReferenceData getRef5() {
		return ref5;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public BigDecimal getRequiredQty() {
		return requiredQty;
	}

	public void setRequiredQty(BigDecimal requiredQty) {
		this.requiredQty = requiredQty;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getText4() {
		return text4;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public String getText5() {
		return text5;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	/**
	 * Checks each of the eight BigDecimal fields through its getter and, where it is null, writes
	 * BigDecimal.ZERO through the setter; values already set, including negatives, are kept. For
	 * example, with n2 null and requiredQty 3.5, after the call n2 is 0 and requiredQty is still
	 * 3.5, and a second call changes nothing. Sharing the ZERO constant across lines cannot leak
	 * changes, since BigDecimal is immutable.
	 */
	public void updateNulls() {
		if (getActualReceiptQuantity() == null)
			setActualReceiptQuantity(BigDecimal.ZERO);
		if (getAvailableQtyInWarehouse() == null)
			setAvailableQtyInWarehouse(BigDecimal.ZERO);
		if (getN1() == null)
			setN1(BigDecimal.ZERO);
		if (getN2() == null)
			setN2(BigDecimal.ZERO);
		if (getN3() == null)
			setN3(BigDecimal.ZERO);
		if (getN4() == null)
			setN4(BigDecimal.ZERO);
		if (getN5() == null)
			setN5(BigDecimal.ZERO);
		// ZERO has scale 0, so equals against a zero that was read as 0.00 returns false;
		// compareTo treats the two as equal.
		if (getRequiredQty() == null)
			setRequiredQty(BigDecimal.ZERO);
	}
}
