package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOPurchaseQuotationReqLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPurchaseQuotationRequest extends DTOPurchaseDocument implements Serializable {

	private List<DTOPurchaseQuotationReqLine> details = new ArrayList<>();

	public List<DTOPurchaseQuotationReqLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOPurchaseQuotationReqLine> details) {
		this.details = details;
	}
}
