/*
 * Request type with no properties of its own; the no-argument constructor lets JAXB create
 * instances during unmarshalling.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFetchExpiryDates implements Serializable {

	public DTOFetchExpiryDates() {
	}

	public DTOFetchExpiryDates(EntityReferenceData arg0, String arg1) {
	}
}
