package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOCRMProjPreparingTrainingLine;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairTemplateLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesDoc extends DTOAbsRESales implements Serializable {

	private EntityReferenceData unitLines;
	private List<DTOCRMQuestionairTemplateLine> lines;
	private EntityReferenceData otherFeesLines;
	private List<DTOCRMProjPreparingTrainingLine> details;
	private List<DTORESalesPaymentMethodLine> installmentInfoLines;
	private EntityReferenceData commissions;

	public GeneratedDTORESalesDoc() {
	}

	public EntityReferenceData getUnitLines() {
		return unitLines;
	}

	public void setUnitLines(EntityReferenceData unitLines) {
		this.unitLines = unitLines;
	}

	public List<DTOCRMQuestionairTemplateLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOCRMQuestionairTemplateLine> lines) {
		this.lines = lines;
	}

	public EntityReferenceData getOtherFeesLines() {
		return otherFeesLines;
	}

	public void setOtherFeesLines(EntityReferenceData otherFeesLines) {
		this.otherFeesLines = otherFeesLines;
	}

	public List<DTOCRMProjPreparingTrainingLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOCRMProjPreparingTrainingLine> details) {
		this.details = details;
	}

	public List<DTORESalesPaymentMethodLine> getInstallmentInfoLines() {
		return installmentInfoLines;
	}

	public void setInstallmentInfoLines(List<DTORESalesPaymentMethodLine> installmentInfoLines) {
		this.installmentInfoLines = installmentInfoLines;
	}

	public EntityReferenceData getCommissions() {
		return commissions;
	}

	public void setCommissions(EntityReferenceData commissions) {
		this.commissions = commissions;
	}

}
