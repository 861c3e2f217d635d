package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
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
public abstract class GeneratedDTOREReservationDoc extends DTOAbsREReservation implements Serializable {

	private EntityReferenceData salesMan;
	private EntityReferenceData tempReservation;
	private BigDecimal price;
	private Boolean paid;
	private List<DTOCRMProjPreparingTrainingLine> details;
	private List<DTOCRMQuestionairTemplateLine> lines;

	public GeneratedDTOREReservationDoc() {
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public EntityReferenceData getTempReservation() {
		return tempReservation;
	}

	public void setTempReservation(EntityReferenceData tempReservation) {
		this.tempReservation = tempReservation;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Boolean getPaid() {
		return paid;
	}

	public void setPaid(Boolean paid) {
		this.paid = paid;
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

}
