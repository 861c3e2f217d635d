/*
 * Describes a rental asset as an abstract JAXB-bound master file carrier. It has an asset value,
 * default numbers of days and hours, a pricing-list flag, five numbered attachments and a rest
 * time. It also has references to a classification and a service item, and line lists for details
 * and working hours. Every value passes through a public getter and setter with no checks or
 * conversion, and PROPERTY-access JAXB binds those pairs. The default days, hours and pricing-list
 * flag repeat fields of the rental asset classification carrier, but nothing here copies values
 * between the two.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTORentalAssetLine;
import com.alrito.modules.srvcenter.contracts.details.DTORentalAssetWorkingHours;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORentalAsset extends MasterFileDTO implements Serializable {
	/**
	 * Amounts and counts are BigDecimal rather than int, so fractional values such as 1.5 days can
	 * be held; all of them start null.
	 */
	private BigDecimal assetValue;
	private BigDecimal defaultNumOfDays;
	private BigDecimal defaultNumOfHours;
	/**
	 * Wrapper Boolean, so null is a third state distinct from false, and code reading it must
	 * handle null before unboxing.
	 */
	private Boolean ignorePricingList;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * Kept as a java.util.Date with no truncation, so whatever date part the caller sets is stored
	 * along with the time.
	 */
	private Date restTime;
	private EntityReferenceData rentalAssetClassification;
	private EntityReferenceData serviceItem;
	/**
	 * Both lists start empty. setDetails and setWorkingHours swap in the caller's own list
	 * reference, so a change made through either side is seen by the other.
	 */
	private List<DTORentalAssetLine> details = new ArrayList<>();
	private List<DTORentalAssetWorkingHours> workingHours = new ArrayList<>();

	public BigDecimal getAssetValue() {
		return this.assetValue;
	}

	public BigDecimal getDefaultNumOfDays() {
		return this.defaultNumOfDays;
	}

	public BigDecimal getDefaultNumOfHours() {
		return this.defaultNumOfHours;
	}

	public Boolean getIgnorePricingList() {
		return this.ignorePricingList;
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

	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	public Date getRestTime() {
		return this.restTime;
	}

	public EntityReferenceData getRentalAssetClassification() {
		return this.rentalAssetClassification;
	}

	public EntityReferenceData getServiceItem() {
		return this.serviceItem;
	}

	public List<DTORentalAssetLine> getDetails() {
		return this.details;
	}

	public List<DTORentalAssetWorkingHours> getWorkingHours() {
		return this.workingHours;
	}

	public void setAssetValue(BigDecimal assetValue) {
		this.assetValue = assetValue;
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

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setDefaultNumOfDays(BigDecimal defaultNumOfDays) {
		this.defaultNumOfDays = defaultNumOfDays;
	}

	public void setDefaultNumOfHours(BigDecimal defaultNumOfHours) {
		this.defaultNumOfHours = defaultNumOfHours;
	}

	public void setDetails(List<DTORentalAssetLine> details) {
		this.details = details;
	}

	public void setIgnorePricingList(Boolean ignorePricingList) {
		this.ignorePricingList = ignorePricingList;
	}

	public void setRentalAssetClassification(EntityReferenceData rentalAssetClassification) {
		this.rentalAssetClassification = rentalAssetClassification;
	}

	public void setRestTime(Date restTime) {
		this.restTime = restTime;
	}

	public void setServiceItem(EntityReferenceData serviceItem) {
		this.serviceItem = serviceItem;
	}

	public void setWorkingHours(List<DTORentalAssetWorkingHours> workingHours) {
		this.workingHours = workingHours;
	}

}
