/*
 * Carries a pre-pour concrete inspection as a JAXB-bound DocumentFileDTO. It holds header strings
 * describing the pour, a list of DTOCQCPreConcreteInspectionLine detail rows and two person
 * references. Values pass through plain getters and setters with no checks or conversions.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOCQCPreConcreteInspectionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCPreConcreteInspection extends DocumentFileDTO implements java.io.Serializable{

	private String concreteGrade;
	/**
	 * Unlike in the post-concrete inspection, consultant is a plain String here, and
	 * plannedToCastOn and VolumeOfConcrete are strings too, so no date or number parsing happens.
	 */
	private String consultant;
	private String element;
	private String level;
	private String location;
	private String plannedToCastOn;
	/**
	 * Under property access the XML name comes from getVolumeOfConcrete, giving volumeOfConcrete,
	 * so the field's capital V does not reach the output.
	 */
	private String VolumeOfConcrete;
	/**
	 * Starts as an empty ArrayList so getDetails is non-null on a new object; setDetails can still
	 * replace it with null.
	 */
	private List<DTOCQCPreConcreteInspectionLine> details = new ArrayList<DTOCQCPreConcreteInspectionLine>();
	private EntityReferenceData qualityContEngineer;
	private EntityReferenceData siteEngineer;


	public GeneratedDTOCQCPreConcreteInspection() {
		super();
	}
	public EntityReferenceData getQualityContEngineer() {
		return this.qualityContEngineer;
	}
	public EntityReferenceData getSiteEngineer() {
		return this.siteEngineer;
	}
	/**
	 * Returns the live list, so adding or removing rows through it changes this record directly.
	 */
	public List<DTOCQCPreConcreteInspectionLine> getDetails() {
		return this.details;
	}
	public String getConcreteGrade() {
		return this.concreteGrade;
	}
	public String getConsultant() {
		return this.consultant;
	}
	public String getElement() {
		return this.element;
	}
	public String getLevel() {
		return this.level;
	}
	public String getLocation() {
		return this.location;
	}
	public String getPlannedToCastOn() {
		return this.plannedToCastOn;
	}
	public String getVolumeOfConcrete() {
          return this.VolumeOfConcrete;
}

	public void setConcreteGrade(String newValue) {
		this.concreteGrade = newValue;
	}
	public void setConsultant(String newValue) {
		this.consultant = newValue;
	}
	public void setDetails(List<DTOCQCPreConcreteInspectionLine> newValue) {
		this.details = newValue;
	}
	public void setElement(String newValue) {
		this.element = newValue;
	}
	public void setLevel(String newValue) {
		this.level = newValue;
	}
	public void setLocation(String newValue) {
		this.location = newValue;
	}
	public void setPlannedToCastOn(String newValue) {
		this.plannedToCastOn = newValue;
	}
	public void setQualityContEngineer(EntityReferenceData newValue) {
		this.qualityContEngineer = newValue;
	}
	public void setSiteEngineer(EntityReferenceData newValue) {
		this.siteEngineer = newValue;
	}
	public void setVolumeOfConcrete(String newValue) {
                this.VolumeOfConcrete = newValue;
        }

}
