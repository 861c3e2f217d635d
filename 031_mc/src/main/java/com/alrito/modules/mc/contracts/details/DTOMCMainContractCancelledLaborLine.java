/*
 * Cancelled-labor line DTO that shares its generated parent with DTOMCMainContractCancelledLabor,
 * so both carry the same properties.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCMainContractCancelledLaborLine extends GeneratedDTOMCMainContractCancelledLabor implements Serializable {

}
