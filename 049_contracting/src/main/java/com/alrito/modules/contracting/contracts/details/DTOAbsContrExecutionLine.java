/*
 * Adapts the generated contract execution line DTO to DTOIContractingTermLine, so code that works
 * on term lines can read its work area, standard term, category, remark and code.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsContrExecutionLine extends GeneratedDTOAbsContrExecutionLine
		implements Serializable, DTOIContractingTermLine {

	@Override
	public EntityReferenceData fetchWorkArea() {
		return getWorkArea();
	}

	@Override
	public EntityReferenceData fetchStandTerm() {
		return getStandardTerm();
	}

	@Override
	public EntityReferenceData fetchCategory() {
		return getTermCategory();
	}

	@Override
	public String fetchTermRemark() {
		return getTermRemark();
	}

	@Override
	public String fetchTermCode() {
		return getTermCode();
	}

	/**
	 * This line reports no parent line and returns null, so callers must handle null.
	 */
	@Override
	public String fetchParentLineID() {
		return null;
	}

	/**
	 * Always returns an empty string, never null.
	 */
	@Override
	public String fetchTermProjRemark() {
		return "";
	}
	

}
