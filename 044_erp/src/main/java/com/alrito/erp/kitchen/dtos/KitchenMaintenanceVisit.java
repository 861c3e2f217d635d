/*
 * Converts a maintenance notice (DTOMnNotice) into a flat visit object and back, so one notice can
 * be shown and edited as a kitchen visit. copyFrom reads the notice's date, references, address,
 * descriptions and attachments into fields, and copyTo writes them back. Both methods run the
 * superclass version first and then handle the notice-specific fields. Attachments move
 * differently in each direction: coming in, each one becomes a download URL plus a file-name
 * title; going out, each raw attachmentN string is packed together with its title. The entity
 * constructor calls copyFrom, so a visit built from a notice is fully filled at once.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.kitchen.utils.KitchenUrlBuilder;
import com.alrito.modules.crm.contracts.entities.DTOMnNotice;

import java.util.List;

public class KitchenMaintenanceVisit extends AbsKitchenVisit<DTOMnNotice> {

	private KitchenFileOrDocReference mnNoticeCategory;
	private KitchenFileOrDocReference currentStatus;
	/**
	 * Stored in the notice's description2 field in both directions, not in a field of its own.
	 */
	private String warrantyStatus;
	private String description3;
	/**
	 * Outgoing attachment content, passed with its title to createDTOLargeData in copyTo; copyFrom
	 * never sets these, so after reading a notice they stay null unless set by the caller.
	 */
	private String attachment1;
	private String attachment2;
	private String attachment3;
	private String attachment4;
	private String attachment5;

	/**
	 * Used in both directions: copyFrom fills them from the notice's file names, and copyTo sends
	 * each one with the matching attachment content.
	 */
	private String attachment1Title;
	private String attachment2Title;
	private String attachment3Title;
	private String attachment4Title;
	private String attachment5Title;

	/**
	 * Filled only by copyFrom from the notice's attachments; copyTo ignores them.
	 */
	private String attachment1Url;
	private String attachment2Url;
	private String attachment3Url;
	private String attachment4Url;
	private String attachment5Url;

	/**
	 * Only this no-argument constructor limits the allowed entity types to "MnNotice"; the other
	 * two constructors leave that to the superclass.
	 */
	public KitchenMaintenanceVisit() {
		setAllowedTypes(List.of("MnNotice"));
	}

	public KitchenMaintenanceVisit(String entityType) {
		super(entityType);
	}

	/**
	 * Copies every notice field right after the superclass constructor has run, so the new visit
	 * is ready to use.
	 */
	public KitchenMaintenanceVisit(DTOMnNotice entity) {
		super(entity);
		copyFrom(entity);
	}

	@Override
	public void copyTo(DTOMnNotice entity) {
		super.copyTo(entity);
		// The visit keeps its date as a string, so it is converted back into a date here; copyFrom
		// does the reverse conversion.
		entity.setVisitDate(convertStringToDate(getVisitDate()));
		entity.setPaymentStatus(getPaymentStatus());
		entity.setCurrentStatus(toEntityRef(getCurrentStatus()));
		entity.setCustomer(toEntityRef(getCustomer()));
		entity.setMnNoticeCategory(toEntityRef(getMnNoticeCategory()));
		// The notice's address is used with no null check, so the notice must already carry an
		// address object before copyTo is called.
		entity.getAddress().setAddress1(getAttendanceAddress());
		// Coordinates are joined as "lat,lon"; for example, latitude 24.7 and longitude 46.6 are
		// stored as "24.7,46.6".
		entity.getAddress().setMapLocation(getAttendanceLat() + "," + getAttendanceLon());
		entity.setDescription2(getWarrantyStatus());
		entity.setDescription3(getDescription3());
		copyAttachmentsTo(entity);
	}

	/**
	 * Each of the five slots pairs the attachment content with its title, slot for slot, so
	 * attachment3 always travels with attachment3Title.
	 */
	private void copyAttachmentsTo(DTOMnNotice entity) {
		entity.setAttachment1(createDTOLargeData(getAttachment1(), getAttachment1Title()));
		entity.setAttachment2(createDTOLargeData(getAttachment2(), getAttachment2Title()));
		entity.setAttachment3(createDTOLargeData(getAttachment3(), getAttachment3Title()));
		entity.setAttachment4(createDTOLargeData(getAttachment4(), getAttachment4Title()));
		entity.setAttachment5(createDTOLargeData(getAttachment5(), getAttachment5Title()));
	}

	@Override
	public void copyFrom(DTOMnNotice entity) {
		super.copyFrom(entity);
		setVisitDate(convertDateToString(entity.getVisitDate()));
		setCustomer(new KitchenFileOrDocReference(entity.getCustomer()));
		setPaymentStatus(entity.getPaymentStatus());
		// Each entity reference is wrapped in a KitchenFileOrDocReference; copyTo unwraps it again
		// with toEntityRef.
		setCurrentStatus(new KitchenFileOrDocReference(entity.getCurrentStatus()));
		setMnNoticeCategory(new KitchenFileOrDocReference(entity.getMnNoticeCategory()));
		setAttendanceAddress(entity.getAddress().getAddress1());
		// Latitude and longitude are both read from the one map-location string, which copyTo
		// writes as "lat,lon".
		setAttendanceLat(latitude(entity.getAddress().getMapLocation()));
		setAttendanceLon(longtude(entity.getAddress().getMapLocation()));
		setWarrantyStatus(entity.getDescription2());
		setDescription3(entity.getDescription3());
		// The employee comes from the notice's responsible employee; this class's copyTo writes no
		// employee back.
		setEmployee(new KitchenFileOrDocReference(entity.getResponsibleEmployee()));
		copyAttachmentsFrom(entity);
	}

	private void copyAttachmentsFrom(DTOMnNotice entity) {
		// Turns each stored attachment into a link the client can download; the raw attachment
		// fields are left untouched.
		setAttachment1Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment1()));
		setAttachment2Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment2()));
		setAttachment3Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment3()));
		setAttachment4Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment4()));
		setAttachment5Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment5()));
		// A missing attachment or attachment info leaves the matching title null.
		setAttachment1Title(KitchenUrlBuilder.extractFileName(entity.getAttachment1()));
		setAttachment2Title(KitchenUrlBuilder.extractFileName(entity.getAttachment2()));
		setAttachment3Title(KitchenUrlBuilder.extractFileName(entity.getAttachment3()));
		setAttachment4Title(KitchenUrlBuilder.extractFileName(entity.getAttachment4()));
		setAttachment5Title(KitchenUrlBuilder.extractFileName(entity.getAttachment5()));
	}

	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(
			DTO dto) {
		// Factory used to build a visit from a generic DTO. The cast fails with ClassCastException
		// if the DTO is not a DTOMnNotice, and the result is cast to whatever type M the caller
		// expects.
		return (M) new KitchenMaintenanceVisit((DTOMnNotice) dto);
	}

	public KitchenFileOrDocReference getMnNoticeCategory() {
		return mnNoticeCategory;
	}

	public void setMnNoticeCategory(KitchenFileOrDocReference mnNoticeCategory) {
		this.mnNoticeCategory = mnNoticeCategory;
	}

	public String getWarrantyStatus() {
		return warrantyStatus;
	}

	public void setWarrantyStatus(String warrantyStatus) {
		this.warrantyStatus = warrantyStatus;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public String getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(String attachment1) {
		this.attachment1 = attachment1;
	}

	public String getAttachment1Title() {
		return attachment1Title;
	}

	public void setAttachment1Title(String attachment1Title) {
		this.attachment1Title = attachment1Title;
	}

	public String getAttachment1Url() {
		return attachment1Url;
	}

	public void setAttachment1Url(String attachment1Url) {
		this.attachment1Url = attachment1Url;
	}

	public String getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(String attachment2) {
		this.attachment2 = attachment2;
	}

	public String getAttachment2Title() {
		return attachment2Title;
	}

	public void setAttachment2Title(String attachment2Title) {
		this.attachment2Title = attachment2Title;
	}

	public String getAttachment2Url() {
		return attachment2Url;
	}

	public void setAttachment2Url(String attachment2Url) {
		this.attachment2Url = attachment2Url;
	}

	public String getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(String attachment3) {
		this.attachment3 = attachment3;
	}

	public String getAttachment3Title() {
		return attachment3Title;
	}

	public void setAttachment3Title(String attachment3Title) {
		this.attachment3Title = attachment3Title;
	}

	public String getAttachment3Url() {
		return attachment3Url;
	}

	public void setAttachment3Url(String attachment3Url) {
		this.attachment3Url = attachment3Url;
	}

	public String getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(String attachment4) {
		this.attachment4 = attachment4;
	}

	public String getAttachment4Title() {
		return attachment4Title;
	}

	public void setAttachment4Title(String attachment4Title) {
		this.attachment4Title = attachment4Title;
	}

	public String getAttachment4Url() {
		return attachment4Url;
	}

	public void setAttachment4Url(String attachment4Url) {
		this.attachment4Url = attachment4Url;
	}

	public String getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(String attachment5) {
		this.attachment5 = attachment5;
	}

	public String getAttachment5Title() {
		return attachment5Title;
	}

	public void setAttachment5Title(String attachment5Title) {
		this.attachment5Title = attachment5Title;
	}

	public String getAttachment5Url() {
		return attachment5Url;
	}

	public void setAttachment5Url(String attachment5Url) {
		this.attachment5Url = attachment5Url;
	}

	public KitchenFileOrDocReference getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(KitchenFileOrDocReference currentStatus) {
		this.currentStatus = currentStatus;
	}

}
