/*
 * Defines a quality check list master-file record whose only own data is a list of check list
 * lines, bound to XML through property access.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOQualityCheckListLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQualityCheckList extends MasterFileDTO implements Serializable {

	/**
	 * Named checks, not details, so its accessors are getChecks and setChecks. It starts as an
	 * empty list.
	 */
	private List<DTOQualityCheckListLine> checks = new ArrayList<>();

	public List<DTOQualityCheckListLine> getChecks() {
		return checks;
	}

	public void setChecks(List<DTOQualityCheckListLine> checks) {
		this.checks = checks;
	}
}
