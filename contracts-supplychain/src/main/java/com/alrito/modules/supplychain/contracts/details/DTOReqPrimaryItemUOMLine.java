package com.alrito.modules.supplychain.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
// A requested primary unit holds what the item's primary unit line holds.
public class DTOReqPrimaryItemUOMLine extends DTOPrimaryItemUOMLine implements Serializable {

}
