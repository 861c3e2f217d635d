/*
 * Extends MasterFileDTO with one entity reference to a problem classification. It is read and
 * written only through its getter and setter, which JAXB property access also uses for XML.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMProblem extends MasterFileDTO implements Serializable {

	/**
	 * تصنيف المشكلة
	 */
	private EntityReferenceData problemClassification;


	public EntityReferenceData getProblemClassification() {
		return problemClassification;
	}



	/**
	 * The reference is stored as given with no check here. Passing null clears the classification.
	 */
	public void setProblemClassification(EntityReferenceData problemClassification) {
		this.problemClassification = problemClassification;
	}
	
}
