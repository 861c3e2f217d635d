package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCollectStockTransferReqResponse implements Serializable {

	private EntityReferenceData stockTransferReqLine;

	public EntityReferenceData getStockTransferReqLine() {
		return stockTransferReqLine;
	}

	public void setStockTransferReqLine(EntityReferenceData stockTransferReqLine) {
		this.stockTransferReqLine = stockTransferReqLine;
	}
}
