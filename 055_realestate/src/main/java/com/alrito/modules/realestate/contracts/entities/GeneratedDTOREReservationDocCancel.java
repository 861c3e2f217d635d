package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOCRMProjPreparingTrainingLine;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairTemplateLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReservationDocCancel extends DTOAbsREReservation implements Serializable {

	private List<DTOCRMProjPreparingTrainingLine> details;
	private List<DTOCRMQuestionairTemplateLine> lines;
	private BigDecimal price;

	public GeneratedDTOREReservationDocCancel() {
	}

	public List<DTOCRMProjPreparingTrainingLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOCRMProjPreparingTrainingLine> details) {
		this.details = details;
	}

	public List<DTOCRMQuestionairTemplateLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOCRMQuestionairTemplateLine> lines) {
		this.lines = lines;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

}
