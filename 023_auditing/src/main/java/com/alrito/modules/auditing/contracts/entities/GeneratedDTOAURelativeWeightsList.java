/*
 * Holds a list of DTOAURelativeWeightsListLine entries and a totalDiscoveryRisk figure on top of
 * DTOAUAbstractTest, bound by JAXB through the getters and setters.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAURelativeWeightsList extends DTOAUAbstractTest implements Serializable {

	/**
	 * Set independently of Weights, since nothing here sums the lines. It stays null, or out of
	 * date, unless the caller updates it.
	 */
	private BigDecimal totalDiscoveryRisk;

	public BigDecimal getTotalDiscoveryRisk() {
		return this.totalDiscoveryRisk;
	}

	/**
	 * The field is capitalised, but the JAXB property name comes from getWeights/setWeights. The
	 * list starts empty.
	 */
	private List<DTOAURelativeWeightsListLine> Weights = new ArrayList<DTOAURelativeWeightsListLine>();

	public List<DTOAURelativeWeightsListLine> getWeights() {
		return this.Weights;
	}

	public void setTotalDiscoveryRisk(BigDecimal val) {
		this.totalDiscoveryRisk = val;
	}

	public void setWeights(List<DTOAURelativeWeightsListLine> val) {
		this.Weights = val;
	}
}
