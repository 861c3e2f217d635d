package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* This document is the MRR report, a report document includes the received material inspection
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCQCMaterialReceipt extends GeneratedDTOCQCMaterialReceipt implements Serializable {

	

}
