package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTotalVacationsRequest implements java.io.Serializable {

	public static com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest createRequestForCalcPeriod(com.alrito.common.flatobjects.EntityReferenceData arg0, java.util.Date arg1, java.util.Date arg2, com.alrito.common.flatobjects.EntityReferenceData arg3) {
		throw new UnsupportedOperationException("TODO");
	}

	public static com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest createRequestForMissingDate(com.alrito.common.flatobjects.EntityReferenceData arg0, java.util.Date arg1, java.util.Date arg2, com.alrito.common.flatobjects.EntityReferenceData arg3, java.math.BigDecimal arg4) {
		throw new UnsupportedOperationException("TODO");
	}
}
