package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsSalesReturn extends DTOSalesDocument implements Serializable {

	private List<DTOSalesLine> details = new ArrayList<>();

	public List<DTOSalesLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSalesLine> details) {
		this.details = details;
	}
}
