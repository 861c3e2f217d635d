/*
 * An installation line whose only property of its own is a reference to one order, exposed through
 * a getter and setter pair for JAXB property binding. It has the same shape as
 * DTOJOInstallationLineReq but is a distinct type.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOJOInstallationLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData order;

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}
}
