/*
 * Declares an XML-bindable, serializable transfer type that adds no members of its own, so
 * everything it carries comes from MasterFileDTO.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsPurchaseReturn extends MasterFileDTO implements Serializable {

}
