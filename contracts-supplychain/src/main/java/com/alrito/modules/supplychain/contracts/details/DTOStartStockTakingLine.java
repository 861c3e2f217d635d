/*
 * Detail line with two entity references, a warehouse and a locator, added to what
 * DTODetailLineWithAdditional supplies; JAXB reads and writes them through the getters and
 * setters.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/** A place that a stock taking starts in: a warehouse and, in it, a locator. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStartStockTakingLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both references are stored independently and may be null; nothing here checks that the
	 * locator sits in the warehouse.
	 */
	private EntityReferenceData warehouse;
	private EntityReferenceData locator;

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}
}
