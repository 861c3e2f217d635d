/*
 * Operation line DTO that fulfils IDTOMCTenderLine by taking code, terms, price, quantity,
 * description and totals from another line of the same kind through cloneFrom.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.modules.mc.Utils.IDTOMCTenderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsMCOperationLine extends GeneratedDTOAbsMCOperationLine implements Serializable, IDTOMCTenderLine {

    @Override
    public <T extends IDTOMCTenderLine> void cloneFrom(T line) {
	// The cast accepts only DTOAbsMCOperationLine and its subclasses and throws ClassCastException
	// for any other IDTOMCTenderLine. Fields not copied below keep their current values, and
	// deleted always ends false, whatever the source held.
	DTOAbsMCOperationLine cancelledLine = (DTOAbsMCOperationLine) line;
	setCode(cancelledLine.getCode());
	setTotalAfterUpdate(cancelledLine.getTotalAfterUpdate());
	setContractTerm(cancelledLine.getContractTerm());
	setSubContractTerm(cancelledLine.getSubContractTerm());
	setMonthlySingularPrice(cancelledLine.getMonthlySingularPrice());
	setDescription(cancelledLine.getDescription());
	setQuantity(cancelledLine.getQuantity());
	setMonthlyTotal(cancelledLine.getMonthlyTotal());
	setTotalCostAfterUpdate(cancelledLine.getTotalCostAfterUpdate());
	setDeleted(Boolean.FALSE);
    }

}
