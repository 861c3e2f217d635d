/*
 * Adds no members to DTOAbsREOwnerGroupLine; it gives land owner group lines their own abstract
 * type, bound by JAXB through properties and serializable.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTORELandOwnerGroupLine extends DTOAbsREOwnerGroupLine
    implements Serializable {}
