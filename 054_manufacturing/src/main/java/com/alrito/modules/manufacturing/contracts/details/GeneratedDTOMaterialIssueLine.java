/*
 * Extends an issue line with manufacturing context: an order and an operation reference, an
 * operation sequence number, two item-class references and a material classification. Values are
 * stored and returned unchanged, with no validation, and JAXB binds them through their accessors.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOIssueLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMaterialIssueLine extends DTOIssueLine implements Serializable {

	private EntityReferenceData order;
	private EntityReferenceData operation;
	/**
	 * itemClass1 and itemClass2 are kept as given; no order or distinctness between them is
	 * enforced.
	 */
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass2;
	private EntityReferenceData materialClassification;
	/**
	 * operationSeq is stored apart from operation. Nothing here checks that the two agree, and
	 * either may be null.
	 */
	private Integer operationSeq;

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public EntityReferenceData getMaterialClassification() {
		return materialClassification;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public void setMaterialClassification(EntityReferenceData materialClassification) {
		this.materialClassification = materialClassification;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}
}
