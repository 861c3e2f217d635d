/*
 * Extends DTOAbstractOrderBOMLine with three EntityReferenceData references, two item classes and
 * an order, each exposed through a plain getter and setter pair that JAXB uses under PROPERTY
 * access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOOrderComponentLine extends DTOAbstractOrderBOMLine implements Serializable {
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass2;
	/**
	 * Stored as given; nothing here checks that it points at the order this line belongs to, and
	 * null is accepted.
	 */
	private EntityReferenceData order;

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

}
