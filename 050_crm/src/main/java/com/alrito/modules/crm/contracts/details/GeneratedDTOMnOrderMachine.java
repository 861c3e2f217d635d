/*
 * Abstract subclass of DTOMnAbsMachineLine with no own members, made Serializable and marked for
 * JAXB as a root element using property access.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderMachine extends DTOMnAbsMachineLine implements Serializable {}
