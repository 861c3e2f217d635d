/*
 * Service consumed line that overrides its count factor so the item is used as the value to count,
 * with the description as the alternative.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCServiceConsumedLine extends GeneratedDTOMCServiceConsumedLine implements Serializable {

	@Override
	public Object fetchFactorToCount() {
		// The choice between the item and the description is delegated to
		// ObjectChecker.getFirstNotNullObj, with the item passed first.
		return ObjectChecker.getFirstNotNullObj(getItem(), getDescription());
	}
	
}
