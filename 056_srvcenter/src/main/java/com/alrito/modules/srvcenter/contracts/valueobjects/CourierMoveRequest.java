/*
 * Pairs a list of line ids with one delivery time-check line named move, so a request holds a
 * single move value for the whole id list. lineIds has no default and stays null until it is set,
 * unlike the lists in sibling requests, which start out empty.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryTimeCheckLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class CourierMoveRequest implements Serializable {
	private java.util.List<String> lineIds;
	private DTOMobDeliveryTimeCheckLine move;

	public CourierMoveRequest() {
	}

	public DTOMobDeliveryTimeCheckLine getMove() {
		return move;
	}

	public void setMove(DTOMobDeliveryTimeCheckLine move) {
		this.move = move;
	}

	public java.util.List<String> getLineIds() {
		return lineIds;
	}

	public void setLineIds(java.util.List<String> lineIds) {
		this.lineIds = lineIds;
	}
}
