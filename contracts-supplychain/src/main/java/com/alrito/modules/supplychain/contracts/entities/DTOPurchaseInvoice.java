package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPurchaseInvoice extends DTOPurchaseDocument implements Serializable {

	private List<DTOBasicSCDocumentLine> details = new ArrayList<>();

	public List<DTOBasicSCDocumentLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOBasicSCDocumentLine> details) {
		this.details = details;
	}
}
