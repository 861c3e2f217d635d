/*
 * Cancelled-operation DTO that shares its generated parent with DTOMCMainCTRCancelledOperation, so
 * both carry the same properties.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCMainContractCancelledOperation extends GeneratedDTOMCMainCTRCancelledOperation implements Serializable {

}
