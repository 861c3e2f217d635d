/*
 * Holds 27 pairs of from- and to-prefixed entity references, 54 properties in all, as a
 * serializable bean that JAXB binds through its accessors. Each from-field has a to-field with the
 * same suffix, and the two halves follow the same order in the fields, the getters and the
 * setters. Every property starts null and is set on its own. No method compares a from-value with
 * its to-value, needs a particular call order, or needs both members of a pair to be filled. The
 * class holds and returns references only, with no logic.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB reads and writes through the public getter/setter pairs, not the
 * private fields, so each element name comes from the accessor name. Every field here has both a
 * getter and a setter, so all 54 take part in binding.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContEmpEquipCollectRange implements Serializable {

	/**
	 * First of the from-side references. Its twin is toAnalysisSet, and every other from-field is
	 * paired the same way by suffix, so a new criterion needs both a from- and a to-field plus
	 * their four accessors to keep the halves matched.
	 */
	private EntityReferenceData fromAnalysisSet;
	/**
	 * Start of the six Asset-prefixed fields: Asset, AssetAnalSet, AssetBranch, AssetDepartment,
	 * AssetGroup and AssetSector. The to-side repeats the same six in the same order.
	 */
	private EntityReferenceData fromAsset;
	private EntityReferenceData fromAssetAnalSet;
	private EntityReferenceData fromAssetBranch;
	private EntityReferenceData fromAssetDepartment;
	private EntityReferenceData fromAssetGroup;
	private EntityReferenceData fromAssetSector;
	/**
	 * Between the prefixed blocks sit the unprefixed suffixes (AnalysisSet, Branch, Department,
	 * DepartmentSection, FAType, Group, JobPosition, Nationality, OrganizationPos, Sector). Ten of
	 * these plus six Asset, eight Car and three Emp fields give the 27 per side.
	 */
	private EntityReferenceData fromBranch;
	/**
	 * Start of the eight Car-prefixed fields: Car, CarAnalSet, CarBranch, CarBrand, CarDepartment,
	 * CarGroup, CarModel and CarSector. CarBranch sorts before CarBrand, as the listing order here
	 * shows.
	 */
	private EntityReferenceData fromCar;
	private EntityReferenceData fromCarAnalSet;
	private EntityReferenceData fromCarBranch;
	private EntityReferenceData fromCarBrand;
	private EntityReferenceData fromCarDepartment;
	private EntityReferenceData fromCarGroup;
	private EntityReferenceData fromCarModel;
	private EntityReferenceData fromCarSector;
	private EntityReferenceData fromDepartment;
	private EntityReferenceData fromDepartmentSection;
	/**
	 * EmpDepartment and EmpWorkPlace come before Employee because the ordering is case-sensitive:
	 * the capital D and W sort ahead of the lowercase l. The same order holds on the to-side.
	 */
	private EntityReferenceData fromEmpDepartment;
	private EntityReferenceData fromEmpWorkPlace;
	private EntityReferenceData fromEmployee;
	private EntityReferenceData fromFAType;
	private EntityReferenceData fromGroup;
	private EntityReferenceData fromJobPosition;
	private EntityReferenceData fromNationality;
	private EntityReferenceData fromOrganizationPos;
	private EntityReferenceData fromSector;
	/**
	 * The to-half begins here and mirrors the from-half field for field. Comparing the two blocks
	 * line by line is a quick way to spot a suffix added to only one side.
	 */
	private EntityReferenceData toAnalysisSet;
	private EntityReferenceData toAsset;
	private EntityReferenceData toAssetAnalSet;
	private EntityReferenceData toAssetBranch;
	private EntityReferenceData toAssetDepartment;
	private EntityReferenceData toAssetGroup;
	private EntityReferenceData toAssetSector;
	private EntityReferenceData toBranch;
	private EntityReferenceData toCar;
	private EntityReferenceData toCarAnalSet;
	private EntityReferenceData toCarBranch;
	private EntityReferenceData toCarBrand;
	private EntityReferenceData toCarDepartment;
	private EntityReferenceData toCarGroup;
	private EntityReferenceData toCarModel;
	private EntityReferenceData toCarSector;
	private EntityReferenceData toDepartment;
	private EntityReferenceData toDepartmentSection;
	private EntityReferenceData toEmpDepartment;
	private EntityReferenceData toEmpWorkPlace;
	private EntityReferenceData toEmployee;
	private EntityReferenceData toFAType;
	private EntityReferenceData toGroup;
	private EntityReferenceData toJobPosition;
	private EntityReferenceData toNationality;
	private EntityReferenceData toOrganizationPos;
	private EntityReferenceData toSector;

	/**
	 * The public no-arg constructor leaves all 54 references null, so an instance built here or by
	 * a subclass means no criteria set until a setter runs. JAXB needs such a constructor on the
	 * concrete type it creates.
	 */
	public GeneratedDTOContEmpEquipCollectRange() {
		super();
	}

	/**
	 * Each getter returns the stored reference unchanged, or null if its setter was never called.
	 * The object is not copied, so the caller shares it with this bean.
	 */
	public EntityReferenceData getFromAnalysisSet() {
		return fromAnalysisSet;
	}

	public EntityReferenceData getFromAsset() {
		return fromAsset;
	}

	public EntityReferenceData getFromAssetAnalSet() {
		return fromAssetAnalSet;
	}

	public EntityReferenceData getFromAssetBranch() {
		return fromAssetBranch;
	}

	public EntityReferenceData getFromAssetDepartment() {
		return fromAssetDepartment;
	}

	public EntityReferenceData getFromAssetGroup() {
		return fromAssetGroup;
	}

	public EntityReferenceData getFromAssetSector() {
		return fromAssetSector;
	}

	public EntityReferenceData getFromBranch() {
		return fromBranch;
	}

	public EntityReferenceData getFromCar() {
		return fromCar;
	}

	public EntityReferenceData getFromCarAnalSet() {
		return fromCarAnalSet;
	}

	public EntityReferenceData getFromCarBranch() {
		return fromCarBranch;
	}

	public EntityReferenceData getFromCarBrand() {
		return fromCarBrand;
	}

	public EntityReferenceData getFromCarDepartment() {
		return fromCarDepartment;
	}

	public EntityReferenceData getFromCarGroup() {
		return fromCarGroup;
	}

	public EntityReferenceData getFromCarModel() {
		return fromCarModel;
	}

	public EntityReferenceData getFromCarSector() {
		return fromCarSector;
	}

	public EntityReferenceData getFromDepartment() {
		return fromDepartment;
	}

	public EntityReferenceData getFromDepartmentSection() {
		return fromDepartmentSection;
	}

	public EntityReferenceData getFromEmpDepartment() {
		return fromEmpDepartment;
	}

	public EntityReferenceData getFromEmpWorkPlace() {
		return fromEmpWorkPlace;
	}

	public EntityReferenceData getFromEmployee() {
		return fromEmployee;
	}

	public EntityReferenceData getFromFAType() {
		return fromFAType;
	}

	public EntityReferenceData getFromGroup() {
		return fromGroup;
	}

	public EntityReferenceData getFromJobPosition() {
		return fromJobPosition;
	}

	public EntityReferenceData getFromNationality() {
		return fromNationality;
	}

	public EntityReferenceData getFromOrganizationPos() {
		return fromOrganizationPos;
	}

	public EntityReferenceData getFromSector() {
		return fromSector;
	}

	/**
	 * The to-side getters match the from-side ones in order and behavior. Each returns its own
	 * field, or null, and never falls back to the from-side value when it is unset.
	 */
	public EntityReferenceData getToAnalysisSet() {
		return toAnalysisSet;
	}

	public EntityReferenceData getToAsset() {
		return toAsset;
	}

	public EntityReferenceData getToAssetAnalSet() {
		return toAssetAnalSet;
	}

	public EntityReferenceData getToAssetBranch() {
		return toAssetBranch;
	}

	public EntityReferenceData getToAssetDepartment() {
		return toAssetDepartment;
	}

	public EntityReferenceData getToAssetGroup() {
		return toAssetGroup;
	}

	public EntityReferenceData getToAssetSector() {
		return toAssetSector;
	}

	public EntityReferenceData getToBranch() {
		return toBranch;
	}

	public EntityReferenceData getToCar() {
		return toCar;
	}

	public EntityReferenceData getToCarAnalSet() {
		return toCarAnalSet;
	}

	public EntityReferenceData getToCarBranch() {
		return toCarBranch;
	}

	public EntityReferenceData getToCarBrand() {
		return toCarBrand;
	}

	public EntityReferenceData getToCarDepartment() {
		return toCarDepartment;
	}

	public EntityReferenceData getToCarGroup() {
		return toCarGroup;
	}

	public EntityReferenceData getToCarModel() {
		return toCarModel;
	}

	public EntityReferenceData getToCarSector() {
		return toCarSector;
	}

	public EntityReferenceData getToDepartment() {
		return toDepartment;
	}

	public EntityReferenceData getToDepartmentSection() {
		return toDepartmentSection;
	}

	public EntityReferenceData getToEmpDepartment() {
		return toEmpDepartment;
	}

	public EntityReferenceData getToEmpWorkPlace() {
		return toEmpWorkPlace;
	}

	public EntityReferenceData getToEmployee() {
		return toEmployee;
	}

	public EntityReferenceData getToFAType() {
		return toFAType;
	}

	public EntityReferenceData getToGroup() {
		return toGroup;
	}

	public EntityReferenceData getToJobPosition() {
		return toJobPosition;
	}

	public EntityReferenceData getToNationality() {
		return toNationality;
	}

	public EntityReferenceData getToOrganizationPos() {
		return toOrganizationPos;
	}

	public EntityReferenceData getToSector() {
		return toSector;
	}

	/**
	 * Each setter stores its argument as given, null included. Passing null clears that criterion,
	 * and nothing is checked against the matching to-value.
	 */
	public void setFromAnalysisSet(EntityReferenceData fromAnalysisSet) {
		this.fromAnalysisSet = fromAnalysisSet;
	}

	public void setFromAsset(EntityReferenceData fromAsset) {
		this.fromAsset = fromAsset;
	}

	public void setFromAssetAnalSet(EntityReferenceData fromAssetAnalSet) {
		this.fromAssetAnalSet = fromAssetAnalSet;
	}

	public void setFromAssetBranch(EntityReferenceData fromAssetBranch) {
		this.fromAssetBranch = fromAssetBranch;
	}

	public void setFromAssetDepartment(EntityReferenceData fromAssetDepartment) {
		this.fromAssetDepartment = fromAssetDepartment;
	}

	public void setFromAssetGroup(EntityReferenceData fromAssetGroup) {
		this.fromAssetGroup = fromAssetGroup;
	}

	public void setFromAssetSector(EntityReferenceData fromAssetSector) {
		this.fromAssetSector = fromAssetSector;
	}

	public void setFromBranch(EntityReferenceData fromBranch) {
		this.fromBranch = fromBranch;
	}

	public void setFromCar(EntityReferenceData fromCar) {
		this.fromCar = fromCar;
	}

	public void setFromCarAnalSet(EntityReferenceData fromCarAnalSet) {
		this.fromCarAnalSet = fromCarAnalSet;
	}

	public void setFromCarBranch(EntityReferenceData fromCarBranch) {
		this.fromCarBranch = fromCarBranch;
	}

	public void setFromCarBrand(EntityReferenceData fromCarBrand) {
		this.fromCarBrand = fromCarBrand;
	}

	public void setFromCarDepartment(EntityReferenceData fromCarDepartment) {
		this.fromCarDepartment = fromCarDepartment;
	}

	public void setFromCarGroup(EntityReferenceData fromCarGroup) {
		this.fromCarGroup = fromCarGroup;
	}

	public void setFromCarModel(EntityReferenceData fromCarModel) {
		this.fromCarModel = fromCarModel;
	}

	public void setFromCarSector(EntityReferenceData fromCarSector) {
		this.fromCarSector = fromCarSector;
	}

	public void setFromDepartment(EntityReferenceData fromDepartment) {
		this.fromDepartment = fromDepartment;
	}

	public void setFromDepartmentSection(EntityReferenceData fromDepartmentSection) {
		this.fromDepartmentSection = fromDepartmentSection;
	}

	public void setFromEmpDepartment(EntityReferenceData fromEmpDepartment) {
		this.fromEmpDepartment = fromEmpDepartment;
	}

	public void setFromEmpWorkPlace(EntityReferenceData fromEmpWorkPlace) {
		this.fromEmpWorkPlace = fromEmpWorkPlace;
	}

	public void setFromEmployee(EntityReferenceData fromEmployee) {
		this.fromEmployee = fromEmployee;
	}

	public void setFromFAType(EntityReferenceData fromFAType) {
		this.fromFAType = fromFAType;
	}

	public void setFromGroup(EntityReferenceData fromGroup) {
		this.fromGroup = fromGroup;
	}

	public void setFromJobPosition(EntityReferenceData fromJobPosition) {
		this.fromJobPosition = fromJobPosition;
	}

	public void setFromNationality(EntityReferenceData fromNationality) {
		this.fromNationality = fromNationality;
	}

	public void setFromOrganizationPos(EntityReferenceData fromOrganizationPos) {
		this.fromOrganizationPos = fromOrganizationPos;
	}

	public void setFromSector(EntityReferenceData fromSector) {
		this.fromSector = fromSector;
	}

	/**
	 * The to-side setters are as independent as the from-side ones. Setting a to-value does not
	 * require the from-value to be present first, and a later call replaces the earlier one.
	 */
	public void setToAnalysisSet(EntityReferenceData toAnalysisSet) {
		this.toAnalysisSet = toAnalysisSet;
	}

	public void setToAsset(EntityReferenceData toAsset) {
		this.toAsset = toAsset;
	}

	public void setToAssetAnalSet(EntityReferenceData toAssetAnalSet) {
		this.toAssetAnalSet = toAssetAnalSet;
	}

	public void setToAssetBranch(EntityReferenceData toAssetBranch) {
		this.toAssetBranch = toAssetBranch;
	}

	public void setToAssetDepartment(EntityReferenceData toAssetDepartment) {
		this.toAssetDepartment = toAssetDepartment;
	}

	public void setToAssetGroup(EntityReferenceData toAssetGroup) {
		this.toAssetGroup = toAssetGroup;
	}

	public void setToAssetSector(EntityReferenceData toAssetSector) {
		this.toAssetSector = toAssetSector;
	}

	public void setToBranch(EntityReferenceData toBranch) {
		this.toBranch = toBranch;
	}

	public void setToCar(EntityReferenceData toCar) {
		this.toCar = toCar;
	}

	public void setToCarAnalSet(EntityReferenceData toCarAnalSet) {
		this.toCarAnalSet = toCarAnalSet;
	}

	public void setToCarBranch(EntityReferenceData toCarBranch) {
		this.toCarBranch = toCarBranch;
	}

	public void setToCarBrand(EntityReferenceData toCarBrand) {
		this.toCarBrand = toCarBrand;
	}

	public void setToCarDepartment(EntityReferenceData toCarDepartment) {
		this.toCarDepartment = toCarDepartment;
	}

	public void setToCarGroup(EntityReferenceData toCarGroup) {
		this.toCarGroup = toCarGroup;
	}

	public void setToCarModel(EntityReferenceData toCarModel) {
		this.toCarModel = toCarModel;
	}

	public void setToCarSector(EntityReferenceData toCarSector) {
		this.toCarSector = toCarSector;
	}

	public void setToDepartment(EntityReferenceData toDepartment) {
		this.toDepartment = toDepartment;
	}

	public void setToDepartmentSection(EntityReferenceData toDepartmentSection) {
		this.toDepartmentSection = toDepartmentSection;
	}

	public void setToEmpDepartment(EntityReferenceData toEmpDepartment) {
		this.toEmpDepartment = toEmpDepartment;
	}

	public void setToEmpWorkPlace(EntityReferenceData toEmpWorkPlace) {
		this.toEmpWorkPlace = toEmpWorkPlace;
	}

	public void setToEmployee(EntityReferenceData toEmployee) {
		this.toEmployee = toEmployee;
	}

	public void setToFAType(EntityReferenceData toFAType) {
		this.toFAType = toFAType;
	}

	public void setToGroup(EntityReferenceData toGroup) {
		this.toGroup = toGroup;
	}

	public void setToJobPosition(EntityReferenceData toJobPosition) {
		this.toJobPosition = toJobPosition;
	}

	public void setToNationality(EntityReferenceData toNationality) {
		this.toNationality = toNationality;
	}

	public void setToOrganizationPos(EntityReferenceData toOrganizationPos) {
		this.toOrganizationPos = toOrganizationPos;
	}

	/**
	 * The last accessor of the second half. Any new pair should get its accessors in both halves
	 * at the same relative position so the symmetry stays intact.
	 */
	public void setToSector(EntityReferenceData toSector) {
		this.toSector = toSector;
	}

}
