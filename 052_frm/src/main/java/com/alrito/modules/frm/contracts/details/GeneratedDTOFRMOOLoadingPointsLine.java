/*
 * Holds one loading-point row as a JAXB-bound data object. It has four Boolean flags, a trucking
 * address, a quantity, an attachment, six dates, eight entity references and nine text fields,
 * beyond the base detail-line data. Each field is paired with a public getter and setter, and
 * PROPERTY access binds those pairs. No method validates, converts or derives values, so each
 * field is null until set, and fields may be set in any order.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOLoadingPointsLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * b1, b2 and b3 are Boolean wrappers: null, not false, means unset, and unboxing a null throws
	 * NullPointerException.
	 */
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	/**
	 * The accessors are getIsGenset and setIsGenset, so the bound property name is isGenset,
	 * keeping the is prefix.
	 */
	private Boolean isGenset;
	/**
	 * The DTOAddress object is held as given, and Java serialization of the line also writes it.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress truckingAddress;
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMQuantity qty;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	/**
	 * date1, date2 and date3 are separate slots, with no order check between them or against
	 * loadingDate.
	 */
	private java.util.Date date1;
	private java.util.Date date2;
	private java.util.Date date3;
	private java.util.Date loadingDate;
	/**
	 * This is a full java.util.Date like loadingDate. Nothing here joins or splits the two, so
	 * even a value meant as a time still carries a date part.
	 */
	private java.util.Date loadingTime;
	/**
	 * Stored independently of loadingDate; no default such as the current date is applied.
	 */
	private java.util.Date valueDate;
	/**
	 * container and containerType are separate references; nothing checks that the chosen
	 * container matches the type.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData container;
	private com.alrito.common.flatobjects.EntityReferenceData containerType;
	/**
	 * gateInPort and gateOutPort may point to the same entity or to different ones, and neither is
	 * required by this class.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData gateInPort;
	private com.alrito.common.flatobjects.EntityReferenceData gateOutPort;
	private com.alrito.common.flatobjects.EntityReferenceData loadingPoint;
	/**
	 * ref1 to ref3 are held side by side, with no link between them or to any other field.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	/**
	 * remark is singular while remarks2 to remarks5 use a plural stem, so the accessors are
	 * getRemark and getRemarks2 and so on. Renaming one changes its XML element.
	 */
	private String remark;
	private String remarks2;
	private String remarks3;
	private String remarks4;
	private String remarks5;
	private String text1;
	private String text2;
	private String text3;
	/**
	 * Free text, not a Date; its content is neither parsed nor checked against loadingTime.
	 */
	private String timing;

	public Boolean getB1() {
		return this.b1;
	}

	public Boolean getB2() {
		return this.b2;
	}

	public Boolean getB3() {
		return this.b3;
	}

	public Boolean getIsGenset() {
		return this.isGenset;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getTruckingAddress() {
		return this.truckingAddress;
	}

	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMQuantity getQty() {
		return this.qty;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return this.attachment;
	}

	public java.util.Date getDate1() {
		return this.date1;
	}

	public java.util.Date getDate2() {
		return this.date2;
	}

	public java.util.Date getDate3() {
		return this.date3;
	}

	public java.util.Date getLoadingDate() {
		return this.loadingDate;
	}

	public java.util.Date getLoadingTime() {
		return this.loadingTime;
	}

	public java.util.Date getValueDate() {
		return this.valueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContainer() {
		return this.container;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContainerType() {
		return this.containerType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGateInPort() {
		return this.gateInPort;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGateOutPort() {
		return this.gateOutPort;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLoadingPoint() {
		return this.loadingPoint;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return this.ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return this.ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return this.ref3;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getRemarks2() {
		return this.remarks2;
	}

	public String getRemarks3() {
		return this.remarks3;
	}

	public String getRemarks4() {
		return this.remarks4;
	}

	public String getRemarks5() {
		return this.remarks5;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}

	public String getText3() {
		return this.text3;
	}

	public String getTiming() {
		return this.timing;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment0) {
		this.attachment = attachment0;
	}

	/**
	 * Parameter names are the field name plus 0, so b10 is the new value of b1, not a tenth flag.
	 */
	public void setB1(Boolean b10) {
		this.b1 = b10;
	}

	public void setB2(Boolean b20) {
		this.b2 = b20;
	}

	public void setB3(Boolean b30) {
		this.b3 = b30;
	}

	public void setContainer(com.alrito.common.flatobjects.EntityReferenceData container0) {
		this.container = container0;
	}

	public void setContainerType(com.alrito.common.flatobjects.EntityReferenceData containerType0) {
		this.containerType = containerType0;
	}

	public void setDate1(java.util.Date date10) {
		this.date1 = date10;
	}

	public void setDate2(java.util.Date date20) {
		this.date2 = date20;
	}

	public void setDate3(java.util.Date date30) {
		this.date3 = date30;
	}

	public void setGateInPort(com.alrito.common.flatobjects.EntityReferenceData gateInPort0) {
		this.gateInPort = gateInPort0;
	}

	public void setGateOutPort(com.alrito.common.flatobjects.EntityReferenceData gateOutPort0) {
		this.gateOutPort = gateOutPort0;
	}

	/**
	 * Accepts null, true or false as given; no default value is substituted.
	 */
	public void setIsGenset(Boolean isGenset0) {
		this.isGenset = isGenset0;
	}

	public void setLoadingDate(java.util.Date loadingDate0) {
		this.loadingDate = loadingDate0;
	}

	public void setLoadingPoint(com.alrito.common.flatobjects.EntityReferenceData loadingPoint0) {
		this.loadingPoint = loadingPoint0;
	}

	public void setLoadingTime(java.util.Date loadingTime0) {
		this.loadingTime = loadingTime0;
	}

	public void setQty(com.alrito.modules.frm.contracts.valueobjects.DTOFRMQuantity qty0) {
		this.qty = qty0;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref10) {
		this.ref1 = ref10;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref20) {
		this.ref2 = ref20;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref30) {
		this.ref3 = ref30;
	}

	public void setRemark(String remark0) {
		this.remark = remark0;
	}

	public void setRemarks2(String remarks20) {
		this.remarks2 = remarks20;
	}

	public void setRemarks3(String remarks30) {
		this.remarks3 = remarks30;
	}

	public void setRemarks4(String remarks40) {
		this.remarks4 = remarks40;
	}

	public void setRemarks5(String remarks50) {
		this.remarks5 = remarks50;
	}

	public void setText1(String text10) {
		this.text1 = text10;
	}

	public void setText2(String text20) {
		this.text2 = text20;
	}

	public void setText3(String text30) {
		this.text3 = text30;
	}

	public void setTiming(String timing0) {
		this.timing = timing0;
	}

	public void setTruckingAddress(com.alrito.contracts.common.dtos.DTOAddress truckingAddress0) {
		this.truckingAddress = truckingAddress0;
	}

	public void setValueDate(java.util.Date valueDate0) {
		this.valueDate = valueDate0;
	}

}
