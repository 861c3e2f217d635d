/*
 * Equipment tender line DTO whose cloneFrom copies another equipment line's code, quantity,
 * description, monthly price and totals into this one.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.modules.mc.Utils.IDTOMCTenderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMCTenderEquipmentLine extends GeneratedDTOAbsMCTenderEquipmentLine implements Serializable , IDTOMCTenderLine{

    @Override
    public <T extends IDTOMCTenderLine> void cloneFrom(T line) {
	 // The cast limits the source to DTOAbsMCTenderEquipmentLine and its subclasses; any other
	 // IDTOMCTenderLine throws ClassCastException. Fields the calls below do not touch keep their
	 // current values, and setDeleted runs last, so this line ends not deleted even when the
	 // source was marked deleted.
	 DTOAbsMCTenderEquipmentLine cancelledLine = (DTOAbsMCTenderEquipmentLine) line;
	 setCode(cancelledLine.getCode());
	 setTotalAfterUpdate(cancelledLine.getTotalAfterUpdate());
	 setQuantity(cancelledLine.getQuantity());
	 setDescription(cancelledLine.getDescription());
	 setMonthlySingularPrice(cancelledLine.getMonthlySingularPrice());
	 setTotalAfterUpdate(cancelledLine.getTotalAfterUpdate());
	 setMonthlyTotal(cancelledLine.getMonthlyTotal());
	 setContractTotal(cancelledLine.getContractTotal());
	 setTotalContractAfterUpdate(cancelledLine.getTotalContractAfterUpdate());
	 setDeleted(Boolean.FALSE);
    }

}
