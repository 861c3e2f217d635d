/*
 * Abstract consumed-item line DTO that adds nothing to its generated parent beyond JAXB root
 * binding by property and Java serialization.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMCConsumedItemLine extends GeneratedDTOAbsMCConsumedItemLine implements Serializable {

}
