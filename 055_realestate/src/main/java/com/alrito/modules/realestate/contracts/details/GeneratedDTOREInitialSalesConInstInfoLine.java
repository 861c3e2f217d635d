/*
 * Declares no fields or methods; all state is inherited from DTOAbsInstallmentInfoLine. Being
 * abstract, it needs a concrete subclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREInitialSalesConInstInfoLine
		extends DTOAbsInstallmentInfoLine
		implements Serializable {}
