/*
 * Holds delivery confirmation data captured on a mobile device (arrival address and coordinates,
 * accuracy, receiver details, two signatures and delivered lines) and writes it onto a
 * DTODLVDeliveryDocument. Data flows from mobile to DTO through copyTo. copyFrom only delegates to
 * the superclass, so these delivery fields stay unset when built from a DTO.
 * createMobileDocFromDTO wraps a DTO in a new instance.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.basic.contracts.details.DTODLVDeliveryDocumentLine;
import com.alrito.modules.basic.contracts.entities.DTODLVDeliveryDocument;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MobileDLVDeliveryDocument extends MobileDocumentFile<DTODLVDeliveryDocument> {

	private MobileAttachment clientSignature;
	private MobileAttachment employeeSignature;
	private String arriveAddress;
	private String arriveLat;
	private String arriveLon;
	private String arriveAccuracy;
	private String receiverName;
	private String civilNumber;
	private Boolean fakeArriveLocation;
	private List<MobileDLVDeliveryLine> items = new ArrayList<>();

	public MobileDLVDeliveryDocument() {
		// The no-argument form passes a fixed type name to the superclass, while the DTO
		// constructor passes the entity itself.
		super("DLVDeliveryDocument");
	}

	public MobileDLVDeliveryDocument(DTODLVDeliveryDocument entity) {
		super(entity);
	}

	@Override
	public void copyTo(DTODLVDeliveryDocument entity) {
		super.copyTo(entity);
		// The address is passed even when null, whereas the map location below is written only
		// when both coordinates are present.
		entity.getDeliveryLocation().setAddress2(getArriveAddress());
		if (getArriveLat() != null && getArriveLon() != null) {
			// Latitude "24.7" and longitude "46.6" become "24.7,46.6", with no trimming or numeric
			// validation.
			entity.getDeliveryLocation().setMapLocation(getArriveLat() + "," + getArriveLon());
		}
		entity.setDeliveryAccuracy(getArriveAccuracy());
		entity.setCivilNumber(getCivilNumber());
		entity.setReceiverName(getReceiverName());
		entity.setFakeDeliveryLocation(getFakeArriveLocation());
		// The delivery time is the clock at the moment of copying, not a time reported by the
		// device.
		entity.setDeliveredAt(new Date());
		// The entity's current signature goes to toLargeData along with the mobile attachment and
		// a file name, so that method decides how the two are combined.
		entity.setClientSignature(MobileAttachment.toLargeData(getClientSignature(), entity.getClientSignature(),
				"client-signature.png"));
		entity.setEmployeeSignature(MobileAttachment.toLargeData(getEmployeeSignature(),
				entity.getEmployeeSignature(), "sales-man-signature.png"));
		// Lines are appended to the existing details, so copying twice onto the same entity adds
		// each line twice.
		for (MobileDLVDeliveryLine item : getItems()) {
			DTODLVDeliveryDocumentLine line = new DTODLVDeliveryDocumentLine();
			item.copyToDTOLine(line);
			entity.getDetails().add(line);
		}
	}

	@Override
	public void copyFrom(DTODLVDeliveryDocument entity) {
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

	public String getArriveAddress() {
		return arriveAddress;
	}

	public void setArriveAddress(String arriveAddress) {
		this.arriveAddress = arriveAddress;
	}

	public String getArriveLat() {
		return arriveLat;
	}

	public void setArriveLat(String arriveLat) {
		this.arriveLat = arriveLat;
	}

	public String getArriveLon() {
		return arriveLon;
	}

	public void setArriveLon(String arriveLon) {
		this.arriveLon = arriveLon;
	}

	public String getArriveAccuracy() {
		return arriveAccuracy;
	}

	public void setArriveAccuracy(String arriveAccuracy) {
		this.arriveAccuracy = arriveAccuracy;
	}

	public Boolean getFakeArriveLocation() {
		return fakeArriveLocation;
	}

	public void setFakeArriveLocation(Boolean fakeArriveLocation) {
		this.fakeArriveLocation = fakeArriveLocation;
	}

	public List<MobileDLVDeliveryLine> getItems() {
		return items;
	}

	/**
	 * The list reference is stored as given, and a null list makes the loop in copyTo throw a
	 * NullPointerException.
	 */
	public void setItems(List<MobileDLVDeliveryLine> items) {
		this.items = items;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// A DTO that is not a DTODLVDeliveryDocument fails here with a ClassCastException. The
		// cast to M is unchecked.
		return (M) new MobileDLVDeliveryDocument((DTODLVDeliveryDocument) dto);
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getCivilNumber() {
		return civilNumber;
	}

	public void setCivilNumber(String civilNumber) {
		this.civilNumber = civilNumber;
	}
}
