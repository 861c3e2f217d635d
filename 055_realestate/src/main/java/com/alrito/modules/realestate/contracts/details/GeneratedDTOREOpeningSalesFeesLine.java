/*
 * Adds no members to DTOAbsREFeesLine; opening sales fee lines share this base with open rent
 * contract fee lines.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpeningSalesFeesLine extends DTOAbsREFeesLine
    implements Serializable {}
