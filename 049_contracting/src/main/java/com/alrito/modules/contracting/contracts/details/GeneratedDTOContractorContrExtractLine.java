/*
 * Adds six properties to the extract line inherited from DTOAbsContrExtractLine: a Boolean flag,
 * four EntityReferenceData references and a String code. Each is a private field with a plain
 * getter and setter. Nothing is derived or validated, so values stay as last set and start as
 * null.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * DTO class for {@link ContractorContrExtractLine}
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContrExtractLine extends DTOAbsContrExtractLine implements Serializable {

	/**
	 * committedBefore is a boxed Boolean with three states: null when never set, TRUE or FALSE;
	 * unboxing null into a primitive boolean throws NullPointerException.
	 */
	private java.lang.Boolean committedBefore;
	private EntityReferenceData contract;
	private EntityReferenceData contractorContract;
	private EntityReferenceData costExecution;
	private EntityReferenceData termAnalysisCardRef;
	/**
	 * analysisTermCode is a plain String kept apart from termAnalysisCardRef; setting one does not
	 * change the other.
	 */
	private java.lang.String analysisTermCode;



	public Boolean getCommittedBefore() {
		return committedBefore;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getContractorContract() {
		return contractorContract;
	}

	public EntityReferenceData getCostExecution() {
		return costExecution;
	}

	public EntityReferenceData getTermAnalysisCardRef() {
		return termAnalysisCardRef;
	}

	public String getAnalysisTermCode() {
		return analysisTermCode;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
	}

	public void setCommittedBefore(Boolean committedBefore) {
		this.committedBefore = committedBefore;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractorContract(EntityReferenceData contractorContract) {
		this.contractorContract = contractorContract;
	}

	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
	}

	public void setTermAnalysisCardRef(EntityReferenceData termAnalysisCardRef) {
		this.termAnalysisCardRef = termAnalysisCardRef;
	}

}
