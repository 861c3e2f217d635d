/*
 * Labor tender line DTO whose cloneFrom copies job, nationality, count, salary parts and monthly
 * cost figures from another labor line.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.modules.mc.Utils.IDTOMCTenderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMCTenderLaborLine extends GeneratedDTOAbsMCTenderLaborLine implements Serializable , IDTOMCTenderLine {

    @Override
    public <T extends IDTOMCTenderLine> void cloneFrom(T line) {
	// The cast accepts only DTOAbsMCTenderLaborLine and its subclasses and throws
	// ClassCastException for others. Fields not listed keep this line's values, and setDeleted
	// runs last, so the copy is never left marked deleted.
	DTOAbsMCTenderLaborLine dtoCancelled = (DTOAbsMCTenderLaborLine) line;
	setCode(dtoCancelled.getCode());
	setTotalAfterUpdate(dtoCancelled.getTotalAfterUpdate());
	setContractualJob(dtoCancelled.getContractualJob());
	setCostPerMonth(dtoCancelled.getCostPerMonth());
	setCount(dtoCancelled.getCount());
	setFixedSalary(dtoCancelled.getFixedSalary());
	setNationality(dtoCancelled.getNationality());
	setTotalMonthlySalary(dtoCancelled.getTotalMonthlySalary());
	setVariableSalary(dtoCancelled.getVariableSalary());
	setTotalSalary(dtoCancelled.getTotalSalary());
	setTotalPerMonthAfterUpdate(dtoCancelled.getTotalPerMonthAfterUpdate());
	setDeleted(Boolean.FALSE);
    }

}
