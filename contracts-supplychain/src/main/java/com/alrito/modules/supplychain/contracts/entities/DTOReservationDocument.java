package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOReservationLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReservationDocument extends DTOBasicSCDocument implements Serializable {

	private List<DTOReservationLine> details = new ArrayList<>();

	public List<DTOReservationLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOReservationLine> details) {
		this.details = details;
	}
}
