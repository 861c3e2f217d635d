/*
 * Base record for entity DTOs. It holds identity (id, code, version), audit dates, usage and
 * approval flags, five dimension references and five numbered groups of free fields. Beyond plain
 * accessors, it takes its entity type from the runtime class name unless one was set. toRef packs
 * that type with id and code into an EntityReferenceData. Setting entityType therefore changes
 * what toRef reports, and setting it back to null restores the class-name default.
 */
package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import com.alrito.common.IBaseEntityDTO;
import com.alrito.common.flatobjects.EntityReferenceData;

/**
 * What every entity's record holds: id, code, version, whether it was committed, its dimensions and the
 * free fields (dates, descriptions, numbers, references) that every screen offers.
 */
public class BaseEntityDTO implements IBaseEntityDTO, Serializable {

	/**
	 * Fixed at 1, so Java serialization does not derive an id from the class shape; adding fields
	 * leaves it unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String code;
	/**
	 * An Integer, so a record with no version yet can hold null.
	 */
	private Integer currentVersion;
	/**
	 * A primitive, so a new record starts false here and for preventUsage.
	 */
	private boolean commitedBefore;
	private Date creationDate;
	private Date lastUpdateDate;
	private String remarks;
	private boolean preventUsage;
	/**
	 * The five dimension references. Branch, sector, department, analysis set and legal entity
	 * each share their name with a service class in basic.services.
	 */
	private EntityReferenceData legalEntity;
	private EntityReferenceData branch;
	private EntityReferenceData sector;
	private EntityReferenceData department;
	private EntityReferenceData analysisSet;
	/**
	 * Numbered groups 1 to 5, each a date, a description, a BigDecimal and a reference; all start
	 * null.
	 */
	private Date date1;
	private String description1;
	private BigDecimal n1;
	private EntityReferenceData ref1;
	private Date date2;
	private String description2;
	private BigDecimal n2;
	private EntityReferenceData ref2;
	private Date date3;
	private String description3;
	private BigDecimal n3;
	private EntityReferenceData ref3;
	private Date date4;
	private String description4;
	private BigDecimal n4;
	private EntityReferenceData ref4;
	private Date date5;
	private String description5;
	private BigDecimal n5;
	private EntityReferenceData ref5;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(Integer currentVersion) {
		this.currentVersion = currentVersion;
	}

	public boolean isCommitedBefore() {
		return commitedBefore;
	}

	public void setCommitedBefore(boolean commitedBefore) {
		this.commitedBefore = commitedBefore;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public boolean isPreventUsage() {
		return preventUsage;
	}

	public void setPreventUsage(boolean preventUsage) {
		this.preventUsage = preventUsage;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public Date getDate1() {
		return date1;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public String getDescription1() {
		return description1;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public Date getDate2() {
		return date2;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public Date getDate3() {
		return date3;
	}

	public void setDate3(Date date3) {
		this.date3 = date3;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public Date getDate4() {
		return date4;
	}

	public void setDate4(Date date4) {
		this.date4 = date4;
	}

	public String getDescription4() {
		return description4;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public EntityReferenceData getRef4() {
		return ref4;
	}

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public Date getDate5() {
		return date5;
	}

	public void setDate5(Date date5) {
		this.date5 = date5;
	}

	public String getDescription5() {
		return description5;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public EntityReferenceData getRef5() {
		return ref5;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	/** The entity type: the class name without its DTO prefix. */
	public String calcEntityType() {
		// Uses the runtime class, so each subclass gets its own type. DTOLegalEntity gives
		// "LegalEntity", while a name without the prefix, such as BaseEntityDTO, is kept whole.
		String name = getClass().getSimpleName();
		return name.startsWith("DTO") ? name.substring(3) : name;
	}

	/**
	 * Null until set; while null, getEntityType falls back to calcEntityType.
	 */
	private String entityType;

	/** The entity type that was set, else the one the class name gives. */
	public String getEntityType() {
		// Example: a DTODimension reports "Dimension", but after setEntityType("Branch") it
		// reports "Branch".
		return entityType != null ? entityType : calcEntityType();
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	/** A reference to this record. */
	public EntityReferenceData toRef() {
		// Goes through getEntityType, so a set type is the one the reference carries. id and code
		// are passed as they are and may be null.
		return new EntityReferenceData(getEntityType(), id, code);
	}

	/**
	 * A primitive, so a new record starts false.
	 */
	private boolean inAprrovalCycle;
	/**
	 * A Boolean, so it can be null as well as true or false.
	 */
	private Boolean checkMobileIdentifierBeforeSave;
	private String fromMobileDeviceId;

	public boolean isInAprrovalCycle() {
		return inAprrovalCycle;
	}

	public void setInAprrovalCycle(boolean inAprrovalCycle) {
		this.inAprrovalCycle = inAprrovalCycle;
	}

	public Boolean getCheckMobileIdentifierBeforeSave() {
		return checkMobileIdentifierBeforeSave;
	}

	public void setCheckMobileIdentifierBeforeSave(Boolean checkMobileIdentifierBeforeSave) {
		this.checkMobileIdentifierBeforeSave = checkMobileIdentifierBeforeSave;
	}

	public String getFromMobileDeviceId() {
		return fromMobileDeviceId;
	}

	public void setFromMobileDeviceId(String fromMobileDeviceId) {
		this.fromMobileDeviceId = fromMobileDeviceId;
	}
}
