/*
 * Stores a list of order references and a sort order, exposed as a JAXB root element and
 * serialized by Java; it computes nothing.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWMSUnfinishedOrders implements Serializable {

	/**
	 * Has no initializer, so getOrders returns null until setOrders is called; the setter keeps
	 * the caller's list itself.
	 */
	private List<EntityReferenceData> orders;
	/**
	 * This is a boxed Integer and stays null when unset, so unboxing it to an int throws
	 * NullPointerException.
	 */
	private Integer sortOrder;

	public List<EntityReferenceData> getOrders() {
		return orders;
	}

	public void setOrders(List<EntityReferenceData> orders) {
		this.orders = orders;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
}
