/*
 * Adds no members to DTOAbsRESalesStandardTermLine; the open rent standard term line shares this
 * base, so the two differ only by type.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpenSalesStandardTermLine extends DTOAbsRESalesStandardTermLine
    implements Serializable {}
