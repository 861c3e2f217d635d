/*
 * Adds no members to DTOAbsREFeesLine, the same base the opening sales fees line uses, giving open
 * rent contract fees their own type.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpenRentContractFeesLine extends DTOAbsREFeesLine
    implements Serializable {}
