package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* This document is a Inspection Test Plan, the document created by the operation participant define the process of test, inspection and approval.
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCQCITP extends GeneratedDTOCQCITP implements Serializable {

	

}
