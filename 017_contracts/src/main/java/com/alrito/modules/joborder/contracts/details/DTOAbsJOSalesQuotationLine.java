/*
 * Abstract sales quotation line that inspects its fifteen operation slots to tell whether a given
 * operation still lacks the under-procedure flag, and leaves outstanding quantity to subclasses.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.modules.joborder.contracts.valueobjects.GeneratedDTOOperationValueObject;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsJOSalesQuotationLine extends GeneratedDTOAbsJOSalesQuotationLine implements Serializable {

    /**
     * Collects slots 1 to 15 in order, keeps those whose operation equals the argument, and
     * answers true once one has underProcedure judged false; with no matching slot it answers
     * false, e.g. the operation sitting only in slot 4 with underProcedure false gives true.
     */
    public Boolean operationNotUnderProcedure(EntityReferenceData operation) {
        List<DTOOperationValueObject> list = Arrays.asList(getOperation1(), getOperation2(), getOperation3(), getOperation4(), getOperation5(), getOperation6(), getOperation7(), getOperation8(), getOperation9(), getOperation10(), getOperation11(), getOperation12(), getOperation13(), getOperation14(), getOperation15());
        return list.stream()
                .filter(ObjectChecker.equalsPredicate(operation, GeneratedDTOOperationValueObject::getOperation))
                .anyMatch(l -> ObjectChecker.isFalse(l.getUnderProcedure()));
    }

    /**
     * Each concrete quotation line decides how much of its quantity is not yet delivered.
     */
    public abstract BigDecimal fetchNotDeliveredQuantity();
}
