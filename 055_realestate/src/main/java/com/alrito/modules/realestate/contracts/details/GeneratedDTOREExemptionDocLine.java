/*
 * Declares no members, so every field and accessor comes from DTOAbsRECollectLine; this class only
 * adds the JAXB root annotations.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREExemptionDocLine
		extends DTOAbsRECollectLine
		implements Serializable {}
