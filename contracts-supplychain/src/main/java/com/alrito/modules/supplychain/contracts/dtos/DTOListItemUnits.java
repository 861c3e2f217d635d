/*
 * Holds no fields, so its XML root element is empty and its serialized form carries no data. JAXB
 * needs the explicit no-argument constructor to create it.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOListItemUnits implements Serializable {

	public DTOListItemUnits() {
	}

	public DTOListItemUnits(EntityReferenceData arg0, String arg1) {
	}
}
