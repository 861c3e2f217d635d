/*
 * Adds a cloneFrom method to the generated contract condition line DTO, which copies one line's
 * condition data into another.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsContrConditionLine extends GeneratedDTOAbsContrConditionLine implements Serializable {

	/**
	 * Copies fourteen properties from object into this line through their setters and overwrites
	 * what was there, null values included. Any property not listed here keeps its current value.
	 * A null object throws NullPointerException at the first getter.
	 */
	public void cloneFrom(DTOAbsContrConditionLine object) {
		final DTOAbsContrConditionLine line = this;
		line.setTermCode(object.getTermCode());
		line.setContractingCondition(object.getContractingCondition());
		line.setValueType(object.getValueType());
		line.setValue(object.getValue());
		line.setFinishedPercent(object.getFinishedPercent());
		line.setCalculatedAfterPrevConds(object.getCalculatedAfterPrevConds());
		line.setPhase(object.getPhase());
		line.setConditionStatus(object.getConditionStatus());
		line.setAddedValue(object.getAddedValue());
		line.setDeductedValue(object.getDeductedValue());
		line.setOtherValue(object.getOtherValue());
		line.setSource(object.getSource());
		line.setRemarks(object.getRemarks());
		line.setSelected(object.getSelected());
	}
}
