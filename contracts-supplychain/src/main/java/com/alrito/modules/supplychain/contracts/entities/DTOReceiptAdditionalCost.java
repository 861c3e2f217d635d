package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOReceiptAdditionalCostLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReceiptAdditionalCost extends DTOPurchaseDocument implements Serializable {

	private EntityReferenceData currency;
	private List<DTOReceiptAdditionalCostLine> lines = new ArrayList<>();

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public List<DTOReceiptAdditionalCostLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOReceiptAdditionalCostLine> lines) {
		this.lines = lines;
	}
}
