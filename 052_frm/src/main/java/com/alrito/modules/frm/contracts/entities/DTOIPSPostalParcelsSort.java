/*
 * Publishes the inherited postal parcels sort data as a serializable JAXB root element, bound
 * through accessor pairs, with nothing of its own.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOIPSPostalParcelsSort extends GeneratedDTOIPSPostalParcelsSort implements Serializable {}
