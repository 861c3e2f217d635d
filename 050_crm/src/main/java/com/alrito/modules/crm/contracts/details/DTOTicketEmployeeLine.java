/*
 * Instantiable ticket-employee line DTO with an empty body; its state comes from
 * GeneratedDTOTicketEmployeeLine, and it is marked XML-bindable and Serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTicketEmployeeLine extends GeneratedDTOTicketEmployeeLine implements Serializable {}
