/*
 * Wraps one DTOStockTransferReqLine in a serializable, XML-bindable object. It holds a single line
 * rather than a list, and the line stays null until setStockTransferReqLine is called.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.details.DTOStockTransferReqLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCollectStockTransferReqResponse implements Serializable {

	private DTOStockTransferReqLine stockTransferReqLine;

	public DTOStockTransferReqLine getStockTransferReqLine() {
		return stockTransferReqLine;
	}

	public void setStockTransferReqLine(DTOStockTransferReqLine stockTransferReqLine) {
		this.stockTransferReqLine = stockTransferReqLine;
	}
}
