/*
 * Carries a detail line's product reference, thirteen more classification references (brand,
 * category, section and ten numbered classes), a dimensions value and one attachment, on top of
 * the inherited detail-line data. Each value sits in a private field reached only through a plain
 * getter and setter. With property access, JAXB reads the getters when writing XML and calls the
 * setters when reading it. Nothing here checks or links the values, so any mix of nulls is
 * accepted.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductLines extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	/**
	 * A null here means the line has no attachment; by default JAXB leaves null properties out of
	 * the XML it writes.
	 */
	private DTOLargeData attachment;
	private DTOGenericDimensions dimensions;
	private EntityReferenceData itemBrand;
	private EntityReferenceData itemCategory;
	/**
	 * The ten numbered classification references are independent slots, and none needs a
	 * lower-numbered one to be set. The fields are listed in alphabetical order, which puts
	 * itemClass10 right after itemClass1.
	 */
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass10;
	private EntityReferenceData itemClass2;
	private EntityReferenceData itemClass3;
	private EntityReferenceData itemClass4;
	private EntityReferenceData itemClass5;
	private EntityReferenceData itemClass6;
	private EntityReferenceData itemClass7;
	private EntityReferenceData itemClass8;
	private EntityReferenceData itemClass9;
	private EntityReferenceData itemSection;
	private EntityReferenceData product;

	/**
	 * Getters return the stored object itself, so a change made through a returned object, if that
	 * object is mutable, also shows in this line.
	 */
	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}
	public DTOLargeData getAttachment() {
		return attachment;
	}
	public EntityReferenceData getItemBrand() {
		return itemBrand;
	}
	public EntityReferenceData getItemCategory() {
		return itemCategory;
	}
	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}
	public EntityReferenceData getItemClass10() {
		return itemClass10;
	}
	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}
	public EntityReferenceData getItemClass3() {
		return itemClass3;
	}
	public EntityReferenceData getItemClass4() {
		return itemClass4;
	}
	public EntityReferenceData getItemClass5() {
		return itemClass5;
	}
	public EntityReferenceData getItemClass6() {
		return itemClass6;
	}
	public EntityReferenceData getItemClass7() {
		return itemClass7;
	}
	public EntityReferenceData getItemClass8() {
		return itemClass8;
	}
	public EntityReferenceData getItemClass9() {
		return itemClass9;
	}
	public EntityReferenceData getItemSection() {
		return itemSection;
	}
	public EntityReferenceData getProduct() {
		return product;
	}
	/**
	 * Setters store the argument as given, with no null check or copy. JAXB calls them while
	 * unmarshalling, so any property that must survive an XML round trip needs its setter.
	 */
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}
	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}
	public void setItemBrand(EntityReferenceData itemBrand) {
		this.itemBrand = itemBrand;
	}
	public void setItemCategory(EntityReferenceData itemCategory) {
		this.itemCategory = itemCategory;
	}
	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}
	public void setItemClass10(EntityReferenceData itemClass10) {
		this.itemClass10 = itemClass10;
	}
	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}
	public void setItemClass3(EntityReferenceData itemClass3) {
		this.itemClass3 = itemClass3;
	}
	public void setItemClass4(EntityReferenceData itemClass4) {
		this.itemClass4 = itemClass4;
	}
	public void setItemClass5(EntityReferenceData itemClass5) {
		this.itemClass5 = itemClass5;
	}
	public void setItemClass6(EntityReferenceData itemClass6) {
		this.itemClass6 = itemClass6;
	}
	public void setItemClass7(EntityReferenceData itemClass7) {
		this.itemClass7 = itemClass7;
	}
	public void setItemClass8(EntityReferenceData itemClass8) {
		this.itemClass8 = itemClass8;
	}
	public void setItemClass9(EntityReferenceData itemClass9) {
		this.itemClass9 = itemClass9;
	}
	public void setItemSection(EntityReferenceData itemSection) {
		this.itemSection = itemSection;
	}
	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

}
