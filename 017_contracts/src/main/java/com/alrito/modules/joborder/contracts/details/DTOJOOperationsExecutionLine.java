/*
 * Adapts the generated operations-execution line to the IDTOHasBarcodeLine contract, so shared
 * barcode-line code can read and update it without knowing its concrete type. Reads map straight
 * onto the line's own getters, except that line type, sales type and term remarks answer null and
 * delivered quantity answers zero. The update methods write into the line itself or into its
 * nested quantity and operation objects, which must already exist.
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
public class DTOJOOperationsExecutionLine extends GeneratedDTOJOOperationsExecutionLine implements Serializable ,IDTOHasBarcodeLine{
	@Override
	public void updateLineBarcode(String barcode) {
		// The barcode becomes the job-order line code, so a later fetchLineCode returns this same
		// value.
		setJobOrderLineCode(barcode);
	}

	@Override
	public String fetchLineCode() {
		return getJobOrderLineCode();
	}

	@Override
	public BigDecimal fetchAreaWithQty() {
		return getAreaWithQty();
	}

	@Override
	public BigDecimal fetchAccountingQty() {
		return getAccountingQty();
	}

	@Override
	public EntityReferenceData fetchSalesOrder() {
		return getSalesOrder();
	}

	@Override
	public String fetchSpecificCode() {
		return getSpecificCode();
	}

	@Override
	public DTOOperationValueObject fetchOperation() {
		return getOperation();
	}

	@Override
	public void updateMeasureQty() {
		// Needs a non-null quantity; the quantity's own null handling runs first, then the measure
		// quantity is fixed at 1.
		getQuantity().updateNulls();
		getQuantity().setMeasureQty(BigDecimal.ONE);
	}

	@Override
	public void updateJobOrder(EntityReferenceData fromDoc) {
		setJobOrder(fromDoc);
	}

	@Override
	public String fetchLineType() {
		return null;
	}

	@Override
	public String fetchJoSalesType() {
		return null;
	}

	@Override
	public String fetchTermRemarks() {
		return null;
	}

	@Override
	public BigDecimal fetchDeliveredQuantity() {
		return BigDecimal.ZERO;
	}

	@Override
	public void updateOperation(EntityReferenceData operation) {
		getOperation().setOperation(operation);		
	}

	@Override
	public void updateOperationsNumber() {
		setOperationsNumber(BigDecimal.ONE);
		
	}
}
