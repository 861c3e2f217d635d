/*
 * Adds no fields or methods, so its state and XML shape are exactly those inherited from
 * DTOREAbsCollectDocTermConfig.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREExemptionDocTermConfig extends DTOREAbsCollectDocTermConfig implements Serializable {
	// No fields outside the parent fields
}
