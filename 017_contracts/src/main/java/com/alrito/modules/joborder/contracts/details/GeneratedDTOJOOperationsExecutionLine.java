/*
 * Extends DTOAbsJobExecutionLine with two EntityReferenceData links and a line code string. Each
 * one is exposed through Lombok accessors, which JAXB property access uses for XML binding.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOperationsExecutionLine extends DTOAbsJobExecutionLine implements Serializable {

	private EntityReferenceData jobOrder;

	/**
	 * Stored as a plain string next to the jobOrder reference, and nothing here checks it against
	 * that order.
	 */
	private String jobOrderLineCode;

	private EntityReferenceData execution;

}
