/*
 * Adds nothing to DTOMnAbsServiceLine except Serializable, an abstract declaration and JAXB
 * annotations for root-element, property-based binding.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderSerivce extends DTOMnAbsServiceLine implements Serializable {}
