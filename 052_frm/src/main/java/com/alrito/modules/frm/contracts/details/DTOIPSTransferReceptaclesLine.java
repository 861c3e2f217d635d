/*
 * An empty concrete subclass of GeneratedDTOIPSTransferReceptaclesLine, made Serializable and
 * annotated for JAXB root-element binding through getters and setters.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSTransferReceptaclesLine extends GeneratedDTOIPSTransferReceptaclesLine
    implements Serializable {}
