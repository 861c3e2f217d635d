/*
 * Serializable record of a cancelled tender operation, bound by JAXB through its accessors; it
 * adds nothing to its generated parent.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCTenderCancelledOperation extends GeneratedDTOMCTenderCancelledOperation implements Serializable {}
