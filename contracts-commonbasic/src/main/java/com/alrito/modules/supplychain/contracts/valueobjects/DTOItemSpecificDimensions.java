package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSpecificDimensions extends GeneratedDTOItemSpecificDimensions implements Serializable {

	public DTOItemSpecificDimensions() {
	}

	public DTOItemSpecificDimensions(IDTOItemSpecificDimensions arg0) {
	}

	public DTOItemSpecificDimensions(Object arg0) {
	}
}
