package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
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
public class DTOLCProformaInvoice extends DTOPurchaseDocument implements Serializable {

	private List<DTOBasicSCDocumentLine> details = new ArrayList<>();
	private DTOInvoiceMoney money;

	public List<DTOBasicSCDocumentLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOBasicSCDocumentLine> details) {
		this.details = details;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}
}
