/*
 * Holds one inspection line: an item name, a status, a remark, five attachment slots and five
 * reference slots, each a private field with a getter and setter that store and return the value
 * unchanged. The numbered slots are independent properties, not a list, so they cannot be
 * iterated, and unused slots stay null.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract, so only a concrete subclass is instantiated. PROPERTY access maps each getter/setter
 * pair to an XML element named after the accessor.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREInspectionLine
		extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Adding a sixth attachment means a new field plus both accessors, because JAXB maps no
	 * property that lacks either one.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;

	private com.alrito.common.flatobjects.EntityReferenceData ref1;

	private com.alrito.common.flatobjects.EntityReferenceData ref2;

	private com.alrito.common.flatobjects.EntityReferenceData ref3;

	private com.alrito.common.flatobjects.EntityReferenceData ref4;

	private com.alrito.common.flatobjects.EntityReferenceData ref5;

	/**
	 * Any string, including null, is accepted; no trimming or length check is done.
	 */
	private String inspectionItem;

	private String remark;

	/**
	 * Free text rather than an enum, so no set of allowed statuses is enforced, and any value
	 * passed to setStatus is kept.
	 */
	private String status;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef4() {
		return ref4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef5() {
		return ref5;
	}

	public String getInspectionItem() {
		return inspectionItem;
	}

	public String getRemark() {
		return remark;
	}

	public String getStatus() {
		return status;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment1 = val;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment2 = val;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment3 = val;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment4 = val;
	}

	/**
	 * Stores the DTOLargeData reference itself, so the caller and this line share one object after
	 * the call.
	 */
	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment5 = val;
	}

	public void setInspectionItem(String val) {
		inspectionItem = val;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref1 = val;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref2 = val;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref3 = val;
	}

	public void setRef4(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref4 = val;
	}

	public void setRef5(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref5 = val;
	}

	/**
	 * The property is named remark, singular, so its XML element differs from the remarks property
	 * on the cost and scheduled payment lines.
	 */
	public void setRemark(String val) {
		remark = val;
	}

	public void setStatus(String val) {
		status = val;
	}
}
