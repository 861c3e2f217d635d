/*
 * Extends the abstract order line with an item number, a piece number and a warehouse reference,
 * all stored and returned unchanged.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderDeliveryLine extends DTOGJOAbstractOrderLine implements Serializable {

	/**
	 * The item number is a String here, while the order execution and outsource order lines hold
	 * it as an Integer, so copying it between them needs a conversion.
	 */
	private String itemNumber;
	private Integer pieceNumber;
	private EntityReferenceData warehouse;

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public Integer getPieceNumber() {
		return pieceNumber;
	}

	public void setPieceNumber(Integer pieceNumber) {
		this.pieceNumber = pieceNumber;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
