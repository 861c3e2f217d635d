/*
 * Turns the inherited unit-of-measure data into a serializable JAXB root element bound by property
 * accessors, adding no members.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMUOM extends GeneratedDTOFRMUOM implements Serializable {}
