/*
 * Describes one service contract line on top of the inherited detail-line data. It holds the
 * product, price and discount, start and end times, a period, commitment and remaining values, two
 * attachments, identifiers, and five numbered slots each of decimals, dates, date-times, texts and
 * references. Each value has one private field with a plain getter and setter, which JAXB uses
 * under property access. No method computes or validates anything, so price, discount and
 * remaining only agree if the caller sets them that way.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOServiceContractLine extends DTODetailLineWithAdditional  implements java.io.Serializable  {
	
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	/**
	 * period, startIn, endIn and actualEndTime are stored independently. Setting one does not
	 * update the others, and no check keeps a start before an end.
	 */
	private DTOTimePeriod period;
	private BigDecimal discount;
	/**
	 * The numbered slots n1 to n5, date1 to date5, dateTime1 to dateTime5, text1 to text5 and ref1
	 * to ref5 carry no meaning in this class. Each is a separate field and can be set without the
	 * others.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	/**
	 * As a Boolean it has three states: null when never set, true or false. Unboxing null into a
	 * boolean throws NullPointerException.
	 */
	private Boolean commitedBefore;
	/**
	 * remaining is stored as set and is not computed from price or discount. BigDecimal equals
	 * also compares scale, so 0 and 0.00 are unequal there but equal under compareTo.
	 */
	private BigDecimal remaining;
	private Date actualEndTime;
	private Date creationDate;
	/**
	 * The date and dateTime fields share java.util.Date, which always holds a full instant;
	 * nothing here strips the time part from the date fields.
	 */
	private Date date1;
	private Date date2;
	private Date date3;
	private Date date4;
	private Date date5;
	private Date dateTime1;
	private Date dateTime2;
	private Date dateTime3;
	private Date dateTime4;
	private Date dateTime5;
	private Date endIn;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	private Date startIn;
	private DTOInvoiceLineMoney price;
	private EntityReferenceData product;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private Date valueDate;
	private String contractId;
	private String serialNumber;


	/**
	 * Getters return stored references directly, so a caller that mutates a returned Date also
	 * changes this line's value.
	 */
	public BigDecimal getDiscount() {
		return discount;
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
	public BigDecimal getRemaining() {
		return remaining;
	}
	public Boolean getCommitedBefore() {
		return commitedBefore;
	}
	public DTOInvoiceLineMoney getPrice() {
		return price;
	}
	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	public DTOLargeData getAttachment2() {
		return attachment2;
	}
	public DTOTimePeriod getPeriod() {
		return period;
	}
	public Date getActualEndTime() {
		return actualEndTime;
	}
	public Date getCreationDate() {
		return creationDate;
	}
	public Date getDate1() {
		return date1;
	}
	public Date getDate2() {
		return date2;
	}
	public Date getDate3() {
		return date3;
	}
	public Date getDate4() {
		return date4;
	}
	public Date getDate5() {
		return date5;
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
	public Date getEndIn() {
		return endIn;
	}
	public Date getStartIn() {
		return startIn;
	}
	public Date getValueDate() {
		return valueDate;
	}
	public EntityReferenceData getProduct() {
		return product;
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
	public String getContractId() {
		return contractId;
	}
	public String getSerialNumber() {
		return serialNumber;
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
	/**
	 * Setters keep the argument object without copying it, so later changes the caller makes to a
	 * passed Date show up here.
	 */
	public void setActualEndTime(Date actualEndTime) {
		this.actualEndTime = actualEndTime;
	}
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
	public void setCommitedBefore(Boolean commitedBefore) {
		this.commitedBefore = commitedBefore;
	}
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	public void setDate1(Date date1) {
		this.date1 = date1;
	}
	public void setDate2(Date date2) {
		this.date2 = date2;
	}
	public void setDate3(Date date3) {
		this.date3 = date3;
	}
	public void setDate4(Date date4) {
		this.date4 = date4;
	}
	public void setDate5(Date date5) {
		this.date5 = date5;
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
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}
	public void setEndIn(Date endIn) {
		this.endIn = endIn;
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
	public void setPeriod(DTOTimePeriod period) {
		this.period = period;
	}
	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}
	public void setProduct(EntityReferenceData product) {
		this.product = product;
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
	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setStartIn(Date startIn) {
		this.startIn = startIn;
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
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
