/*
 * A concrete, Serializable form of GeneratedDTOIPSReceptacleData that declares nothing itself;
 * JAXB maps the inherited properties through getters and setters.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSReceptacleData extends GeneratedDTOIPSReceptacleData
    implements Serializable {}
