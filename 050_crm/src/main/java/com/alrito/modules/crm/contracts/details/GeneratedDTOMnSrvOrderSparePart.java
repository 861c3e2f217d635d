/*
 * Abstract spare-part line declaring nothing itself. All bound properties come from
 * DTOMnSrvAbstractSparePartsLine and are mapped to XML through accessor pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderSparePart extends DTOMnSrvAbstractSparePartsLine implements Serializable {

}
