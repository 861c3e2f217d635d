/*
 * Exposes a sales invoice line through IDTOHasBarcodeLine. Line code, area, quantities, line type,
 * sales type, term remarks and both delivered and not-delivered amounts come from the line's own
 * fields. Sales order and operation read as null, and every update method does nothing, so callers
 * of the interface can read this line but never change it.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.entities.IDTOHasBarcodeLine;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOSalesInvoiceLine extends GeneratedDTOJOSalesInvoiceLine implements Serializable,IDTOHasBarcodeLine {

	/**
	 * Ignores the barcode, so fetchLineCode keeps returning the stored job-order line code.
	 */
	@Override
	public void updateLineBarcode(String barcode) {
		
	}

	@Override
	public String fetchLineCode() {
		return getJoLineCode();
	}

	@Override
	public BigDecimal fetchAreaWithQty() {
		return getAreaWithQty();
	}

	@Override
	public BigDecimal fetchAccountingQty() {
		return getAccountingQty();
	}

	/**
	 * No sales order reference is kept here; callers must handle null.
	 */
	@Override
	public EntityReferenceData fetchSalesOrder() {
		return null;
	}

	@Override
	public String fetchSpecificCode() {
		return getSpecificCode();
	}

	@Override
	public DTOOperationValueObject fetchOperation() {
		return null;
	}

	@Override
	public void updateMeasureQty() {}

	@Override
	public void updateJobOrder(EntityReferenceData fromDoc) {}

	/**
	 * Both delivered and not-delivered quantities come from stored fields, while the sales-order
	 * line reports zero for each.
	 */
	@Override
	public BigDecimal fetchNotDeliveredQuantity() {
		return getNotDeliveredQuantity();
	}

	@Override
	public String fetchLineType() {
		return getLineType();
	}

	@Override
	public String fetchJoSalesType() {
		return getJoSalesType();
	}

	@Override
	public String fetchTermRemarks() {
		return getTermRemarks();
	}

	@Override
	public BigDecimal fetchDeliveredQuantity() {
		return getDeliveredQuantity();
	}

	@Override
	public void updateOperation(EntityReferenceData operation) {}

	@Override
	public void updateOperationsNumber() {}
}
