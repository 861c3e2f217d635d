/*
 * Maps a remark record to and from the mobile app, storing the remark's delivery data in the
 * generic slots of a DTORemark. copyTo writes the customer into relatedEntity1, the non-delivery
 * reason and measure into ref1 and ref2, the delivery status into description3, and the two
 * signatures into attachments 1 and 2. copyFrom and the entity constructor only delegate to the
 * base class, so these fields are filled only by the mobile side through the setters.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.basic.contracts.entities.DTORemark;

public class MobileRemark extends MobileMasterFile<DTORemark> {
	private MobileFileOrDocReference customer;
	/**
	 * Stored as free text in description3 of the data object.
	 */
	private String deliveryStatus;

	private MobileAttachment clientSignature;
	private MobileAttachment employeeSignature;
	/**
	 * Reason and measure are references written to ref1 and ref2 respectively.
	 */
	private MobileFileOrDocReference nonDeliveryReason;
	private MobileFileOrDocReference nonDeliveryMeasure;

	public MobileRemark() {
		// Entity name handed to the base class for instances built from mobile data.
		super("Remark");// entity name
	}

	public MobileRemark(DTORemark entity) {
		super(entity);
	}

	@Override
	public void copyTo(DTORemark entity) {
		super.copyTo(entity);
		// The customer can only be set through setCustomer; here it becomes the remark's first
		// related entity.
		entity.setRelatedEntity1(toEntityRef(customer));
		entity.setRef1(toEntityRef(nonDeliveryReason));
		entity.setRef2(toEntityRef(nonDeliveryMeasure));
		entity.setDescription3(deliveryStatus);
		// Each signature is merged with the attachment already on the data object, with a fixed
		// file name: the client's goes to attachment1 and the employee's to attachment2 as
		// "sales-man-signature.png".
		entity.setAttachment1(MobileAttachment.toLargeData(getClientSignature(), entity.getAttachment1(),
				"client-signature.png"));
		entity.setAttachment2(MobileAttachment.toLargeData(getEmployeeSignature(), entity.getAttachment2(),
				"sales-man-signature.png"));
	}

	@Override
	public void copyFrom(DTORemark entity) {
		super.copyFrom(entity);
	}

	public MobileAttachment getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(MobileAttachment clientSignature) {
		this.clientSignature = clientSignature;
	}

	public MobileAttachment getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(MobileAttachment employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	public void setCustomer(MobileFileOrDocReference customer) {
		this.customer = customer;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public MobileFileOrDocReference getNonDeliveryReason() {
		return nonDeliveryReason;
	}

	public void setNonDeliveryReason(MobileFileOrDocReference nonDeliveryReason) {
		this.nonDeliveryReason = nonDeliveryReason;
	}

	public MobileFileOrDocReference getNonDeliveryMeasure() {
		return nonDeliveryMeasure;
	}

	public void setNonDeliveryMeasure(MobileFileOrDocReference nonDeliveryMeasure) {
		this.nonDeliveryMeasure = nonDeliveryMeasure;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileRemark((DTORemark) dto);
	}
}
