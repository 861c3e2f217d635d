package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsSalesReturn extends DocumentFileDTO implements Serializable {

	private BigDecimal details;

	public BigDecimal getDetails() {
		return details;
	}

	public void setDetails(BigDecimal details) {
		this.details = details;
	}
}
