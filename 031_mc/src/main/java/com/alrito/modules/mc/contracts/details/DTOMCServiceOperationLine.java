/*
 * Operation service line whose only override returns its contract term reference as the factor to
 * count, unchanged.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCServiceOperationLine extends GeneratedDTOMCServiceOperationLine implements Serializable {

	@Override
	public Object fetchFactorToCount() {
		return this.getContractTerm();
	}
}
