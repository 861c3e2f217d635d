/*
 * An empty subclass of GeneratedDTOIPSPostalParcelsSortLine, annotated so JAXB treats it as a root
 * element and reads and writes it through property accessors.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSPostalParcelsSortLine extends GeneratedDTOIPSPostalParcelsSortLine
    implements Serializable {}
