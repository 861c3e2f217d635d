/*
 * Sales-order line that holds fifteen operation slots and implements IDTOHasBarcodeLine.
 * filterAsGivenOperation picks out the slots that match one operation. The interface methods read
 * code, area, quantities and type fields from the line, report a null sales order and operation
 * and zero delivered and not-delivered amounts, and ignore every update.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.joborder.contracts.entities.IDTOHasBarcodeLine;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOSalesOrderLine extends GeneratedDTOJOSalesOrderLine implements Serializable,IDTOHasBarcodeLine {
	/**
	 * Returns each operation slot whose operation equals the given reference by
	 * ObjectChecker.areEqual, in slot order 1 to 15. With slots 2 and 7 both holding operation X,
	 * a call with X returns [slot 2, slot 7]; no match gives an empty list. Every slot getter must
	 * return non-null, since getOperation is called on each one.
	 */
	public List<DTOOperationValueObject> filterAsGivenOperation(EntityReferenceData operation){
		List<DTOOperationValueObject> operationValueObjects = Arrays.asList(
				getOperation1(),
				getOperation2(),
				getOperation3(),
				getOperation4(),
				getOperation5(),
				getOperation6(),
				getOperation7(),
				getOperation8(),
				getOperation9(),
				getOperation10(),
				getOperation11(),
				getOperation12(),
				getOperation13(),
				getOperation14(),
				getOperation15());
		// The collected result is a new list, separate from the fixed-size Arrays.asList view
		// above.
		return operationValueObjects.stream()
				.filter(l->ObjectChecker.areEqual(l.getOperation(), operation))
				.collect(Collectors.toList());
	}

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
	 * Always zero here, while the invoice line reads its stored amount.
	 */
	@Override
	public BigDecimal fetchNotDeliveredQuantity() {
		return BigDecimal.ZERO;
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
		return BigDecimal.ZERO;
	}

	@Override
	public void updateOperation(EntityReferenceData operation) {}

	@Override
	public void updateOperationsNumber() {}
}
