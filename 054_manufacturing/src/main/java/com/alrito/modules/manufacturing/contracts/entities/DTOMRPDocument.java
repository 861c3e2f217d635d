/*
 * Publishes the state inherited from GeneratedDTOMRPDocument as a Serializable XML root element,
 * which JAXB binds through getter and setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMRPDocument extends GeneratedDTOMRPDocument implements Serializable {


}
