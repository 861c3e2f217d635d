/*
 * Adapts the inherited term-line data to three update methods, each forwarding a term code to its
 * own setter: project, estimated-budget and executive-budget.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractTermLine extends GeneratedDTOContractorContractTermLine
		implements Serializable {

	/**
	 * Each update method hands the code, null included, straight to its setter without checking
	 * it, so callers own any validation.
	 */
	@Override
	public void updateProjTermCode(String termCode) {
		setProjTermCode(termCode);
	}

	/**
	 * Writes through setEstimatedTermCode; the setter name is shorter than the method name but
	 * holds the same estimated-budget code.
	 */
	@Override
	public void updateEstimatedBudgetTermCode(String termCode) {
		setEstimatedTermCode(termCode);
	}

	@Override
	public void updateExecutiveBudgetTermCode(String termCode) {
		setExecutiveTermCode(termCode);
	}
}
