/*
 * Extends DTOBasicSCDocument with a destination warehouse reference and a pair of
 * DTOGenericDimensions values, one for the source side and one for the destination. Each value is
 * read and written through a plain accessor pair.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsStockTransfer extends DTOBasicSCDocument implements Serializable {

	/**
	 * Both dimension fields start null. Nothing here copies one to the other, so a caller wanting
	 * the same dimensions on both sides must set both.
	 */
	private DTOGenericDimensions fromDimensions;
	private DTOGenericDimensions toDimensions;
	private EntityReferenceData toWarehouse;

	public DTOGenericDimensions getFromDimensions() {
		return fromDimensions;
	}

	public void setFromDimensions(DTOGenericDimensions fromDimensions) {
		this.fromDimensions = fromDimensions;
	}

	public DTOGenericDimensions getToDimensions() {
		return toDimensions;
	}

	public void setToDimensions(DTOGenericDimensions toDimensions) {
		this.toDimensions = toDimensions;
	}

	public EntityReferenceData getToWarehouse() {
		return toWarehouse;
	}

	public void setToWarehouse(EntityReferenceData toWarehouse) {
		this.toWarehouse = toWarehouse;
	}
}
