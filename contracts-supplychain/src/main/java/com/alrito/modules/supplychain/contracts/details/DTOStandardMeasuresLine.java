/*
 * Detail line that carries one DTOMeasures value on top of DTODetailLineWithAdditional and nothing
 * else.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStandardMeasuresLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Null until set; the setter keeps the given object, so the caller and this line share it.
	 */
	private DTOMeasures measures;

	public DTOMeasures getMeasures() {
		return measures;
	}

	public void setMeasures(DTOMeasures measures) {
		this.measures = measures;
	}
}
