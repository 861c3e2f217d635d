/*
 * Holds one price-list line as a mutable data object. It carries amounts and measures as
 * BigDecimal, two Dates, links to other records as EntityReferenceData and free text as Strings.
 * Each property is a private field with a plain getter and setter pair. No method reads another
 * field, validates or computes anything, so each value stays exactly as last set and is null until
 * set. Under PROPERTY access, JAXB reads and writes the line through these getter and setter
 * pairs, while Java serialization writes the fields themselves.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DTO class for {@link ContractingPriceListLine}
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPriceListLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The numeric fields keep the scale they were given, so 1.0 and 1.00 differ under
	 * BigDecimal.equals while compareTo returns 0 for them; code comparing these amounts should
	 * use compareTo.
	 */
	private java.math.BigDecimal count;
	private java.math.BigDecimal defaultPrice;
	/**
	 * height, length and width are stored apart from the dimensions object below; setting one
	 * never updates the other, so a caller filling both must keep them consistent itself.
	 */
	private java.math.BigDecimal height;
	private java.math.BigDecimal length;
	/**
	 * Nothing here relates the three prices: minPrice 10 with maxPrice 5, or a defaultPrice
	 * outside that range, is stored and returned unchanged.
	 */
	private java.math.BigDecimal maxPrice;
	private java.math.BigDecimal minPrice;
	/**
	 * The generic slots n1 to n5 carry no rule in this class beyond being stored and returned.
	 */
	private java.math.BigDecimal n1;
	private java.math.BigDecimal n2;
	private java.math.BigDecimal n3;
	private java.math.BigDecimal n4;
	private java.math.BigDecimal n5;
	private java.math.BigDecimal quantity;
	private java.math.BigDecimal width;
	private DTOGenericDimensions dimensions;
	/**
	 * fromDate and toDate are never compared, so a toDate earlier than fromDate is accepted as is.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;
	/**
	 * Each reference field holds an EntityReferenceData value rather than the referenced record;
	 * this class never resolves or checks it.
	 */
	private EntityReferenceData category2;
	private EntityReferenceData category;
	private EntityReferenceData contractingUOM;
	private EntityReferenceData docCategory;
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private EntityReferenceData priceList;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData term;
	private EntityReferenceData workArea;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	/**
	 * uom is a plain String kept separately from contractingUOM, and neither setter touches the
	 * other field.
	 */
	private String uom;



	/**
	 * BigDecimal is immutable, so handing out the stored instance lets no caller change this
	 * line's value, unlike the Date getters.
	 */
	public BigDecimal getCount() {
		return count;
	}

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public BigDecimal getLength() {
		return length;
	}

	public BigDecimal getMaxPrice() {
		return maxPrice;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getWidth() {
		return width;
	}

	/**
	 * Returns the stored DTOGenericDimensions instance itself, so changes made through it, if that
	 * type is mutable, show up in this line.
	 */
	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	/**
	 * Returns the stored Date itself, not a copy; calling setTime on the result changes this
	 * line's fromDate as well.
	 */
	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getCategory() {
		return category;
	}

	public EntityReferenceData getCategory2() {
		return category2;
	}

	public EntityReferenceData getContractingUOM() {
		return contractingUOM;
	}

	public EntityReferenceData getDocCategory() {
		return docCategory;
	}

	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public EntityReferenceData getPriceList() {
		return priceList;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public EntityReferenceData getRef4() {
		return ref4;
	}

	public EntityReferenceData getRef5() {
		return ref5;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public EntityReferenceData getWorkArea() {
		return workArea;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getText4() {
		return text4;
	}

	public String getText5() {
		return text5;
	}

	public String getUom() {
		return uom;
	}

	/**
	 * Setters store the argument as given and accept null, which clears the property.
	 */
	public void setCategory(EntityReferenceData category) {
		this.category = category;
	}

	public void setCategory2(EntityReferenceData category2) {
		this.category2 = category2;
	}

	public void setContractingUOM(EntityReferenceData contractingUOM) {
		this.contractingUOM = contractingUOM;
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public void setDocCategory(EntityReferenceData docCategory) {
		this.docCategory = docCategory;
	}

	/**
	 * Keeps the caller's Date instance, so later changes the caller makes to that object also
	 * change this line's fromDate.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public void setMaxPrice(BigDecimal maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public void setPriceList(EntityReferenceData priceList) {
		this.priceList = priceList;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	/**
	 * Like setFromDate, keeps the caller's Date instance and does not check it against fromDate.
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

	public void setWorkArea(EntityReferenceData workArea) {
		this.workArea = workArea;
	}

}
