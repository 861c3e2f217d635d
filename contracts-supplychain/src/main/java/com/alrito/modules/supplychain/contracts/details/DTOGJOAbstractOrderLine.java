/*
 * Points at one order line through order and item references, a quantity, and two identifiers: an
 * Integer lineId and a String sysorderLineId. Although Abstract appears in its name, the class is
 * concrete and can be instantiated. All members are plain JAXB-bound accessor pairs.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGJOAbstractOrderLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData item;
	/**
	 * Boxed Integer, so it can be null and unboxing it to int then throws. It is set independently
	 * of sysorderLineId, with no check that the two agree.
	 */
	private Integer lineId;
	private EntityReferenceData order;
	private DTOUserQuantity quantity;
	private String sysorderLineId;

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public Integer getLineId() {
		return lineId;
	}

	public void setLineId(Integer lineId) {
		this.lineId = lineId;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getSysorderLineId() {
		return sysorderLineId;
	}

	public void setSysorderLineId(String sysorderLineId) {
		this.sysorderLineId = sysorderLineId;
	}
}
