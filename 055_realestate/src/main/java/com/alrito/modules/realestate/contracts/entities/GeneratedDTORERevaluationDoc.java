package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERevaluationDoc extends DocumentFileDTO implements Serializable {

	private EntityReferenceData profitsDistribution;

	public GeneratedDTORERevaluationDoc() {
	}

	public EntityReferenceData getProfitsDistribution() {
		return profitsDistribution;
	}

	public void setProfitsDistribution(EntityReferenceData profitsDistribution) {
		this.profitsDistribution = profitsDistribution;
	}

}
