/*
 * Makes GeneratedDTOREExpenseType a Serializable XML root element bound through its getters and
 * setters, with no added members.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREExpenseType extends GeneratedDTOREExpenseType implements Serializable {}
