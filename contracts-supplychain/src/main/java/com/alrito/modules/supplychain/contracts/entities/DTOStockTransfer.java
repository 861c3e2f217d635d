package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTransfer extends DTOBasicSCDocument implements Serializable {

	private BaseEntityDTO issueTransfer;

	public BaseEntityDTO getIssueTransfer() {
		return issueTransfer;
	}

	public void setIssueTransfer(BaseEntityDTO issueTransfer) {
		this.issueTransfer = issueTransfer;
	}
}
