package com.alrito.modules.namapos.contracts.entities;

import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTONamaPOSHeldInvoice extends DTOSalesDocument implements Serializable {

}
