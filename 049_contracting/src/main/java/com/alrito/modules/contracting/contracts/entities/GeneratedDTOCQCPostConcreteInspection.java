/*
 * Holds one post-pour concrete inspection as a JAXB-bound transfer object built on
 * DocumentFileDTO. Every value sits in a private field and moves only through its getter and
 * setter. No method validates, converts or links one field to another. Because the class is
 * abstract, only a subclass can be instantiated.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

/**
 * With XmlAccessType.PROPERTY the bound names come from the getter and setter pairs, not the
 * fields, so renaming an accessor changes the XML element name while renaming a field does not.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCPostConcreteInspection extends DocumentFileDTO implements java.io.Serializable{

	/**
	 * These are boxed Boolean rather than boolean, so each of the two curing flags can also be
	 * null, meaning it was never set; callers that unbox must check for null first.
	 */
	private Boolean curingCompound;
	private Boolean curingWater;
	/**
	 * Pour date and pour time are two separate Date fields; nothing here combines them or checks
	 * that they agree, so a reader needing one instant must merge them itself.
	 */
	private Date dateOfPour;
	private Date timeOfPour;
	/**
	 * Most inspected items are a pair of strings: a result field plus a matching Remark field for
	 * free text, e.g. cracks with cracksRemark. The result is a String, not a Boolean, so its
	 * allowed values are not fixed here.
	 */
	private String chamfers;
	private String chamfersRemark;
	private String constructionJoints;
	private String constructionJointsRemark;
	private String cracks;
	private String cracksRemark;
	/**
	 * curingApplied is a String even though the two curing methods above are Boolean flags, and no
	 * code here keeps the three in step.
	 */
	private String curingApplied;
	/**
	 * The Ok-suffixed results for dimensions and embedments are also plain strings, so an unset
	 * value is null rather than false.
	 */
	private String dimensionsOk;
	private String dimensionsRemark;
	private String embedmentsOk;
	private String embedmentsRemark;
	private String formworkJoints;
	private String formworkJointsRemark;
	private String formworkMarks;
	private String formworkMarksRemark;
	private String honeycombing;
	private String honeycombingRemark;
	private String otherVoids;
	private String otherVoidsRemark;
	/**
	 * preCastUnits is the one item with no Remark partner.
	 */
	private String preCastUnits;
	private String sandRuns;
	private String sandRunsRemark;
	private String tieHoles;
	private String tieHolesRemark;
	/**
	 * The three people involved are held as EntityReferenceData references rather than as names.
	 */
	private EntityReferenceData consultant;
	private EntityReferenceData qualityContEngineer;
	private EntityReferenceData siteEngineer;


	/**
	 * JAXB needs this public no-argument constructor to create subclass instances when
	 * unmarshalling; it only runs the DocumentFileDTO constructor and leaves every field of this
	 * class null.
	 */
	public GeneratedDTOCQCPostConcreteInspection() {
		super();
	}
	public Boolean getCuringCompound() {
		return this.curingCompound;
	}
	public Boolean getCuringWater() {
		return this.curingWater;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so changing it through the returned
	 * reference changes this record too; the same holds for getTimeOfPour and for both date
	 * setters.
	 */
	public Date getDateOfPour() {
		return this.dateOfPour;
	}
	public Date getTimeOfPour() {
		return this.timeOfPour;
	}
	public EntityReferenceData getConsultant() {
		return this.consultant;
	}
	public EntityReferenceData getQualityContEngineer() {
		return this.qualityContEngineer;
	}
	public EntityReferenceData getSiteEngineer() {
		return this.siteEngineer;
	}
	public String getChamfers() {
		return this.chamfers;
	}
	public String getChamfersRemark() {
		return this.chamfersRemark;
	}
	public String getConstructionJoints() {
		return this.constructionJoints;
	}
	public String getConstructionJointsRemark() {
		return this.constructionJointsRemark;
	}
	public String getCracks() {
		return this.cracks;
	}
	public String getCracksRemark() {
		return this.cracksRemark;
	}
	public String getCuringApplied() {
		return this.curingApplied;
	}
	public String getDimensionsOk() {
		return this.dimensionsOk;
	}
	public String getDimensionsRemark() {
		return this.dimensionsRemark;
	}
	public String getEmbedmentsOk() {
		return this.embedmentsOk;
	}
	public String getEmbedmentsRemark() {
		return this.embedmentsRemark;
	}
	public String getFormworkJoints() {
		return this.formworkJoints;
	}
	public String getFormworkJointsRemark() {
		return this.formworkJointsRemark;
	}
	public String getFormworkMarks() {
		return this.formworkMarks;
	}
	public String getFormworkMarksRemark() {
		return this.formworkMarksRemark;
	}
	public String getHoneycombing() {
		return this.honeycombing;
	}
	public String getHoneycombingRemark() {
		return this.honeycombingRemark;
	}
	public String getOtherVoids() {
		return this.otherVoids;
	}
	public String getOtherVoidsRemark() {
		return this.otherVoidsRemark;
	}
	public String getPreCastUnits() {
		return this.preCastUnits;
	}
	public String getSandRuns() {
		return this.sandRuns;
	}
	public String getSandRunsRemark() {
		return this.sandRunsRemark;
	}
	public String getTieHoles() {
		return this.tieHoles;
	}
	public String getTieHolesRemark() {
		return this.tieHolesRemark;
	}
	public void setChamfers(String newValue) {
		this.chamfers = newValue;
	}
	public void setChamfersRemark(String newValue) {
		this.chamfersRemark = newValue;
	}
	public void setConstructionJoints(String newValue) {
		this.constructionJoints = newValue;
	}
	public void setConstructionJointsRemark(String newValue) {
		this.constructionJointsRemark = newValue;
	}
	public void setConsultant(EntityReferenceData newValue) {
		this.consultant = newValue;
	}
	public void setCracks(String newValue) {
		this.cracks = newValue;
	}
	public void setCracksRemark(String newValue) {
		this.cracksRemark = newValue;
	}
	public void setCuringApplied(String newValue) {
		this.curingApplied = newValue;
	}
	public void setCuringCompound(Boolean newValue) {
		this.curingCompound = newValue;
	}
	public void setCuringWater(Boolean newValue) {
		this.curingWater = newValue;
	}
	public void setDateOfPour(Date newValue) {
		this.dateOfPour = newValue;
	}
	public void setDimensionsOk(String newValue) {
		this.dimensionsOk = newValue;
	}
	public void setDimensionsRemark(String newValue) {
		this.dimensionsRemark = newValue;
	}
	public void setEmbedmentsOk(String newValue) {
		this.embedmentsOk = newValue;
	}
	public void setEmbedmentsRemark(String newValue) {
		this.embedmentsRemark = newValue;
	}
	public void setFormworkJoints(String newValue) {
		this.formworkJoints = newValue;
	}
	public void setFormworkJointsRemark(String newValue) {
		this.formworkJointsRemark = newValue;
	}
	public void setFormworkMarks(String newValue) {
		this.formworkMarks = newValue;
	}
	public void setFormworkMarksRemark(String newValue) {
		this.formworkMarksRemark = newValue;
	}
	public void setHoneycombing(String newValue) {
		this.honeycombing = newValue;
	}
	public void setHoneycombingRemark(String newValue) {
		this.honeycombingRemark = newValue;
	}
	public void setOtherVoids(String newValue) {
		this.otherVoids = newValue;
	}
	public void setOtherVoidsRemark(String newValue) {
		this.otherVoidsRemark = newValue;
	}
	public void setPreCastUnits(String newValue) {
		this.preCastUnits = newValue;
	}
	public void setQualityContEngineer(EntityReferenceData newValue) {
		this.qualityContEngineer = newValue;
	}
	public void setSandRuns(String newValue) {
		this.sandRuns = newValue;
	}
	public void setSandRunsRemark(String newValue) {
		this.sandRunsRemark = newValue;
	}
	public void setSiteEngineer(EntityReferenceData newValue) {
		this.siteEngineer = newValue;
	}
	public void setTieHoles(String newValue) {
		this.tieHoles = newValue;
	}
	public void setTieHolesRemark(String newValue) {
		this.tieHolesRemark = newValue;
	}
	/**
	 * Setters store the argument as given, null included, with no check; timeOfPour is kept apart
	 * from dateOfPour, so setting one never changes the other.
	 */
	public void setTimeOfPour(Date newValue) {
		this.timeOfPour = newValue;
	}

}
