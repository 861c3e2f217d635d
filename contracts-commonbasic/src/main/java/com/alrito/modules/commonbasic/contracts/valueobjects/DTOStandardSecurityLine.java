/*
 * Holds one line of security settings as twenty-six independent bean properties with plain getters
 * and setters and no logic; all of them start as null. Twenty-two are EntityReferenceData, two are
 * Boolean and two are String. Several settings that read like flags therefore take a reference
 * object, so check a setting's type before filling it. JAXB maps each getter and setter pair to an
 * XML element named after the property, and Java serialization carries every field.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStandardSecurityLine implements Serializable {

	private EntityReferenceData canApprove;
	private EntityReferenceData canChangeCapability;
	/**
	 * One of only two Boolean settings here, the other being copyTo. It is null until set, and
	 * unboxing that null throws NullPointerException.
	 */
	private Boolean canDelete;
	private EntityReferenceData canDuplicate;
	private EntityReferenceData canEdit;
	private EntityReferenceData canPrint;
	private EntityReferenceData canRevise;
	private EntityReferenceData canUnRevise;
	/**
	 * Typed as a reference while copyTo below is a Boolean, so the two directions are filled with
	 * different kinds of values.
	 */
	private EntityReferenceData copyFrom;
	private Boolean copyTo;
	private EntityReferenceData displayPreventUsageRecords;
	private EntityReferenceData full;
	/**
	 * The line's own identifier, a plain string; no format or uniqueness is enforced here.
	 */
	private String id;
	private EntityReferenceData listView;
	/**
	 * Held as an EntityReferenceData rather than a number, so a length reaches callers only inside
	 * that reference object.
	 */
	private EntityReferenceData minSearchQueryLength;
	private EntityReferenceData preventEditAfterApproval;
	private EntityReferenceData preventEditAfterPrint;
	private EntityReferenceData preventSaveDraft;
	private EntityReferenceData preventViewSystemTransaction;
	private EntityReferenceData recordView;
	private EntityReferenceData remove;
	private EntityReferenceData reviseLevels;
	/**
	 * Plural and a reference, next to the singular targetEntity string below. The two are separate
	 * properties, and setting one leaves the other unchanged.
	 */
	private EntityReferenceData targetEntities;
	private String targetEntity;
	private EntityReferenceData unreviseLevels;
	private EntityReferenceData viewOnlyCreatedRecords;

	public EntityReferenceData getCanApprove() {
		return canApprove;
	}

	public void setCanApprove(EntityReferenceData canApprove) {
		this.canApprove = canApprove;
	}

	public EntityReferenceData getCanChangeCapability() {
		return canChangeCapability;
	}

	public void setCanChangeCapability(EntityReferenceData canChangeCapability) {
		this.canChangeCapability = canChangeCapability;
	}

	public Boolean getCanDelete() {
		return canDelete;
	}

	public void setCanDelete(Boolean canDelete) {
		this.canDelete = canDelete;
	}

	public EntityReferenceData getCanDuplicate() {
		return canDuplicate;
	}

	public void setCanDuplicate(EntityReferenceData canDuplicate) {
		this.canDuplicate = canDuplicate;
	}

	public EntityReferenceData getCanEdit() {
		return canEdit;
	}

	public void setCanEdit(EntityReferenceData canEdit) {
		this.canEdit = canEdit;
	}

	public EntityReferenceData getCanPrint() {
		return canPrint;
	}

	public void setCanPrint(EntityReferenceData canPrint) {
		this.canPrint = canPrint;
	}

	public EntityReferenceData getCanRevise() {
		return canRevise;
	}

	public void setCanRevise(EntityReferenceData canRevise) {
		this.canRevise = canRevise;
	}

	/**
	 * This property is canUnRevise with a capital R, while a later field is unreviseLevels in
	 * lower case. JAXB derives element names from these accessors, so the two spellings differ in
	 * the XML as well.
	 */
	public EntityReferenceData getCanUnRevise() {
		return canUnRevise;
	}

	public void setCanUnRevise(EntityReferenceData canUnRevise) {
		this.canUnRevise = canUnRevise;
	}

	public EntityReferenceData getCopyFrom() {
		return copyFrom;
	}

	public void setCopyFrom(EntityReferenceData copyFrom) {
		this.copyFrom = copyFrom;
	}

	/**
	 * Returns the stored wrapper unchanged; a line never given a value reports null here, not
	 * false.
	 */
	public Boolean getCopyTo() {
		return copyTo;
	}

	public void setCopyTo(Boolean copyTo) {
		this.copyTo = copyTo;
	}

	public EntityReferenceData getDisplayPreventUsageRecords() {
		return displayPreventUsageRecords;
	}

	public void setDisplayPreventUsageRecords(EntityReferenceData displayPreventUsageRecords) {
		this.displayPreventUsageRecords = displayPreventUsageRecords;
	}

	public EntityReferenceData getFull() {
		return full;
	}

	public void setFull(EntityReferenceData full) {
		this.full = full;
	}

	public String getId() {
		return id;
	}

	/**
	 * Accepts null and any string without trimming, so " a1" and "a1" are kept as different ids.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public EntityReferenceData getListView() {
		return listView;
	}

	public void setListView(EntityReferenceData listView) {
		this.listView = listView;
	}

	public EntityReferenceData getMinSearchQueryLength() {
		return minSearchQueryLength;
	}

	public void setMinSearchQueryLength(EntityReferenceData minSearchQueryLength) {
		this.minSearchQueryLength = minSearchQueryLength;
	}

	public EntityReferenceData getPreventEditAfterApproval() {
		return preventEditAfterApproval;
	}

	public void setPreventEditAfterApproval(EntityReferenceData preventEditAfterApproval) {
		this.preventEditAfterApproval = preventEditAfterApproval;
	}

	public EntityReferenceData getPreventEditAfterPrint() {
		return preventEditAfterPrint;
	}

	public void setPreventEditAfterPrint(EntityReferenceData preventEditAfterPrint) {
		this.preventEditAfterPrint = preventEditAfterPrint;
	}

	public EntityReferenceData getPreventSaveDraft() {
		return preventSaveDraft;
	}

	public void setPreventSaveDraft(EntityReferenceData preventSaveDraft) {
		this.preventSaveDraft = preventSaveDraft;
	}

	public EntityReferenceData getPreventViewSystemTransaction() {
		return preventViewSystemTransaction;
	}

	public void setPreventViewSystemTransaction(EntityReferenceData preventViewSystemTransaction) {
		this.preventViewSystemTransaction = preventViewSystemTransaction;
	}

	public EntityReferenceData getRecordView() {
		return recordView;
	}

	public void setRecordView(EntityReferenceData recordView) {
		this.recordView = recordView;
	}

	public EntityReferenceData getRemove() {
		return remove;
	}

	public void setRemove(EntityReferenceData remove) {
		this.remove = remove;
	}

	public EntityReferenceData getReviseLevels() {
		return reviseLevels;
	}

	public void setReviseLevels(EntityReferenceData reviseLevels) {
		this.reviseLevels = reviseLevels;
	}

	public EntityReferenceData getTargetEntities() {
		return targetEntities;
	}

	public void setTargetEntities(EntityReferenceData targetEntities) {
		this.targetEntities = targetEntities;
	}

	public String getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(String targetEntity) {
		this.targetEntity = targetEntity;
	}

	public EntityReferenceData getUnreviseLevels() {
		return unreviseLevels;
	}

	public void setUnreviseLevels(EntityReferenceData unreviseLevels) {
		this.unreviseLevels = unreviseLevels;
	}

	public EntityReferenceData getViewOnlyCreatedRecords() {
		return viewOnlyCreatedRecords;
	}

	public void setViewOnlyCreatedRecords(EntityReferenceData viewOnlyCreatedRecords) {
		this.viewOnlyCreatedRecords = viewOnlyCreatedRecords;
	}
}
