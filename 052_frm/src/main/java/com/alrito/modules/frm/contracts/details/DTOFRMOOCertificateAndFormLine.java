/*
 * A concrete line type that extends DTODetailLineWithAdditional directly and adds no fields. The
 * public no-argument constructor lets JAXB and other reflection-based creators instantiate it.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMOOCertificateAndFormLine extends DTODetailLineWithAdditional implements Serializable {

	public DTOFRMOOCertificateAndFormLine() {
	}

}
