/*
 * Abstract planned purchases line that declares nothing new; all its content comes from
 * DTOMRPAbsPlannedLine.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPPlPurchasesLine extends DTOMRPAbsPlannedLine implements Serializable {

	/**
	 * No-argument constructor used by subclasses.
	 */
	public GeneratedDTOMRPPlPurchasesLine() {
	}

}
