/*
 * Describes two sides, from and to, each with a request reference, a warehouse reference and
 * generic dimensions. The class keeps the six values as set and enforces no link between the
 * sides.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCollectStockTransferReqRequest implements Serializable {

	/**
	 * The three from fields mirror the three to fields below. A change to one side's set of
	 * properties needs the same change on the other side to keep the pairs matched.
	 */
	private DTOGenericDimensions fromDimensions;
	private EntityReferenceData fromRequest;
	/**
	 * Every field starts null, so a caller that sets only one side leaves the other side's
	 * warehouse, request and dimensions null.
	 */
	private EntityReferenceData fromWarehouse;
	private DTOGenericDimensions toDimensions;
	private EntityReferenceData toRequest;
	private EntityReferenceData toWarehouse;

	public DTOGenericDimensions getFromDimensions() {
		return fromDimensions;
	}

	public void setFromDimensions(DTOGenericDimensions fromDimensions) {
		this.fromDimensions = fromDimensions;
	}

	public EntityReferenceData getFromRequest() {
		return fromRequest;
	}

	public void setFromRequest(EntityReferenceData fromRequest) {
		this.fromRequest = fromRequest;
	}

	public EntityReferenceData getFromWarehouse() {
		return fromWarehouse;
	}

	public void setFromWarehouse(EntityReferenceData fromWarehouse) {
		this.fromWarehouse = fromWarehouse;
	}

	public DTOGenericDimensions getToDimensions() {
		return toDimensions;
	}

	public void setToDimensions(DTOGenericDimensions toDimensions) {
		this.toDimensions = toDimensions;
	}

	public EntityReferenceData getToRequest() {
		return toRequest;
	}

	public void setToRequest(EntityReferenceData toRequest) {
		this.toRequest = toRequest;
	}

	public EntityReferenceData getToWarehouse() {
		return toWarehouse;
	}

	public void setToWarehouse(EntityReferenceData toWarehouse) {
		this.toWarehouse = toWarehouse;
	}
}
