/*
 * Sales price list master record. It adds the price list lines and three Boolean flags to the
 * MasterFileDTO fields. The class only stores and returns these values through JAXB-bound
 * getter/setter pairs; no code here acts on the flags.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesPriceList extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty list, and getDetails returns this list directly, not a copy.
	 */
	private List<DTOSalesPriceListLine> details = new ArrayList<>();
	/**
	 * All three flags are Boolean wrappers that stay null until set. Callers reading them must
	 * tell null apart from false before unboxing.
	 */
	private Boolean spreadRevsWithItemSelection;
	private Boolean spreadSizesWithItemSelection;
	private Boolean spreadUnitsWithItemSelection;

	public List<DTOSalesPriceListLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSalesPriceListLine> details) {
		this.details = details;
	}

	public Boolean getSpreadRevsWithItemSelection() {
		return spreadRevsWithItemSelection;
	}

	public void setSpreadRevsWithItemSelection(Boolean spreadRevsWithItemSelection) {
		this.spreadRevsWithItemSelection = spreadRevsWithItemSelection;
	}

	public Boolean getSpreadSizesWithItemSelection() {
		return spreadSizesWithItemSelection;
	}

	public void setSpreadSizesWithItemSelection(Boolean spreadSizesWithItemSelection) {
		this.spreadSizesWithItemSelection = spreadSizesWithItemSelection;
	}

	public Boolean getSpreadUnitsWithItemSelection() {
		return spreadUnitsWithItemSelection;
	}

	public void setSpreadUnitsWithItemSelection(Boolean spreadUnitsWithItemSelection) {
		this.spreadUnitsWithItemSelection = spreadUnitsWithItemSelection;
	}
}
