/*
 * Extends DocumentFileDTO with twelve reference-valued attributes: a brand, a section and ten
 * numbered item classes. Each is held as an EntityReferenceData and exposed through a one-argument
 * getter/setter pair. Because access is XmlAccessType.PROPERTY, JAXB reads and writes these values
 * through those accessor pairs rather than touching the fields directly.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * JAXB maps each getter/setter pair to an XML property named after the accessors, so renaming an
 * accessor renames that element in the XML form.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsInvItem extends DocumentFileDTO implements Serializable {

	/**
	 * Every field starts null and stays null until its one-argument setter runs. Nothing here
	 * checks or defaults them, so consumers must treat null as "not set".
	 */
	private EntityReferenceData brand;
	private EntityReferenceData itemClass1;
	/**
	 * Fields and accessors are listed in string order, which puts itemClass10 right after
	 * itemClass1. Look a field up by its number, not by where it sits in the file.
	 */
	private EntityReferenceData itemClass10;
	private EntityReferenceData itemClass2;
	private EntityReferenceData itemClass3;
	private EntityReferenceData itemClass4;
	private EntityReferenceData itemClass5;
	private EntityReferenceData itemClass6;
	private EntityReferenceData itemClass7;
	private EntityReferenceData itemClass8;
	private EntityReferenceData itemClass9;
	private EntityReferenceData section;

	/**
	 * Getters return the stored EntityReferenceData object itself, not a copy, and setters keep
	 * the caller's object as given.
	 */
	public EntityReferenceData getBrand() {
		return brand;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public EntityReferenceData getItemClass10() {
		return itemClass10;
	}

	public void setItemClass10(EntityReferenceData itemClass10) {
		this.itemClass10 = itemClass10;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public EntityReferenceData getItemClass3() {
		return itemClass3;
	}

	public void setItemClass3(EntityReferenceData itemClass3) {
		this.itemClass3 = itemClass3;
	}

	public EntityReferenceData getItemClass4() {
		return itemClass4;
	}

	public void setItemClass4(EntityReferenceData itemClass4) {
		this.itemClass4 = itemClass4;
	}

	public EntityReferenceData getItemClass5() {
		return itemClass5;
	}

	public void setItemClass5(EntityReferenceData itemClass5) {
		this.itemClass5 = itemClass5;
	}

	public EntityReferenceData getItemClass6() {
		return itemClass6;
	}

	public void setItemClass6(EntityReferenceData itemClass6) {
		this.itemClass6 = itemClass6;
	}

	public EntityReferenceData getItemClass7() {
		return itemClass7;
	}

	public void setItemClass7(EntityReferenceData itemClass7) {
		this.itemClass7 = itemClass7;
	}

	public EntityReferenceData getItemClass8() {
		return itemClass8;
	}

	public void setItemClass8(EntityReferenceData itemClass8) {
		this.itemClass8 = itemClass8;
	}

	public EntityReferenceData getItemClass9() {
		return itemClass9;
	}

	public void setItemClass9(EntityReferenceData itemClass9) {
		this.itemClass9 = itemClass9;
	}

	public EntityReferenceData getSection() {
		return section;
	}

	public void setSection(EntityReferenceData section) {
		this.section = section;
	}

	public void setBrand() {
		
	}

	public void setItemClass1() {
		
	}

	public void setItemClass10() {
		
	}

	public void setItemClass2() {
		
	}

	public void setItemClass3() {
		
	}

	public void setItemClass4() {
		
	}

	public void setItemClass5() {
		
	}

	public void setItemClass6() {
		
	}

	public void setItemClass7() {
		
	}

	public void setItemClass8() {
		
	}

	public void setItemClass9() {
		
	}

	public void setSection() {
		
	}
}
