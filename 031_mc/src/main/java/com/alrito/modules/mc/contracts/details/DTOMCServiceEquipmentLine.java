/*
 * Service equipment line that overrides its count factor so the equipment reference is used as the
 * value to count, with the description as the alternative.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCServiceEquipmentLine extends GeneratedDTOMCServiceEquipmentLine implements Serializable {

	@Override
	public Object fetchFactorToCount() {
		// The equipment is passed to ObjectChecker.getFirstNotNullObj ahead of the description, so
		// the helper sees it first.
		return ObjectChecker.getFirstNotNullObj(getEquipment(), getDescription());
	}

}
