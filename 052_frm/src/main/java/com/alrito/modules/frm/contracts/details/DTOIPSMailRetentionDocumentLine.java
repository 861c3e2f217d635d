/*
 * A concrete type for GeneratedDTOIPSMailRetentionDocumentLine with nothing declared in its body;
 * JAXB binds it as a root element through accessor pairs, and it is Serializable.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSMailRetentionDocumentLine extends GeneratedDTOIPSMailRetentionDocumentLine
    implements Serializable {}
