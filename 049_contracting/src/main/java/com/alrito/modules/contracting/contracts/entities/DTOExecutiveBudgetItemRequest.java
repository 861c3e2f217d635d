/*
 * A JAXB-bound executive budget item request that works with two kinds of shared code. fetchLines
 * retypes its details for supply-chain document code. Through the installment interface, it
 * exposes its schedule lines and creates matching new schedule lines.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.contracting.contracts.details.DTOExecBudgetItemReqSchedPayLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Represents Executive Budget Item Request object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOExecutiveBudgetItemRequest extends GeneratedDTOExecutiveBudgetItemRequest
	implements Serializable, IDTOHasInstallmentLines {

    /**
     * The unchecked raw cast returns the detail list reference viewed as supply-chain document
     * lines.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
	return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
    }

    public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
	return getScheduleLines();
    }

    /**
     * The return type narrows the interface's line type to payment schedule line, and each call
     * creates a new, separate request schedule line.
     */
    @Override
    public IDTOPaymentScheduleLine createPaymentScheduleLine() {
	return new DTOExecBudgetItemReqSchedPayLine();
    }

}
