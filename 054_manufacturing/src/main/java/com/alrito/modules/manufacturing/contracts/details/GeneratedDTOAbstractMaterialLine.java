/*
 * Abstract base for a material line. It holds an item reference, a DTOUserQuantity, item-specific
 * dimensions, a from/to date pair and remarks, plus five groups of three numbered extra
 * properties: String text, Date date, BigDecimal n, Date t and EntityReferenceData ref. Its only
 * state is the private fields, each read and written through one getter and setter pair, which
 * JAXB uses under PROPERTY access. Concrete subclasses supply the instances, and the inherited
 * part comes from DTODetailLineWithAdditional.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractMaterialLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData item;
	/**
	 * Quantity uses DTOUserQuantity, unlike the DTORawQuantity fields on the corrugating stage
	 * line.
	 */
	private DTOUserQuantity quantity;
	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * fromDate and toDate are independent values; nothing in this class compares them or requires
	 * both.
	 */
	private Date fromDate;
	private String remarks;
	private Date toDate;
	/**
	 * Three free String slots; each accepts null or any text, and this class applies no length
	 * check.
	 */
	private String text1;
	private String text2;
	private String text3;
	/**
	 * date1 to date3 and t1 to t3 are six separate Date properties, each named in XML after its
	 * own getter.
	 */
	private Date date1;
	private Date date2;
	private Date date3;
	/**
	 * Three BigDecimal slots. BigDecimal keeps its scale, so a value such as 2.50 still has two
	 * decimal places when the getter returns the object stored.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private Date t1;
	private Date t2;
	private Date t3;
	/**
	 * Three extra EntityReferenceData slots, each null until set.
	 */
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;

	/**
	 * No-argument constructor for subclasses and for JAXB creation; every field starts null.
	 */
	public GeneratedDTOAbstractMaterialLine() {
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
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

	public Date getT1() {
		return t1;
	}

	public void setT1(Date t1) {
		this.t1 = t1;
	}

	public Date getT2() {
		return t2;
	}

	public void setT2(Date t2) {
		this.t2 = t2;
	}

	public Date getT3() {
		return t3;
	}

	public void setT3(Date t3) {
		this.t3 = t3;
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

}
