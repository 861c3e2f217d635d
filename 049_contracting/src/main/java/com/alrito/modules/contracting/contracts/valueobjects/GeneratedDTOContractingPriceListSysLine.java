/*
 * Abstract JAXB-bound price list line on DTOLocalEntity that holds pricing limits, physical
 * measures, a validity period, many entity references for matching and classifying, and free-text
 * fields. All fields are private with one getter and one setter each, and the setters store values
 * unchecked, so ranges such as minPrice to maxPrice or fromDate to toDate hold only if callers
 * keep them. With property access each accessor pair is a bound XML element whose name follows the
 * accessor name.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPriceListSysLine
		extends DTOLocalEntity implements Serializable {

	 

	private BigDecimal count;
	 

	public BigDecimal getCount() {
		return count;
	}

	/**
	 * Not tied to minPrice or maxPrice here; a line with min 10, max 20 and default 25 is stored
	 * exactly as set.
	 */
	private BigDecimal defaultPrice;
	 

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	/**
	 * height, length and width are separate plain fields next to the dimensions object below;
	 * nothing copies values between them.
	 */
	private BigDecimal height;
	 

	public BigDecimal getHeight() {
		return height;
	}

	private BigDecimal length;
	 

	public BigDecimal getLength() {
		return length;
	}

	private BigDecimal maxPrice;
	 

	public BigDecimal getMaxPrice() {
		return maxPrice;
	}

	private BigDecimal minPrice;
	 

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	private BigDecimal minQty;
	 

	public BigDecimal getMinQty() {
		return minQty;
	}

	private BigDecimal width;
	 

	public BigDecimal getWidth() {
		return width;
	}

	/**
	 * Held as one nested object rather than an entity reference; the setter keeps the given
	 * instance.
	 */
	private DTOGenericDimensions dimensions;
	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}
	 

	/**
	 * Either end may be null, and no ordering is checked, so a fromDate after toDate is stored as
	 * given.
	 */
	private Date fromDate;
	 

	public Date getFromDate() {
		return fromDate;
	}

	private Date toDate;
	 

	public Date getToDate() {
		return toDate;
	}

	private EntityReferenceData category2;
	public EntityReferenceData getCategory2() {
		return category2;
	}
	 

	private EntityReferenceData category;
	public EntityReferenceData getCategory() {
		return category;
	}
	 

	private EntityReferenceData contractingUOM;
	public EntityReferenceData getContractingUOM() {
		return contractingUOM;
	}
	 

	private EntityReferenceData customer;
	public EntityReferenceData getCustomer() {
		return customer;
	}
	 

	private EntityReferenceData docCategory;
	public EntityReferenceData getDocCategory() {
		return docCategory;
	}
	 

	/**
	 * The five classifiers are independent slots, each set or left null on its own.
	 */
	private EntityReferenceData priceClassifier1;
	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}
	 

	private EntityReferenceData priceClassifier2;
	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}
	 

	private EntityReferenceData priceClassifier3;
	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}
	 

	private EntityReferenceData priceClassifier4;
	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}
	 

	private EntityReferenceData priceClassifier5;
	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}
	 

	private EntityReferenceData priceList;
	public EntityReferenceData getPriceList() {
		return priceList;
	}
	 

	private EntityReferenceData term;
	public EntityReferenceData getTerm() {
		return term;
	}
	 

	private EntityReferenceData workArea;
	public EntityReferenceData getWorkArea() {
		return workArea;
	}
	 

	/**
	 * Boxed Integer, so null is possible; comparing or unboxing it needs a null check first.
	 */
	private Integer lineNumber;
	 

	public Integer getLineNumber() {
		return lineNumber;
	}

	/**
	 * Boxed like lineNumber; unboxing a null priority throws NullPointerException.
	 */
	private Integer priority;
	 

	public Integer getPriority() {
		return priority;
	}

	/**
	 * Paired with empTargetType as two plain strings; nothing here checks that both are set
	 * together.
	 */
	private String empTargetId;
	 

	public String getEmpTargetId() {
		return empTargetId;
	}

	private String empTargetType;
	 

	public String getEmpTargetType() {
		return empTargetType;
	}

	private String refId;
	 

	public String getRefId() {
		return refId;
	}

	/**
	 * Same pattern as the emp pair above: a raw id and a type string, with no link between them
	 * enforced here.
	 */
	private String targetId;
	 

	public String getTargetId() {
		return targetId;
	}

	private String targetType;
	 

	public String getTargetType() {
		return targetType;
	}

	/**
	 * text1 to text5 are five unconstrained free-text slots.
	 */
	private String text1;
	 

	public String getText1() {
		return text1;
	}

	private String text2;
	 

	public String getText2() {
		return text2;
	}

	private String text3;
	 

	public String getText3() {
		return text3;
	}

	private String text4;
	 

	public String getText4() {
		return text4;
	}

	private String text5;
	 

	public String getText5() {
		return text5;
	}

	/**
	 * A plain string kept apart from the contractingUOM reference; nothing here keeps the two in
	 * agreement.
	 */
	private String uom;
	 

	public String getUom() {
		return uom;
	}

	public void setCategory(EntityReferenceData value) {
		this.category = value;
	}

	public void setCategory2(EntityReferenceData value) {
		this.category2 = value;
	}

	public void setContractingUOM(EntityReferenceData value) {
		this.contractingUOM = value;
	}

	public void setCount(BigDecimal value) {
		this.count = value;
	}

	public void setCustomer(EntityReferenceData value) {
		this.customer = value;
	}

	public void setDefaultPrice(BigDecimal value) {
		this.defaultPrice = value;
	}

	public void setDimensions(DTOGenericDimensions value) {
		this.dimensions = value;
	}

	public void setDocCategory(EntityReferenceData value) {
		this.docCategory = value;
	}

	public void setEmpTargetId(String value) {
		this.empTargetId = value;
	}

	public void setEmpTargetType(String value) {
		this.empTargetType = value;
	}

	/**
	 * The Date object is kept as passed, not copied, so a caller mutating it afterwards changes
	 * this line's fromDate too.
	 */
	public void setFromDate(Date value) {
		this.fromDate = value;
	}

	public void setHeight(BigDecimal value) {
		this.height = value;
	}

	public void setLength(BigDecimal value) {
		this.length = value;
	}

	public void setLineNumber(Integer value) {
		this.lineNumber = value;
	}

	public void setMaxPrice(BigDecimal value) {
		this.maxPrice = value;
	}

	public void setMinPrice(BigDecimal value) {
		this.minPrice = value;
	}

	public void setMinQty(BigDecimal value) {
		this.minQty = value;
	}

	public void setPriceClassifier1(EntityReferenceData value) {
		this.priceClassifier1 = value;
	}

	public void setPriceClassifier2(EntityReferenceData value) {
		this.priceClassifier2 = value;
	}

	public void setPriceClassifier3(EntityReferenceData value) {
		this.priceClassifier3 = value;
	}

	public void setPriceClassifier4(EntityReferenceData value) {
		this.priceClassifier4 = value;
	}

	public void setPriceClassifier5(EntityReferenceData value) {
		this.priceClassifier5 = value;
	}

	public void setPriceList(EntityReferenceData value) {
		this.priceList = value;
	}

	public void setPriority(Integer value) {
		this.priority = value;
	}

	public void setRefId(String value) {
		this.refId = value;
	}

	public void setTargetId(String value) {
		this.targetId = value;
	}

	public void setTargetType(String value) {
		this.targetType = value;
	}

	public void setTerm(EntityReferenceData value) {
		this.term = value;
	}

	public void setText1(String value) {
		this.text1 = value;
	}

	public void setText2(String value) {
		this.text2 = value;
	}

	public void setText3(String value) {
		this.text3 = value;
	}

	public void setText4(String value) {
		this.text4 = value;
	}

	public void setText5(String value) {
		this.text5 = value;
	}

	public void setToDate(Date value) {
		this.toDate = value;
	}

	public void setUom(String value) {
		this.uom = value;
	}

	public void setWidth(BigDecimal value) {
		this.width = value;
	}

	public void setWorkArea(EntityReferenceData value) {
		this.workArea = value;
	}

}
