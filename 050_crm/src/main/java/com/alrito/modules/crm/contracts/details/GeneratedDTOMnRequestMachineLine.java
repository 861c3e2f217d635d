/*
 * Empty abstract subclass of DTOMnAbsMachineLine, marked Serializable and annotated so JAXB binds
 * it as a root element via getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestMachineLine extends DTOMnAbsMachineLine implements Serializable {}
