/*
 * Carries the data of a room record beyond what MasterFileDTO holds. It adds references to a
 * building, floor and customer, plus numbered groups of a BigDecimal, a reference and a string for
 * slots 6 to 10. Every field starts null and has one plain getter and one plain setter with no
 * checks. Nothing here ties the building to the floor or keeps a slot's n, ref and description
 * values together. The class is abstract, and XML binding reads and writes through the accessors
 * because the access type is PROPERTY.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRoom extends MasterFileDTO implements Serializable {

	/**
	 * The numeric slots are BigDecimal objects, not primitives, so an unset slot is null. Code
	 * that does arithmetic on getN6() and the others must check for null first.
	 */
	private java.math.BigDecimal n10;
	private java.math.BigDecimal n6;
	private java.math.BigDecimal n7;
	private java.math.BigDecimal n8;
	private java.math.BigDecimal n9;
	/**
	 * Each reference is held as one EntityReferenceData object that its setter replaces whole.
	 * This class never looks inside it.
	 */
	private EntityReferenceData building;
	private EntityReferenceData customer;
	private EntityReferenceData floor;
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;

	public java.math.BigDecimal getN10() {
		return n10;
	}

	public java.math.BigDecimal getN6() {
		return n6;
	}

	public java.math.BigDecimal getN7() {
		return n7;
	}

	public java.math.BigDecimal getN8() {
		return n8;
	}

	public java.math.BigDecimal getN9() {
		return n9;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getRef10() {
		return ref10;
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

	public String getDescription10() {
		return description10;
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
	 * Setters are listed alphabetically rather than beside their getters. Each one assigns its own
	 * field and nothing else, so setting the building leaves the floor and customer as they were.
	 */
	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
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

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setN10(java.math.BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN6(java.math.BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(java.math.BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(java.math.BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(java.math.BigDecimal n9) {
		this.n9 = n9;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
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

}
