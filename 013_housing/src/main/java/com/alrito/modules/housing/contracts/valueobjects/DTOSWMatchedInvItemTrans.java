package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * <p>
 * <b>Purpose:</b>
 * Value object of <b>Matched Inventory Item Transaction entities</b></p>
 * <p>
 * <b>Responsibilities:</b></p>
 * <ul>
 * <li>
 * It is moved between the server and client side as a DTO Object.</li>
 * </ul>
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSWMatchedInvItemTrans extends GeneratedDTOSWMatchedInvItemTrans implements Serializable {

}
