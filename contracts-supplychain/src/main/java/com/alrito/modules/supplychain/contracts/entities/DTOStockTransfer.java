package com.alrito.modules.supplychain.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTransfer extends DTOAbsStockTransfer implements Serializable {

	private Boolean issueTransfer;

	public Boolean getIssueTransfer() {
		return issueTransfer;
	}

	public void setIssueTransfer(Boolean issueTransfer) {
		this.issueTransfer = issueTransfer;
	}
}
