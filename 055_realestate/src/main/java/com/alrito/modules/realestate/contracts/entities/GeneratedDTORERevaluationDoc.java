/*
 * Abstract document DTO whose only addition to DocumentFileDTO is a list of revaluation profit
 * lines.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTORERevaluationProfitLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERevaluationDoc extends DocumentFileDTO implements Serializable {

	/**
	 * Empty ArrayList by default so callers can append without a null check; the getter returns
	 * this same list instance, so edits through it land here.
	 */
	private List<DTORERevaluationProfitLine> profitsDistribution = new ArrayList<>();

	public GeneratedDTORERevaluationDoc() {
	}

	public List<DTORERevaluationProfitLine> getProfitsDistribution() {
		return profitsDistribution;
	}

	public void setProfitsDistribution(List<DTORERevaluationProfitLine> profitsDistribution) {
		this.profitsDistribution = profitsDistribution;
	}

}
