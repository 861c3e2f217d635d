/*
 * Declares no fields or methods; all state and behaviour come from DTOAbsAppConfiguration, and the
 * class is abstract.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPharmaConfiguration extends DTOAbsAppConfiguration implements Serializable {}
