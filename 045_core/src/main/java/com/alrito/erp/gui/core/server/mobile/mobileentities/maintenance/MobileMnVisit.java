/*
 * Maps a maintenance visit between its CRM data object and the flat form used by the mobile app.
 * The entity constructor and copyFrom read the four references (customer, machine, order, notice)
 * and the machine-recall fields from the data object. copyTo writes those values back and adds
 * what only arrives from the device: the general, camera and voice attachments and the additional
 * spare-part lines. The base classes handle the shared signed-document fields, and each direction
 * calls them first.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileSignedDocument;
import com.alrito.modules.crm.contracts.details.DTOMnVisitAdditionalSparePart;
import com.alrito.modules.crm.contracts.entities.DTOMnVisit;

import java.util.ArrayList;
import java.util.List;

public class MobileMnVisit extends MobileSignedDocument<DTOMnVisit> {
	private MobileFileOrDocReference customer;
	private MobileFileOrDocReference machine;
	private MobileFileOrDocReference mnOrder;
	private MobileFileOrDocReference mnNotice;
	/**
	 * Boxed Booleans, so a null flag passes through unchanged in both directions rather than
	 * becoming false.
	 */
	private Boolean machineRecallRequest;
	private Boolean instantMachineRecallRequest;
	private String machineRecallRequestType;
	private String machineRecallRequestRemarks;
	/**
	 * The camera and voice attachments only flow toward the data object: copyTo writes them into
	 * attachment3 and attachment4, and neither the entity constructor nor copyFrom fills them.
	 */
	private MobileAttachment cameraAttachment;
	private MobileAttachment voiceAttachment;

	/**
	 * Package-private and read only in copyTo, where each non-blank row becomes a data-object
	 * spare-part line.
	 */
	List<MobileAdditionalSparePart> additionalSpareParts;

	public List<MobileAdditionalSparePart> getAdditionalSpareParts() {
		return additionalSpareParts;
	}

	public void setAdditionalSpareParts(List<MobileAdditionalSparePart> additionalSpareParts) {
		this.additionalSpareParts = additionalSpareParts;
	}

	public MobileMnVisit() {
		// Passes the entity name to the base class, so an instance built for incoming mobile data
		// knows which entity it stands for.
		super("MnVisit");// entity name
	}

	public MobileMnVisit(DTOMnVisit entity) {
		super(entity);
		// Each reference is wrapped in a new MobileFileOrDocReference object; copyFrom repeats
		// these same assignments, so a field added here must also be added there.
		customer = new MobileFileOrDocReference(entity.getCustomer());
		machine = new MobileFileOrDocReference(entity.getMachine());
		mnOrder = new MobileFileOrDocReference(entity.getMnOrder());
		mnNotice = new MobileFileOrDocReference(entity.getMnNotice());
		instantMachineRecallRequest = entity.getInstantMachineRecallRequest();
		machineRecallRequest = entity.getMachineRecallRequest();
		machineRecallRequestType = entity.getMachineRecallRequestType();
		machineRecallRequestRemarks = entity.getMachineRecallRequestRemarks();
	}

	@Override
	public void copyTo(DTOMnVisit entity) {
		// Base-class fields are written first; the assignments below then set this visit's own
		// fields on the same object.
		super.copyTo(entity);
		entity.setCustomer(toEntityRef(getCustomer()));
		entity.setMachine(toEntityRef(getMachine()));
		entity.setMnOrder(toEntityRef(getMnOrder()));
		entity.setMnNotice(toEntityRef(getMnNotice()));
		// The general attachment comes from the inherited getAttachment, and the data object's
		// current attachment1 is passed in alongside it; unlike the camera and voice calls, no
		// default file name is given.
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment1()));
		entity.setMachineRecallRequest(machineRecallRequest);
		entity.setInstantMachineRecallRequest(instantMachineRecallRequest);
		entity.setMachineRecallRequestType(machineRecallRequestType);
		entity.setMachineRecallRequestRemarks(machineRecallRequestRemarks);
		// Camera and voice data go into fixed slots 3 and 4, with "camera-attachment.png" and
		// "voice-attachment.wav" passed as file names.
		entity.setAttachment3(MobileAttachment.toLargeData(getCameraAttachment(), entity.getAttachment3(),
				"camera-attachment.png"));
		entity.setAttachment4(MobileAttachment.toLargeData(getVoiceAttachment(), entity.getAttachment4(),
				"voice-attachment.wav"));
		// The spare-part list is always replaced by a new one, so lines already on the data object
		// are dropped and only the mobile rows remain; a null or empty mobile list leaves it
		// empty.
		entity.setAdditionalSpareParts(new ArrayList<DTOMnVisitAdditionalSparePart>());
		if (ObjectChecker.isNotEmptyOrNull(additionalSpareParts)) {
			for (MobileAdditionalSparePart line : additionalSpareParts) {
				// A row is skipped only when both item and quantity are empty or null; for
				// example, rows (item A, 2), (empty, null) and (null, 1) give two data-object
				// lines.
				if (ObjectChecker.areAllEmptyOrNull(line.getItem(), line.getQuantity()))
					continue;
				DTOMnVisitAdditionalSparePart sparePart = new DTOMnVisitAdditionalSparePart();
				// The new line is added to the list before it is filled; it is the same object, so
				// the filled values end up in the list.
				entity.getAdditionalSpareParts().add(sparePart);
				line.copyToDTOLine(sparePart);
			}
		}
	}

	@Override
	public void copyFrom(DTOMnVisit entity) {
		super.copyFrom(entity);
		// Mirrors the entity constructor; attachments and spare parts are not read back here.
		customer = new MobileFileOrDocReference(entity.getCustomer());
		machine = new MobileFileOrDocReference(entity.getMachine());
		mnOrder = new MobileFileOrDocReference(entity.getMnOrder());
		mnNotice = new MobileFileOrDocReference(entity.getMnNotice());
		instantMachineRecallRequest = entity.getInstantMachineRecallRequest();
		machineRecallRequest = entity.getMachineRecallRequest();
		machineRecallRequestType = entity.getMachineRecallRequestType();
		machineRecallRequestRemarks = entity.getMachineRecallRequestRemarks();
	}

	public MobileFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(MobileFileOrDocReference customer) {
		this.customer = customer;
	}

	public MobileFileOrDocReference getMachine() {
		return machine;
	}

	public void setMachine(MobileFileOrDocReference machine) {
		this.machine = machine;
	}

	public MobileFileOrDocReference getMnOrder() {
		return mnOrder;
	}

	public void setMnOrder(MobileFileOrDocReference mnOrder) {
		this.mnOrder = mnOrder;
	}

	public MobileFileOrDocReference getMnNotice() {
		return mnNotice;
	}

	public void setMnNotice(MobileFileOrDocReference mnNotice) {
		this.mnNotice = mnNotice;
	}

	public Boolean getMachineRecallRequest() {
		return machineRecallRequest;
	}

	public void setMachineRecallRequest(Boolean machineRecallRequest) {
		this.machineRecallRequest = machineRecallRequest;
	}

	public Boolean getInstantMachineRecallRequest() {
		return instantMachineRecallRequest;
	}

	public void setInstantMachineRecallRequest(Boolean instantMachineRecallRequest) {
		this.instantMachineRecallRequest = instantMachineRecallRequest;
	}

	public void setMachineRecallRequestType(String machineRecallRequestType) {
		this.machineRecallRequestType = machineRecallRequestType;
	}

	public String getMachineRecallRequestType() {
		return this.machineRecallRequestType;
	}

	public void setMachineRecallRequestRemarks(String machineRecallRequestRemarks) {
		this.machineRecallRequestRemarks = machineRecallRequestRemarks;
	}

	public String getMachineRecallRequestRemarks() {
		return this.machineRecallRequestRemarks;
	}

	public MobileAttachment getCameraAttachment() {
		return cameraAttachment;
	}

	public void setCameraAttachment(MobileAttachment cameraAttachment) {
		this.cameraAttachment = cameraAttachment;
	}

	public MobileAttachment getVoiceAttachment() {
		return voiceAttachment;
	}

	public void setVoiceAttachment(MobileAttachment voiceAttachment) {
		this.voiceAttachment = voiceAttachment;
	}

	/**
	 * Factory used through the base type; the unchecked casts mean the caller must pass a
	 * DTOMnVisit, otherwise a ClassCastException is thrown.
	 */
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileMnVisit((DTOMnVisit) dto);
	}
}
