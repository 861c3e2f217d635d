/*
 * Extends the outsource order line with a single Boolean selected flag; the flag can be null, and
 * Boolean.TRUE.equals(getSelected()) treats an unset flag as not selected.
 */
package com.alrito.modules.supplychain.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOutsourceIssueLine extends DTOOutsourceOrderLine implements Serializable {

	private Boolean selected;

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
}
