/*
 * Document holding a list of expense lines, named sysLines, over the inherited document data.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFALcExpenseDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Has no initialiser, so getSysLines returns null until setSysLines runs, unlike the details
	 * lists of the other document classes shown.
	 */
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFASystemLcExpenseLine> sysLines;

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFASystemLcExpenseLine> getSysLines() {
		return sysLines;
	}

	public void setSysLines(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFASystemLcExpenseLine> sysLines) {
		this.sysLines = sysLines;
	}
}
