/*
 * Detail line holding one step sequence number as a boxed Long.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODetailedRevisionStep extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boxed so it can be absent: unboxing an unset value, as in long s = line.getStepSeq(), throws
	 * NullPointerException.
	 */
	private Long stepSeq;

	public Long getStepSeq() {
		return stepSeq;
	}

	public void setStepSeq(Long stepSeq) {
		this.stepSeq = stepSeq;
	}
}
