/*
 * Serializable, JAXB-bound master-file transfer object whose only own state is a main table name.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODashBoardWidgetWizard extends MasterFileDTO implements Serializable {

	private String mainTable;

	public String getMainTable() {
		return mainTable;
	}

	public void setMainTable(String mainTable) {
		this.mainTable = mainTable;
	}

	/**
	 * Delegates to the getter, so an override of it also applies here. It has no matching setter
	 * and no get prefix, so JAXB does not bind it as a property.
	 */
	public String fetchMainTable() {
		return getMainTable();
	}
}
