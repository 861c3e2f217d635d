/*
 * Holds eleven boxed Boolean flags named after the dimensions they select: active percent, box,
 * color, inactive percent, locator, lot id, measures, revision id, size, sub item and warehouse.
 * Each flag starts null and is stored independently, and JAXB binds them as properties of one root
 * element. The class applies none of them itself.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemDimensionsConsideration implements Serializable {

	/**
	 * Every flag is a Boolean, so an unset flag is null rather than false;
	 * Boolean.TRUE.equals(getConsiderBox()) treats null as false, while unboxing null in a
	 * condition throws NullPointerException.
	 */
	private Boolean considerActivePerc;
	private Boolean considerBox;
	private Boolean considerColor;
	private Boolean considerInactivePerc;
	/**
	 * Setting one flag never changes another, so any combination of the eleven can be expressed,
	 * including all true or all null.
	 */
	private Boolean considerLocator;
	private Boolean considerLotId;
	private Boolean considerMeasures;
	private Boolean considerRevisionId;
	private Boolean considerSize;
	private Boolean considerSubItem;
	private Boolean considerWarehouse;

	public Boolean getConsiderActivePerc() {
		return considerActivePerc;
	}

	public void setConsiderActivePerc(Boolean considerActivePerc) {
		this.considerActivePerc = considerActivePerc;
	}

	public Boolean getConsiderBox() {
		return considerBox;
	}

	public void setConsiderBox(Boolean considerBox) {
		this.considerBox = considerBox;
	}

	public Boolean getConsiderColor() {
		return considerColor;
	}

	public void setConsiderColor(Boolean considerColor) {
		this.considerColor = considerColor;
	}

	public Boolean getConsiderInactivePerc() {
		return considerInactivePerc;
	}

	public void setConsiderInactivePerc(Boolean considerInactivePerc) {
		this.considerInactivePerc = considerInactivePerc;
	}

	public Boolean getConsiderLocator() {
		return considerLocator;
	}

	public void setConsiderLocator(Boolean considerLocator) {
		this.considerLocator = considerLocator;
	}

	public Boolean getConsiderLotId() {
		return considerLotId;
	}

	public void setConsiderLotId(Boolean considerLotId) {
		this.considerLotId = considerLotId;
	}

	public Boolean getConsiderMeasures() {
		return considerMeasures;
	}

	public void setConsiderMeasures(Boolean considerMeasures) {
		this.considerMeasures = considerMeasures;
	}

	public Boolean getConsiderRevisionId() {
		return considerRevisionId;
	}

	public void setConsiderRevisionId(Boolean considerRevisionId) {
		this.considerRevisionId = considerRevisionId;
	}

	public Boolean getConsiderSize() {
		return considerSize;
	}

	public void setConsiderSize(Boolean considerSize) {
		this.considerSize = considerSize;
	}

	public Boolean getConsiderSubItem() {
		return considerSubItem;
	}

	public void setConsiderSubItem(Boolean considerSubItem) {
		this.considerSubItem = considerSubItem;
	}

	public Boolean getConsiderWarehouse() {
		return considerWarehouse;
	}

	public void setConsiderWarehouse(Boolean considerWarehouse) {
		this.considerWarehouse = considerWarehouse;
	}
}
