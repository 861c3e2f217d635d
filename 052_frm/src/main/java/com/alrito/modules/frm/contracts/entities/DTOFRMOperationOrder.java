/*
 * Operation order DTO that, beyond its generated fields, offers a single combined view of all its
 * per-service operation lines.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsOperationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOFRMOperationOrder extends GeneratedDTOFRMOperationOrder implements Serializable {

	/**
	 * Joins the six detail lists in a fixed order: ocean freight, customs clearance, trucking,
	 * other, genset, courier. Callers that iterate the result see the lines grouped in that order.
	 */
	public List<? extends DTOFRMAbsOperationLine> allDetails() {
		return CollectionsUtility.join(getOceanFreightDetails(), getCustomClearanceDetails(), getTruckingDetails(),
				getOtherDetails(), getGensetDetails(), getCourierDetails());
	}

}
