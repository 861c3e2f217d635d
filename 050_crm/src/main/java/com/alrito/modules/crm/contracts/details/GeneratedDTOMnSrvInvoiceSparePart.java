/*
 * Abstract spare-part line with an empty body. All of its XML-bound properties come from
 * DTOMnSrvAbstractSparePartsLine and are read and written through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceSparePart extends DTOMnSrvAbstractSparePartsLine implements Serializable {

}
