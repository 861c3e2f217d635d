/*
 * Stores a floor record on top of MasterFileDTO: building and customer references plus five
 * numbered slots, 6 through 10, each made of a BigDecimal named n, an EntityReferenceData named
 * ref and a String named description. Every field has its own getter and setter, bound by JAXB
 * through PROPERTY access, and all start null. Slots are independent: nothing ties n7 to ref7 or
 * description7, and nothing checks ranges or required values.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnFloor extends MasterFileDTO implements Serializable{

	/**
	 * Fields are grouped by type and, within a group, sorted by name as strings, which puts 10
	 * before 6; only the number in each name links the three fields of one slot.
	 */
	private BigDecimal n10;

	/**
	 * BigDecimal keeps scale, so a value set as 2.50 comes back as 2.50, not 2.5, and equals
	 * treats those two as different.
	 */
	private BigDecimal n6;

	private BigDecimal n7;

	private BigDecimal n8;

	private BigDecimal n9;

	/**
	 * building and customer are plain references with no link between them enforced here.
	 */
	private EntityReferenceData building;

	private EntityReferenceData customer;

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

	public GeneratedDTOMnFloor() {
		super();
	}

	/**
	 * Returns the stored BigDecimal as is; since BigDecimal is immutable, callers cannot change
	 * this value through it.
	 */
	public BigDecimal getN10() {
		return this.n10;
	}

	public BigDecimal getN6() {
		return this.n6;
	}

	public BigDecimal getN7() {
		return this.n7;
	}

	public BigDecimal getN8() {
		return this.n8;
	}

	public BigDecimal getN9() {
		return this.n9;
	}

	public EntityReferenceData getBuilding() {
		return this.building;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getRef10() {
		return this.ref10;
	}

	public EntityReferenceData getRef6() {
		return this.ref6;
	}

	public EntityReferenceData getRef7() {
		return this.ref7;
	}

	public EntityReferenceData getRef8() {
		return this.ref8;
	}

	public EntityReferenceData getRef9() {
		return this.ref9;
	}

	public String getDescription10() {
		return this.description10;
	}

	public String getDescription6() {
		return this.description6;
	}

	public String getDescription7() {
		return this.description7;
	}

	public String getDescription8() {
		return this.description8;
	}

	public String getDescription9() {
		return this.description9;
	}

	/**
	 * Setters accept null, which clears the field; no setter touches any other slot.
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

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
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
