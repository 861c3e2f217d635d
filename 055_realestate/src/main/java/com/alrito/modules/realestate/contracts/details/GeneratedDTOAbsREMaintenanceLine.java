/*
 * Holds one maintenance line. It carries the amount before and after tax, two tax percentages and
 * their tax values, and the company and customer shares as both percents and values. It also has
 * references to the maintenance item, the real estate and a subsidiary, five attachments, five
 * reference slots, ten numeric slots and a remark. Each getter returns its field and each setter
 * stores its argument unchanged, so no figure here is computed from another. Any relation among
 * value, taxes and shares must be maintained by the code that fills the line.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access means JAXB binds each public getter and setter pair rather than the private
 * fields. As an abstract class, it is always used through a subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsREMaintenanceLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The four share fields are separate, and nothing keeps a percent in line with its value or
	 * makes the two percents add up. Setting 60 as the company percent and 60 as the customer
	 * percent stores both as given.
	 */
	private BigDecimal companyEndurePercent;
	private BigDecimal companyEndureValue;
	private BigDecimal customerEndurePercent;
	private BigDecimal customerEndureValue;
	private BigDecimal n10;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	/**
	 * The tax fields and valueAfterTax are not derived. For example, calling setValue with 100
	 * while tax1Percent is 14 leaves tax1Value and valueAfterTax unchanged, or null if they were
	 * never set.
	 */
	private BigDecimal tax1Percent;
	private BigDecimal tax1Value;
	private BigDecimal tax2Percent;
	private BigDecimal tax2Value;
	private BigDecimal value;
	private BigDecimal valueAfterTax;

	/**
	 * The five attachments are stored by reference. A getter returns the object held, not a copy.
	 */
	private DTOLargeData attachment1;

	private DTOLargeData attachment2;

	private DTOLargeData attachment3;

	private DTOLargeData attachment4;

	private DTOLargeData attachment5;

	/**
	 * The item, estate and subsidiary references start as null and are never filled in by this
	 * class.
	 */
	private EntityReferenceData lineSubsidiary;

	private EntityReferenceData maintenanceItem;

	private EntityReferenceData realEstate;

	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;

	/**
	 * remarks is free text, with no length or content check here.
	 */
	private String remarks;

	/**
	 * All BigDecimal getters may return null. A caller doing arithmetic must check for null first,
	 * or a NullPointerException follows.
	 */
	public BigDecimal getCompanyEndurePercent() {
		return this.companyEndurePercent;
	}

	public BigDecimal getCompanyEndureValue() {
		return this.companyEndureValue;
	}

	public BigDecimal getCustomerEndurePercent() {
		return this.customerEndurePercent;
	}

	public BigDecimal getCustomerEndureValue() {
		return this.customerEndureValue;
	}

	public BigDecimal getN1() {
		return this.n1;
	}

	public BigDecimal getN10() {
		return this.n10;
	}

	public BigDecimal getN2() {
		return this.n2;
	}

	public BigDecimal getN3() {
		return this.n3;
	}

	public BigDecimal getN4() {
		return this.n4;
	}

	public BigDecimal getN5() {
		return this.n5;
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

	public BigDecimal getTax1Percent() {
		return this.tax1Percent;
	}

	public BigDecimal getTax1Value() {
		return this.tax1Value;
	}

	public BigDecimal getTax2Percent() {
		return this.tax2Percent;
	}

	public BigDecimal getTax2Value() {
		return this.tax2Value;
	}

	public BigDecimal getValue() {
		return this.value;
	}

	public BigDecimal getValueAfterTax() {
		return this.valueAfterTax;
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

	public EntityReferenceData getLineSubsidiary() {
		return this.lineSubsidiary;
	}

	public EntityReferenceData getMaintenanceItem() {
		return this.maintenanceItem;
	}

	public EntityReferenceData getRealEstate() {
		return this.realEstate;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public EntityReferenceData getRef3() {
		return this.ref3;
	}

	public EntityReferenceData getRef4() {
		return this.ref4;
	}

	public EntityReferenceData getRef5() {
		return this.ref5;
	}

	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * The setters can be called in any order, because none reads another field or checks its
	 * argument.
	 */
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

	public void setCompanyEndurePercent(BigDecimal companyEndurePercent) {
		this.companyEndurePercent = companyEndurePercent;
	}

	public void setCompanyEndureValue(BigDecimal companyEndureValue) {
		this.companyEndureValue = companyEndureValue;
	}

	public void setCustomerEndurePercent(BigDecimal customerEndurePercent) {
		this.customerEndurePercent = customerEndurePercent;
	}

	public void setCustomerEndureValue(BigDecimal customerEndureValue) {
		this.customerEndureValue = customerEndureValue;
	}

	public void setLineSubsidiary(EntityReferenceData lineSubsidiary) {
		this.lineSubsidiary = lineSubsidiary;
	}

	public void setMaintenanceItem(EntityReferenceData maintenanceItem) {
		this.maintenanceItem = maintenanceItem;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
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

	public void setRealEstate(EntityReferenceData realEstate) {
		this.realEstate = realEstate;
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

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Each tax percent and tax value is set independently. Changing the percent does not refresh
	 * the value.
	 */
	public void setTax1Percent(BigDecimal tax1Percent) {
		this.tax1Percent = tax1Percent;
	}

	public void setTax1Value(BigDecimal tax1Value) {
		this.tax1Value = tax1Value;
	}

	public void setTax2Percent(BigDecimal tax2Percent) {
		this.tax2Percent = tax2Percent;
	}

	public void setTax2Value(BigDecimal tax2Value) {
		this.tax2Value = tax2Value;
	}

	/**
	 * setValue keeps the caller's BigDecimal as is, including its scale. Values like 100 and
	 * 100.00 are equal under compareTo but not under equals.
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
	}

	/**
	 * valueAfterTax is whatever the caller passes. It is not checked against value plus the tax
	 * values.
	 */
	public void setValueAfterTax(BigDecimal valueAfterTax) {
		this.valueAfterTax = valueAfterTax;
	}
}
