/*
 * Holds an investment fund master record with two BigDecimal amounts, a total and a management
 * profit percentage, bound by JAXB through the getter and setter pairs. The percentage is stored
 * as given with no range check, so 12.5 and 0.125 both go in unchanged and how they are read is up
 * to callers.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREInvestmentFund extends MasterFileDTO implements Serializable {

	public GeneratedDTOREInvestmentFund() {
		super();
	}

	private BigDecimal investmentTotal;
	private BigDecimal managementProfitPercentage;

	public BigDecimal getInvestmentTotal() {
		return investmentTotal;
	}

	public BigDecimal getManagementProfitPercentage() {
		return managementProfitPercentage;
	}

	public void setInvestmentTotal(BigDecimal investmentTotal) {
		this.investmentTotal = investmentTotal;
	}

	public void setManagementProfitPercentage(BigDecimal managementProfitPercentage) {
		this.managementProfitPercentage = managementProfitPercentage;
	}

}
