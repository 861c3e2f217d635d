/*
 * Holds one bill-of-lading detail line as a JAXB-bound data object. It has five BigDecimal
 * measures, a DTOFRMQuantity, six DTOLargeData attachment slots and three text fields, on top of
 * what DTODetailLineWithAdditional carries. Each private field has a matching public getter and
 * setter, and with PROPERTY access JAXB reads and writes those pairs rather than the fields. No
 * method checks, converts or derives anything, so callers may set fields in any order, and each
 * field stays null until it is set.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMBillOfLadingLine extends DTODetailLineWithAdditional implements Serializable {
	private java.math.BigDecimal cbmVolume;
	private java.math.BigDecimal grossWeight;
	private java.math.BigDecimal netWeight;
	/**
	 * Stored on its own: nothing here computes it from grossWeight and qty, so whoever fills the
	 * line must keep the totals consistent.
	 */
	private java.math.BigDecimal totalGrossWeight;
	private java.math.BigDecimal totalNetWeight;
	/**
	 * The class implements Serializable, so Java serialization of a line also writes the
	 * DTOFRMQuantity and DTOLargeData objects it holds.
	 */
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMQuantity qty;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * This unnumbered slot is separate from attachment1 to attachment5, and setting one leaves the
	 * others unchanged.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private String containerNumber;
	private String description;
	private String remark;

	public java.math.BigDecimal getCbmVolume() {
		return this.cbmVolume;
	}

	public java.math.BigDecimal getGrossWeight() {
		return this.grossWeight;
	}

	public java.math.BigDecimal getNetWeight() {
		return this.netWeight;
	}

	public java.math.BigDecimal getTotalGrossWeight() {
		return this.totalGrossWeight;
	}

	public java.math.BigDecimal getTotalNetWeight() {
		return this.totalNetWeight;
	}

	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMQuantity getQty() {
		return this.qty;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return this.attachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	public String getContainerNumber() {
		return this.containerNumber;
	}

	public String getDescription() {
		return this.description;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment0) {
		this.attachment = attachment0;
	}

	/**
	 * Setter parameters are the field name plus a trailing 0, so attachment10 is the new value for
	 * attachment1, not a tenth attachment.
	 */
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment10) {
		this.attachment1 = attachment10;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment20) {
		this.attachment2 = attachment20;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment30) {
		this.attachment3 = attachment30;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment40) {
		this.attachment4 = attachment40;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment50) {
		this.attachment5 = attachment50;
	}

	/**
	 * Accepts null and any scale; the BigDecimal is kept exactly as passed, with no rounding.
	 */
	public void setCbmVolume(java.math.BigDecimal cbmVolume0) {
		this.cbmVolume = cbmVolume0;
	}

	public void setContainerNumber(String containerNumber0) {
		this.containerNumber = containerNumber0;
	}

	public void setDescription(String description0) {
		this.description = description0;
	}

	public void setGrossWeight(java.math.BigDecimal grossWeight0) {
		this.grossWeight = grossWeight0;
	}

	public void setNetWeight(java.math.BigDecimal netWeight0) {
		this.netWeight = netWeight0;
	}

	public void setQty(com.alrito.modules.frm.contracts.valueobjects.DTOFRMQuantity qty0) {
		this.qty = qty0;
	}

	public void setRemark(String remark0) {
		this.remark = remark0;
	}

	public void setTotalGrossWeight(java.math.BigDecimal totalGrossWeight0) {
		this.totalGrossWeight = totalGrossWeight0;
	}

	public void setTotalNetWeight(java.math.BigDecimal totalNetWeight0) {
		this.totalNetWeight = totalNetWeight0;
	}

}
