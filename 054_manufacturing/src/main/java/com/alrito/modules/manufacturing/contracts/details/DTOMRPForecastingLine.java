/*
 * Adds a single list view of the line's fifteen numbered forecast units to its generated
 * JAXB-bound, serializable parent.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.manufacturing.contracts.valueobjects.DTOForecastUnit;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Arrays;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMRPForecastingLine extends GeneratedDTOMRPForecastingLine
		implements java.io.Serializable {

	/**
	 * Arrays.asList yields a fixed-size list in unit order: add or remove throws, and unset units
	 * appear as null entries.
	 */
	public List<DTOForecastUnit> toList() {
		return Arrays.asList(getUnit1(), getUnit2(), getUnit3(), getUnit4(), getUnit5(), getUnit6(), getUnit7(),
				getUnit8(), getUnit9(), getUnit10(), getUnit11(), getUnit12(), getUnit13(), getUnit14(), getUnit15());
	}

}
