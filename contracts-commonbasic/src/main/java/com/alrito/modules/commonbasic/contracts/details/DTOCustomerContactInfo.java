/*
 * Customer contact detail that adds one loading-point reference to the generated customer contact
 * base; everything else it marshals comes from that base.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCustomerContactInfo extends GeneratedDTOAbsCustomerContactInfo implements Serializable {

	/**
	 * Stored exactly as passed to the setter; null is allowed and leaves the element out of the
	 * XML.
	 */
	private EntityReferenceData loadingPoint;

	public EntityReferenceData getLoadingPoint() {
		return loadingPoint;
	}

	public void setLoadingPoint(EntityReferenceData loadingPoint) {
		this.loadingPoint = loadingPoint;
	}
}
