package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReceiptStockTransfer extends DTOBasicSCDocument implements Serializable {

	private BaseEntityDTO issueStockTransfer;

	public BaseEntityDTO getIssueStockTransfer() {
		return issueStockTransfer;
	}

	public void setIssueStockTransfer(BaseEntityDTO issueStockTransfer) {
		this.issueStockTransfer = issueStockTransfer;
	}
}
