/*
 * Application form element data object. It adds nothing to its generated parent beyond
 * property-based XML binding and serialisability.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOAppFormElement extends GeneratedDTOAppFormElement implements Serializable {




}
