/*
 * Labor service line that overrides two hooks of its generated parent: the factor to count returns
 * the contractual job, and the factor to compare returns the nationality.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCServiceLaborLine extends GeneratedDTOMCServiceLaborLine implements Serializable {

	@Override
	public Object fetchFactorToCount() {
		return this.getContractualJob();
	}

	@Override
	public Object fetchFactorToCompare() {
		return this.getNationality();
	}
}
