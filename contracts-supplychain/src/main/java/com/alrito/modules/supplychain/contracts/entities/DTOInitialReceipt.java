/*
 * Holds a master-file record whose own content is one list of DTOInitialReceiptLine entries, bound
 * to XML through its getter and setter pair.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOInitialReceiptLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInitialReceipt extends MasterFileDTO implements Serializable {

	/**
	 * Empty on creation; getDetails returns this same list, so callers add lines to it directly.
	 */
	private List<DTOInitialReceiptLine> details = new ArrayList<>();

	public List<DTOInitialReceiptLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOInitialReceiptLine> details) {
		this.details = details;
	}
}
