package com.alrito.modules.housing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * <b>Purpose:</b>
 * Value object to translate <b>Shipping cost request entity </b></p>
 * <p>
 * <b>Responsibilities:</b></p>
 * <ul>
 * <li>
 * It is moved between the server and client side as a DTO Object.</li>
 * </ul>
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOShippingCostRequest extends GeneratedDTOShippingCostRequest implements Serializable {

	/**
	 * Builds a request in one call. Each argument is passed to its setter as given. Nothing is
	 * checked, defaulted or copied here, so a null region, party or weight stays null in the
	 * request.
	 */
	public static DTOShippingCostRequest createRequest(EntityReferenceData shippingParty,
													   EntityReferenceData fromRegion,
													   EntityReferenceData toRegion,
													   BigDecimal weight) {
		DTOShippingCostRequest req = new DTOShippingCostRequest();
		req.setFromRegion(fromRegion);
		req.setToRegion(toRegion);
		req.setWeight(weight);
		req.setShippingParty(shippingParty);
		return req;
	}
}
