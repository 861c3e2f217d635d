/*
 * Carries one attendance detail line as an XML-bindable, serializable data holder. It holds a
 * student reference, an attend flag, a notation, and numbered groups of Boolean, reference and
 * text values, each behind a plain getter and setter pair. Nothing is computed or validated: every
 * setter stores its argument as given, including null, and every getter returns the stored value
 * unchanged. The class is abstract, so a concrete subclass is what gets instantiated, and it also
 * carries the state inherited from the detail-line parent.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * XmlAccessType.PROPERTY makes JAXB read and write through the getter/setter pairs rather than the
 * private fields. Renaming a getter or setter therefore renames the XML element, while renaming a
 * field alone does not.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDAttendanceLine extends DTODetailLineWithAdditional implements Serializable{

	/**
	 * Boolean wrappers let a flag stay null, meaning never set, which is distinct from false. A
	 * caller unboxing getAttend() or any numbered flag into a primitive boolean gets a
	 * NullPointerException on an unset line.
	 */
	private Boolean attend;
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	/**
	 * The reference setters, including setStudent, keep the passed object itself rather than a
	 * copy. If that object is mutable, a later change made through it also shows up in this line.
	 */
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData student;
	private String notation;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	
	public Boolean getAttend() {
		return attend;
	}
	public Boolean getB1() {
		return b1;
	}
	public Boolean getB2() {
		return b2;
	}
	public Boolean getB3() {
		return b3;
	}
	public Boolean getB4() {
		return b4;
	}
	public Boolean getB5() {
		return b5;
	}
	public EntityReferenceData getRef1() {
		return ref1;
	}
	public EntityReferenceData getRef2() {
		return ref2;
	}
	public EntityReferenceData getRef3() {
		return ref3;
	}
	public EntityReferenceData getRef4() {
		return ref4;
	}
	public EntityReferenceData getRef5() {
		return ref5;
	}
	public EntityReferenceData getStudent() {
		return student;
	}
	public String getNotation() {
		return notation;
	}
	public String getText1() {
		return text1;
	}
	public String getText2() {
		return text2;
	}
	public String getText3() {
		return text3;
	}
	public String getText4() {
		return text4;
	}
	public String getText5() {
		return text5;
	}
	public void setAttend(Boolean attend) {
		this.attend = attend;
	}
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}
	public void setB2(Boolean b2) {
		this.b2 = b2;
	}
	public void setB3(Boolean b3) {
		this.b3 = b3;
	}
	public void setB4(Boolean b4) {
		this.b4 = b4;
	}
	public void setB5(Boolean b5) {
		this.b5 = b5;
	}
	public void setNotation(String notation) {
		this.notation = notation;
	}
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}
	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}
	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}
	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}
	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}
	public void setStudent(EntityReferenceData student) {
		this.student = student;
	}	
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}
	public void setText3(String text3) {
		this.text3 = text3;
	}
	public void setText4(String text4) {
		this.text4 = text4;
	}
	public void setText5(String text5) {
		this.text5 = text5;
	}	
}
