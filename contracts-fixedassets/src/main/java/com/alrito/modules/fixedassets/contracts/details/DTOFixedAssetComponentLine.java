/*
 * Holds one fixed-asset component line made of a component-type reference and fifteen generic
 * slots in three banks, numbers n1 to n5 as BigDecimal, references ref1 to ref5 and strings text1
 * to text5, on the inherited detail-line data. Every field has one get/set pair that stores or
 * returns it directly, so the sixteen properties are independent. Its members carry the same names
 * and types as DTOFATypeComponentLine.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFixedAssetComponentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Only this field has a descriptive name; this class gives no meaning to the numbered slots,
	 * and any reading of them depends on the component type.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData faComponentType;
	/**
	 * Numeric slots start null, and null stays distinct from zero because nothing here defaults
	 * them.
	 */
	private java.math.BigDecimal n1;
	private java.math.BigDecimal n2;
	private java.math.BigDecimal n3;
	private java.math.BigDecimal n4;
	private java.math.BigDecimal n5;
	/**
	 * Reference slots hold whatever EntityReferenceData object is set, with no copy taken.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	private com.alrito.common.flatobjects.EntityReferenceData ref4;
	private com.alrito.common.flatobjects.EntityReferenceData ref5;
	/**
	 * Text slots take any string, empty or null, unchecked.
	 */
	private java.lang.String text1;
	private java.lang.String text2;
	private java.lang.String text3;
	private java.lang.String text4;
	private java.lang.String text5;

	public com.alrito.common.flatobjects.EntityReferenceData getFaComponentType() {
		return faComponentType;
	}

	public void setFaComponentType(com.alrito.common.flatobjects.EntityReferenceData faComponentType) {
		this.faComponentType = faComponentType;
	}

	public java.math.BigDecimal getN1() {
		return n1;
	}

	/**
	 * Each setter replaces one slot unconditionally and never changes any other field.
	 */
	public void setN1(java.math.BigDecimal n1) {
		this.n1 = n1;
	}

	public java.math.BigDecimal getN2() {
		return n2;
	}

	public void setN2(java.math.BigDecimal n2) {
		this.n2 = n2;
	}

	public java.math.BigDecimal getN3() {
		return n3;
	}

	public void setN3(java.math.BigDecimal n3) {
		this.n3 = n3;
	}

	public java.math.BigDecimal getN4() {
		return n4;
	}

	public void setN4(java.math.BigDecimal n4) {
		this.n4 = n4;
	}

	public java.math.BigDecimal getN5() {
		return n5;
	}

	public void setN5(java.math.BigDecimal n5) {
		this.n5 = n5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef4() {
		return ref4;
	}

	public void setRef4(com.alrito.common.flatobjects.EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef5() {
		return ref5;
	}

	public void setRef5(com.alrito.common.flatobjects.EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public java.lang.String getText1() {
		return text1;
	}

	public void setText1(java.lang.String text1) {
		this.text1 = text1;
	}

	public java.lang.String getText2() {
		return text2;
	}

	public void setText2(java.lang.String text2) {
		this.text2 = text2;
	}

	public java.lang.String getText3() {
		return text3;
	}

	public void setText3(java.lang.String text3) {
		this.text3 = text3;
	}

	public java.lang.String getText4() {
		return text4;
	}

	public void setText4(java.lang.String text4) {
		this.text4 = text4;
	}

	public java.lang.String getText5() {
		return text5;
	}

	public void setText5(java.lang.String text5) {
		this.text5 = text5;
	}
}
