/*
 * Adds no members to DTOAbsTermsConditions, which the opening sales terms type also extends; it
 * marks terms of opening rent contracts.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpeningRentContractTermConds extends DTOAbsTermsConditions
    implements Serializable {}
