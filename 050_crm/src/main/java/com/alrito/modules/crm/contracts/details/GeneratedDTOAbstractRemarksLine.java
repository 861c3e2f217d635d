/*
 * Holds a flat line of loosely typed values on top of what DTODetailLineWithAdditional carries:
 * ten slots each of BigDecimal, Boolean, Date, EntityReferenceData and String, plus one
 * longRemarks text. Each private field has one public getter and one public setter that read or
 * write it directly. None of them checks, converts or defaults a value, so every slot starts as
 * null and stays null until it is set. The JAXB annotations bind the object through these getter
 * and setter pairs, and the class is marked Serializable. Because the class is abstract, only a
 * concrete subclass can be created.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, JAXB maps the public getter and setter pairs rather than the private
 * fields. Renaming a getter or setter changes the property name JAXB uses for that slot.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractRemarksLine extends DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * Returns the stored BigDecimal as is. Null means the slot was never set or was cleared, so
	 * callers must test for it before doing arithmetic. The same holds for the other nine decimal
	 * getters.
	 */
	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	/**
	 * Boolean is the wrapper type, so this can return null as well as true or false. Unboxing a
	 * null result into a boolean throws NullPointerException, so test for null first; this holds
	 * for all ten Boolean slots.
	 */
	public Boolean getB1() {
		return b1;
	}

	public Boolean getB10() {
		return b10;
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

	public Boolean getB6() {
		return b6;
	}

	public Boolean getB7() {
		return b7;
	}

	public Boolean getB8() {
		return b8;
	}

	public Boolean getB9() {
		return b9;
	}

	/**
	 * Returns the Date object the field holds, not a copy. Changing it through setTime on the
	 * returned value also changes this line, and the same is true of all ten date getters.
	 */
	public Date getDate1() {
		return date1;
	}

	public Date getDate10() {
		return date10;
	}

	public Date getDate2() {
		return date2;
	}

	public Date getDate3() {
		return date3;
	}

	public Date getDate4() {
		return date4;
	}

	public Date getDate5() {
		return date5;
	}

	public Date getDate6() {
		return date6;
	}

	public Date getDate7() {
		return date7;
	}

	public Date getDate8() {
		return date8;
	}

	public Date getDate9() {
		return date9;
	}

	/**
	 * Returns the reference object as stored. The ten ref slots are independent, and nothing here
	 * keeps them consistent with each other.
	 */
	public EntityReferenceData getRef1() {
		return ref1;
	}

	public EntityReferenceData getRef10() {
		return ref10;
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

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	/**
	 * The description slots hold free text with no length limit, trimming or empty-string handling
	 * in this class.
	 */
	public String getDescription1() {
		return description1;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription2() {
		return description2;
	}

	public String getDescription3() {
		return description3;
	}

	public String getDescription4() {
		return description4;
	}

	public String getDescription5() {
		return description5;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	/**
	 * longRemarks is the only text slot without a number. Like the others, it is stored and
	 * returned unchanged.
	 */
	public String getLongRemarks() {
		return longRemarks;
	}

	/**
	 * Setters accept null, which clears the slot. No change is tracked, so the last call wins.
	 */
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public void setB10(Boolean b10) {
		this.b10 = b10;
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

	public void setB6(Boolean b6) {
		this.b6 = b6;
	}

	public void setB7(Boolean b7) {
		this.b7 = b7;
	}

	public void setB8(Boolean b8) {
		this.b8 = b8;
	}

	public void setB9(Boolean b9) {
		this.b9 = b9;
	}

	/**
	 * Stores the caller's Date by reference. If the caller later mutates that Date, the value held
	 * here changes too.
	 */
	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate10(Date date10) {
		this.date10 = date10;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public void setDate3(Date date3) {
		this.date3 = date3;
	}

	public void setDate4(Date date4) {
		this.date4 = date4;
	}

	public void setDate5(Date date5) {
		this.date5 = date5;
	}

	public void setDate6(Date date6) {
		this.date6 = date6;
	}

	public void setDate7(Date date7) {
		this.date7 = date7;
	}

	public void setDate8(Date date8) {
		this.date8 = date8;
	}

	public void setDate9(Date date9) {
		this.date9 = date9;
	}

	/**
	 * Stores the string exactly as passed, so an empty string and null stay distinct values.
	 */
	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	public void setLongRemarks(String longRemarks) {
		this.longRemarks = longRemarks;
	}

	/**
	 * Stores the decimal as given and keeps its scale, so 1.0 and 1.00 are held as different
	 * BigDecimal values.
	 */
	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	/**
	 * Stores the caller's reference object itself; nothing is resolved or checked when it is set.
	 */
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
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

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	/**
	 * Fields are declared in the text-sort order of their names, so the tenth slot sits right
	 * after the first. No code in this class reads the slots by position.
	 */
	private BigDecimal n1;
	private BigDecimal n10;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	private Boolean b1;
	private Boolean b10;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	private Boolean b6;
	private Boolean b7;
	private Boolean b8;
	private Boolean b9;
	private Date date1;
	private Date date10;
	private Date date2;
	private Date date3;
	private Date date4;
	private Date date5;
	private Date date6;
	private Date date7;
	private Date date8;
	private Date date9;
	private EntityReferenceData ref1;
	private EntityReferenceData ref10;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private String description1;
	private String description10;
	private String description2;
	private String description3;
	private String description4;
	private String description5;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	/**
	 * longRemarks has no size limit set here; its only accessors are getLongRemarks and
	 * setLongRemarks.
	 */
	private String longRemarks;

}
