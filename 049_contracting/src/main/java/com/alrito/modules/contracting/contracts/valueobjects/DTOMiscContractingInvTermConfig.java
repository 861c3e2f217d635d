/*
 * Has no fields or methods of its own and exposes GeneratedDTOMiscContractingInvTermConfig as a
 * Serializable XML root element bound through getters and setters.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMiscContractingInvTermConfig extends GeneratedDTOMiscContractingInvTermConfig implements Serializable {

}
