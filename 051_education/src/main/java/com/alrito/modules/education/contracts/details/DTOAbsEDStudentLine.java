/*
 * Lets a student line take part in both invoicing and purchasing code by implementing both line
 * interfaces on top of the base class's quantity property. Quantity is the only value it reads or
 * writes. Reads of cost, reference price and master row id return null. The setters for cost, unit
 * of measure and discount ids do nothing.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IPurchaseLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsEDStudentLine extends GeneratedDTOAbsEDStudentLine
		implements Serializable, IDTOInvoiceLine, IPurchaseLine {

	public DTOAbsEDStudentLine() {
		super();
	}

	@Override
	public BigDecimal unitQuantity() {
		return getQuantity();
	}

	/**
	 * Every student line is charged, and none is treated as free.
	 */
	@Override
	public Boolean isFreeLine() {
		return Boolean.FALSE;
	}

	@Override
	public void updateQtyVal(BigDecimal qty) {
		setQuantity(qty);
	}

	@Override
	public void setPrimQtyUom(EntityReferenceData uom) {
		// unused
	}

	@Override
	public String calcMasterRowId() {
		return null;
	}

	/**
	 * The cost getters return null even after setUnitCost or setTotalCost is called, so any
	 * arithmetic on them receives null.
	 */
	@Override
	public BigDecimal getUnitCost() {
		return null;
	}

	@Override
	public BigDecimal getTotalCost() {
		return null;
	}

	@Override
	public BigDecimal getRef1Price() {
		return null;
	}

	@Override
	public void setUnitCost(BigDecimal b) {
		// unused
	}

	@Override
	public void setTotalCost(BigDecimal b) {
		// unused
	}

	/**
	 * All seven discount id updates are ignored, so discount ids never stay on this line.
	 */
	@Override
	public void updateDiscount1Ids(String s) {
		// unused
	}

	@Override
	public void updateDiscount2Ids(String s) {
		// unused
	}

	@Override
	public void updateDiscount3Ids(String s) {
		// unused
	}

	@Override
	public void updateDiscount4Ids(String s) {
		// unused
	}

	@Override
	public void updateDiscount5Ids(String s) {
		// unused
	}

	@Override
	public void updateDiscount6Ids(String s) {
		// unused
	}

	@Override
	public void updateDiscount7Ids(String s) {
		// unused
	}
}
