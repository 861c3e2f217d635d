/*
 * Converts a CRM visit (DTOCRMVisit) into a flat measurement visit and back, following the same
 * copyFrom/copyTo pattern as the other visit types. Unlike the maintenance notice, the attendance
 * location may be missing: copyTo creates one and copyFrom skips it. The customer maps to
 * relatedTo and the payment receipt to ref2. The employee is read from the assignee but is not
 * written back here.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;

import java.math.BigDecimal;

public class KitchenMeasurementVisit extends AbsKitchenVisit<DTOCRMVisit> {

	/**
	 * Stored in the visit's ref2 reference in both directions.
	 */
	private KitchenFileOrDocReference paymentReceipt;
	private String status;
	private BigDecimal visitCost;

	public KitchenMeasurementVisit() {
		// Accepts two entity types, so the same measurement visit can stand for either a visit or
		// a visit request.
		setAllowedTypes(CollectionsUtility.asList("CRMVisit", "CRMVisitRequest"));
	}

	public KitchenMeasurementVisit(String entityType) {
		super(entityType);
	}

	public KitchenMeasurementVisit(DTOCRMVisit entity) {
		super(entity);
		copyFrom(entity);
	}

	@Override
	public void copyTo(DTOCRMVisit entity) {
		super.copyTo(entity);
		// Creates an empty address when the visit has none, so the address and map-location writes
		// below do not hit null.
		if (entity.getAttendanceLocation() == null) {
			entity.setAttendanceLocation(new DTOAddress());
		}
		entity.getAttendanceLocation().setAddress1(getAttendanceAddress());
		// Writes the same "lat,lon" form that copyFrom later splits with latitude and longtude.
		entity.getAttendanceLocation().setMapLocation(getAttendanceLat() + "," + getAttendanceLon());
		entity.setVisitDate(convertStringToDate(getVisitDate()));
		entity.setStatus(getStatus());
		entity.setPaymentStatus(getPaymentStatus());
		entity.setRelatedTo(toEntityRef(getCustomer()));
		entity.setRef2(toEntityRef(getPaymentReceipt()));
		entity.setVisitCost(getVisitCost());

	}

	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(
			DTO dto) {
		// Factory that casts the generic DTO to DTOCRMVisit; any other DTO type fails the cast
		// with ClassCastException.
		return (M) new KitchenMeasurementVisit((DTOCRMVisit) dto);
	}

	@Override
	public void copyFrom(DTOCRMVisit entity) {
		super.copyFrom(entity);
		// A missing attendance location leaves the address and map location unset.
		if (entity.getAttendanceLocation() != null) {
			setAttendanceAddress((entity.getAttendanceLocation().getAddress1()));
			setAttendanceLat((latitude(entity.getAttendanceLocation().getMapLocation())));
			setAttendanceLon((longtude(entity.getAttendanceLocation().getMapLocation())));
		}
		setStatus(entity.getStatus());
		setVisitDate(convertDateToString(entity.getVisitDate()));
		setPaymentStatus(entity.getPaymentStatus());
		setCustomer(new KitchenFileOrDocReference(entity.getRelatedTo()));
		setPaymentReceipt(new KitchenFileOrDocReference(entity.getRef2()));
		setVisitCost(entity.getVisitCost());
		// The employee is taken from the visit's assignee; copyTo above does not write it back.
		setEmployee(new KitchenFileOrDocReference(entity.getAssignee()));
	}

	public KitchenFileOrDocReference getPaymentReceipt() {
		return paymentReceipt;
	}

	public void setPaymentReceipt(KitchenFileOrDocReference paymentReceipt) {
		this.paymentReceipt = paymentReceipt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getVisitCost() {
		return visitCost;
	}

	public void setVisitCost(BigDecimal visitCost) {
		this.visitCost = visitCost;
	}

}
