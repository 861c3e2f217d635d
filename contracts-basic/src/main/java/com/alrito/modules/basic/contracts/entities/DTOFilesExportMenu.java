/*
 * Holds the settings of a file export or import request as a serializable, JAXB-bound master-file
 * transfer object. Two strings name the exported entity type and the field list, a third names the
 * import/export type, and the rest form matched from/to pairs. These pairs bound the selection by
 * book, branch, date, department, group, legal entity, sector and term. The class only stores the
 * values; it does not check that a from value comes before its to value or that both ends of a
 * pair are set.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFilesExportMenu extends MasterFileDTO implements Serializable {

	/**
	 * A plain string; this class does not check it against any list of entity types.
	 */
	private String exportedEntityType;
	/**
	 * Kept as a single string rather than a collection, so any separator between field names is a
	 * rule of the code that reads it, not of this class.
	 */
	private String exportedFieldsList;
	/**
	 * Each from field pairs with the to field of the same suffix. All sixteen start null and can
	 * be set independently of their partner.
	 */
	private EntityReferenceData fromBook;
	private EntityReferenceData fromBranch;
	/**
	 * Typed as EntityReferenceData like the other bounds, not as a java.util.Date value.
	 */
	private EntityReferenceData fromDate;
	private EntityReferenceData fromDepartment;
	private EntityReferenceData fromGroup;
	private EntityReferenceData fromLegalEntity;
	private EntityReferenceData fromSector;
	private EntityReferenceData fromTerm;
	/**
	 * Free-form string; this class enforces no set of allowed values.
	 */
	private String importingExportingType;
	private EntityReferenceData toBook;
	private EntityReferenceData toBranch;
	/**
	 * Same type as fromDate, so both ends of the date range are EntityReferenceData values.
	 */
	private EntityReferenceData toDate;
	private EntityReferenceData toDepartment;
	private EntityReferenceData toGroup;
	private EntityReferenceData toLegalEntity;
	private EntityReferenceData toSector;
	private EntityReferenceData toTerm;

	public String getExportedEntityType() {
		return exportedEntityType;
	}

	public void setExportedEntityType(String exportedEntityType) {
		this.exportedEntityType = exportedEntityType;
	}

	public String getExportedFieldsList() {
		return exportedFieldsList;
	}

	public void setExportedFieldsList(String exportedFieldsList) {
		this.exportedFieldsList = exportedFieldsList;
	}

	public EntityReferenceData getFromBook() {
		return fromBook;
	}

	public void setFromBook(EntityReferenceData fromBook) {
		this.fromBook = fromBook;
	}

	public EntityReferenceData getFromBranch() {
		return fromBranch;
	}

	public void setFromBranch(EntityReferenceData fromBranch) {
		this.fromBranch = fromBranch;
	}

	public EntityReferenceData getFromDate() {
		return fromDate;
	}

	public void setFromDate(EntityReferenceData fromDate) {
		this.fromDate = fromDate;
	}

	public EntityReferenceData getFromDepartment() {
		return fromDepartment;
	}

	public void setFromDepartment(EntityReferenceData fromDepartment) {
		this.fromDepartment = fromDepartment;
	}

	public EntityReferenceData getFromGroup() {
		return fromGroup;
	}

	public void setFromGroup(EntityReferenceData fromGroup) {
		this.fromGroup = fromGroup;
	}

	public EntityReferenceData getFromLegalEntity() {
		return fromLegalEntity;
	}

	public void setFromLegalEntity(EntityReferenceData fromLegalEntity) {
		this.fromLegalEntity = fromLegalEntity;
	}

	public EntityReferenceData getFromSector() {
		return fromSector;
	}

	public void setFromSector(EntityReferenceData fromSector) {
		this.fromSector = fromSector;
	}

	public EntityReferenceData getFromTerm() {
		return fromTerm;
	}

	public void setFromTerm(EntityReferenceData fromTerm) {
		this.fromTerm = fromTerm;
	}

	public String getImportingExportingType() {
		return importingExportingType;
	}

	public void setImportingExportingType(String importingExportingType) {
		this.importingExportingType = importingExportingType;
	}

	public EntityReferenceData getToBook() {
		return toBook;
	}

	public void setToBook(EntityReferenceData toBook) {
		this.toBook = toBook;
	}

	public EntityReferenceData getToBranch() {
		return toBranch;
	}

	public void setToBranch(EntityReferenceData toBranch) {
		this.toBranch = toBranch;
	}

	public EntityReferenceData getToDate() {
		return toDate;
	}

	public void setToDate(EntityReferenceData toDate) {
		this.toDate = toDate;
	}

	public EntityReferenceData getToDepartment() {
		return toDepartment;
	}

	public void setToDepartment(EntityReferenceData toDepartment) {
		this.toDepartment = toDepartment;
	}

	public EntityReferenceData getToGroup() {
		return toGroup;
	}

	public void setToGroup(EntityReferenceData toGroup) {
		this.toGroup = toGroup;
	}

	public EntityReferenceData getToLegalEntity() {
		return toLegalEntity;
	}

	public void setToLegalEntity(EntityReferenceData toLegalEntity) {
		this.toLegalEntity = toLegalEntity;
	}

	public EntityReferenceData getToSector() {
		return toSector;
	}

	public void setToSector(EntityReferenceData toSector) {
		this.toSector = toSector;
	}

	public EntityReferenceData getToTerm() {
		return toTerm;
	}

	public void setToTerm(EntityReferenceData toTerm) {
		this.toTerm = toTerm;
	}
}
