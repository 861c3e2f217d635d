/*
 * Models a master-file purchase price list as a list of purchase price lines and nothing more,
 * exposed as an XML root element.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOPurchasePriceLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPurchasePriceList extends MasterFileDTO implements Serializable {

	/**
	 * An empty list on a new instance, so reading it yields null only after setDetails is given
	 * null.
	 */
	private List<DTOPurchasePriceLine> details = new ArrayList<>();

	public List<DTOPurchasePriceLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOPurchasePriceLine> details) {
		this.details = details;
	}
}
