/*
 * Adds a copy method that builds a new DTOOperationValueObject from this one for a given sales
 * quotation line. Formula, operation, costs, price, minimum quantity, thickness text, unit and the
 * free-operation flag are copied as they are. The operation quantity is derived from the line's
 * measure quantity.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.joborder.contracts.details.DTOAbsJOSalesQuotationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOOperationValueObject extends GeneratedDTOOperationValueObject implements Serializable {

	/**
	 * Returns a new object and leaves this one unchanged. The line argument and its getQuantity()
	 * result must be non-null, because getMeasureQty is called on them before any check.
	 */
	public DTOOperationValueObject cloneData(DTOAbsJOSalesQuotationLine line) {
		DTOOperationValueObject operationValueObject = new DTOOperationValueObject();
		operationValueObject.setCalculationFormula(getCalculationFormula());
		operationValueObject.setOperation(getOperation());
		operationValueObject.setUnitCost(getUnitCost());
		operationValueObject.setTotalCost(getTotalCost());
		operationValueObject.setSalesPrice(getSalesPrice());
		operationValueObject.setMinSalesQty(getMinSalesQty());
		operationValueObject.setThickText(getThickText());
		// Normalised through toZeroIfNull before use, so both branches below start from the same
		// value.
		BigDecimal operationQty = ObjectChecker.toZeroIfNull(getOperationQty());
		// scale the operation quantity by the line's measure quantity when one is given
		if (ObjectChecker.isNotEmptyOrZero(line.getQuantity().getMeasureQty())) {
			// For example, an operation quantity of 2 on a line with a measure quantity of 3.5
			// stores 7.0. When the measure quantity fails isNotEmptyOrZero, the normalised
			// operation quantity is stored unchanged.
			operationValueObject.setOperationQty(line.getQuantity().getMeasureQty().multiply(operationQty));
		} else {
			operationValueObject.setOperationQty(operationQty);
		}
		operationValueObject.setUom(getUom());
		operationValueObject.setFreeJOOperation(getFreeJOOperation());
		return operationValueObject;
	}

}
