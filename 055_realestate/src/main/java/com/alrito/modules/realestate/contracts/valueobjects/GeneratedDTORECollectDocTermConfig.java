/*
 * Declares an abstract subtype of DTOREAbsCollectDocTermConfig that adds no fields or behaviour,
 * only an empty no-argument constructor; all its state and XML binding are inherited.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTORECollectDocTermConfig extends DTOREAbsCollectDocTermConfig implements Serializable {

    public GeneratedDTORECollectDocTermConfig() {
    }
}
