/*
 * Describes a line made of 22 optional references: analysis set, branch, department, section,
 * sector, item and brand, five categories and ten item classes. Each field is only stored and
 * returned by its accessors. The one piece of logic, doesNotContainAnyData, reports whether all 22
 * references are empty, which lets a caller tell a blank line from one with at least one value. A
 * field added without a matching term in that check would let a line holding only the new field
 * count as empty.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsItemsCollectionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Every field is an EntityReferenceData and stays null until its setter is called; none is
	 * defaulted or validated.
	 */
	private EntityReferenceData analysisSet;
	private EntityReferenceData branch;
	/**
	 * category1 to category5 are separate fields, not a list, so each has its own accessor pair
	 * and its own term in doesNotContainAnyData.
	 */
	private EntityReferenceData category1;
	private EntityReferenceData category2;
	private EntityReferenceData category3;
	private EntityReferenceData category4;
	private EntityReferenceData category5;
	private EntityReferenceData department;
	/**
	 * The item is a bare reference here, unlike the glass BOM line, which wraps it in an item
	 * reference object.
	 */
	private EntityReferenceData item;
	private EntityReferenceData itemBrand;
	private EntityReferenceData itemClass1;
	/**
	 * Fields and the emptiness check both use lexical order, which puts itemClass10 right after
	 * itemClass1; the order does not change the result.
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
	/**
	 * section and sector are last in the field list and so come last in the emptiness check.
	 */
	private EntityReferenceData section;
	private EntityReferenceData sector;

	/**
	 * Like every getter here, it returns the stored reference itself, so changes made to that
	 * object are seen by this line.
	 */
	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	/**
	 * Setters accept any value, null included, and store it as given.
	 */
	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public EntityReferenceData getCategory1() {
		return category1;
	}

	public void setCategory1(EntityReferenceData category1) {
		this.category1 = category1;
	}

	public EntityReferenceData getCategory2() {
		return category2;
	}

	public void setCategory2(EntityReferenceData category2) {
		this.category2 = category2;
	}

	public EntityReferenceData getCategory3() {
		return category3;
	}

	public void setCategory3(EntityReferenceData category3) {
		this.category3 = category3;
	}

	public EntityReferenceData getCategory4() {
		return category4;
	}

	public void setCategory4(EntityReferenceData category4) {
		this.category4 = category4;
	}

	public EntityReferenceData getCategory5() {
		return category5;
	}

	public void setCategory5(EntityReferenceData category5) {
		this.category5 = category5;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public EntityReferenceData getItemBrand() {
		return itemBrand;
	}

	public void setItemBrand(EntityReferenceData itemBrand) {
		this.itemBrand = itemBrand;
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

	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	/**
	 * Chains one ObjectChecker.isEmptyOrNull test per field with &&, in field order, so it returns
	 * true only when all 22 tests pass and stops at the first field that fails. Example: a line
	 * with only sector set passes 21 tests and returns false at sector, while a line with
	 * analysisSet set returns false after one test. What counts as empty is decided by
	 * ObjectChecker, not here. The primitive result is boxed, so the returned Boolean is never
	 * null.
	 */
	public Boolean doesNotContainAnyData() {
		return com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getAnalysisSet()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getBranch()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getCategory1()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getCategory2()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getCategory3()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getCategory4()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getCategory5()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getDepartment()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItem()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemBrand()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass1()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass10()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass2()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass3()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass4()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass5()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass6()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass7()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass8()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getItemClass9()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getSection()) && com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(getSector());
	}
}
