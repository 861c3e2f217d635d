/*
 * Stock transfer request document that adds only its request lines to the DocumentFileDTO fields.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOStockTransferReqLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTransferReq extends DocumentFileDTO implements Serializable {

	/**
	 * Created empty so callers can add lines without calling a setter. The getter returns this
	 * live list, not a copy.
	 */
	private List<DTOStockTransferReqLine> details = new ArrayList<>();

	public List<DTOStockTransferReqLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOStockTransferReqLine> details) {
		this.details = details;
	}
}
