/*
 * Builds a mobile view of a maintenance notice: customer and itinerary references and whether it
 * is currently checked in. The constructor fills these from the DTO, and values flow only from DTO
 * to mobile.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.crm.contracts.entities.DTOMnNotice;

@SuppressWarnings("unused")
public class MobileMnNotice extends MobileDocumentFile<DTOMnNotice> {

	private MobileFileOrDocReference customer;
	private MobileFileOrDocReference mnItinerary;
	private Boolean checkedIn;
	public MobileFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(MobileFileOrDocReference customer) {
		this.customer = customer;
	}

	public MobileFileOrDocReference getMnItinerary() {
		return mnItinerary;
	}

	public void setMnItinerary(MobileFileOrDocReference mnItinerary) {
		this.mnItinerary = mnItinerary;
	}

	public Boolean getCheckedIn() {
		return checkedIn;
	}

	public void setCheckedIn(Boolean checkedIn) {
		this.checkedIn = checkedIn;
	}

	public MobileMnNotice() {
		super("MnNotice");
	}

	public MobileMnNotice(DTOMnNotice notice) {
		// The notice must be non-null, because the customer is read without a null check.
		super(notice);
		
		setCustomer(new MobileFileOrDocReference(notice.getCustomer()));
		setMnItinerary(new MobileFileOrDocReference(notice.getMnItinerary()));
		
		// checkedIn is a snapshot of the DTO's isCurrentlyCheckedIn taken at construction.
		setCheckedIn(notice.isCurrentlyCheckedIn());

	}
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Unchecked cast: the caller must pass a DTOMnNotice.
		return (M) new MobileMnNotice((DTOMnNotice) dto);
	}

}
