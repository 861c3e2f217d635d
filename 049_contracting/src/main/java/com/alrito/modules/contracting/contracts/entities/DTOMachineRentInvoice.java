package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMachineRentInvoice extends DTOPurchaseDocument implements Serializable {

}
