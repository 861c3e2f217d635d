/*
 * Abstract service line DTO whose subclasses must supply fetchFactorToCount. fetchFactorToCompare
 * returns null unless a subclass overrides it.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMCServiceLine extends GeneratedDTOAbsMCServiceLine implements Serializable {

	public abstract Object fetchFactorToCount();

	public Object fetchFactorToCompare() {
		return null;
	}

}
