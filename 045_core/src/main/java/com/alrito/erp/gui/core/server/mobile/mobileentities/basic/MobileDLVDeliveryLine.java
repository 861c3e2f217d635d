/*
 * Holds one line of a delivery document for the mobile app: its status, amount paid, shipment id,
 * non-delivery reason and measure, and references to the owning document and to who delivered it.
 * The DTO constructor reads only the id, status, paid amount and mail item id. copyToDTOLine
 * writes these back, together with the reason, the measure, the owner as the delivered document
 * and deliveredBy as the driver. deliverTo and deliveredByCar are kept here but are never read
 * from or written to the DTO.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.modules.basic.contracts.details.DTODLVDeliveryDocumentLine;

import java.math.BigDecimal;

public class MobileDLVDeliveryLine extends MobileDetailLine<DTODLVDeliveryDocumentLine> {

	private String deliveryStatus;

	/**
	 * Maps to the DTO's mailItemId.
	 */
	private String shipment;
	private BigDecimal paidAmount;
	private MobileFileOrDocReference nonDeliveryReason;
	private MobileFileOrDocReference nonDeliveryMeasure;
	private MobileGenericReference owner;
	private MobileGenericReference deliverTo;
	private MobileGenericReference deliveredBy;
	private MobileGenericReference deliveredByCar;

	public MobileDLVDeliveryLine() {
		super();
	}

	public MobileDLVDeliveryLine(DTODLVDeliveryDocumentLine line) {
		super(line);
		setDeliveryStatus(line.getStatus());
		setPaidAmount(line.getPaidAmount());
		setShipment(line.getMailItemId());
	}

	@Override
	public void copyToDTOLine(DTODLVDeliveryDocumentLine line) {
		super.copyToDTOLine(line);

		// These arguments are MobileBaseEntity subclasses, so they use the overload that also
		// copies the code. owner and deliveredBy take the MobileGenericReference overload, which
		// carries only the type and id.
		line.setNonDeliveryReason(toEntityRef(nonDeliveryReason));
		line.setNonDeliveryMeasure(toEntityRef(nonDeliveryMeasure));

		line.setDeliveredDocument(toEntityRef(owner));
		line.setDriver(toEntityRef(deliveredBy));

		// Null fields are written as they are, so they overwrite whatever the DTO line held.
		line.setStatus(deliveryStatus);
		line.setPaidAmount(paidAmount);
		line.setMailItemId(shipment);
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

	public String getShipment() {
		return shipment;
	}

	public void setShipment(String shipment) {
		this.shipment = shipment;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public MobileGenericReference getOwner() {
		return owner;
	}

	public void setOwner(MobileGenericReference owner) {
		this.owner = owner;
	}

	public MobileGenericReference getDeliverTo() {
		return deliverTo;
	}

	public void setDeliverTo(MobileGenericReference deliverTo) {
		this.deliverTo = deliverTo;
	}

	public MobileGenericReference getDeliveredBy() {
		return deliveredBy;
	}

	public void setDeliveredBy(MobileGenericReference deliveredBy) {
		this.deliveredBy = deliveredBy;
	}

	public MobileGenericReference getDeliveredByCar() {
		return deliveredByCar;
	}

	public void setDeliveredByCar(MobileGenericReference deliveredByCar) {
		this.deliveredByCar = deliveredByCar;
	}
}
