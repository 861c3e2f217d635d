/*
 * Fills a contractor's contact details from the supplier chosen in its supplier field. When that
 * field changes, postSupplier loads the referenced supplier through the action context. It returns
 * the supplier's contact info and address values keyed by the contractor's own field paths, so
 * they land on the matching form fields.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;

@ActionsClass(entityTypes = "Contractor")
public class ContractorPostActions {
	

	@PostActor("supplier")
	public ListOfGenericValues postSupplier(ActionContext context) {
		// This list is returned as it is when the supplier field is empty, so an empty reference
		// yields an empty value list and no supplier lookup.
		ListOfGenericValues values = new ListOfGenericValues();
		// The field that triggered the post actor holds the supplier reference, which is why the
		// value is cast.
		EntityReferenceData supplierRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(supplierRef)) {
			DTOSupplier dtoSupplier = ActionContextUtils.getReference(context, supplierRef);
			DTOContactInfo contactInfo = dtoSupplier.getContactInfo();

			// Each key mirrors the property path inside the supplier's contact info: telephones,
			// fax, website and email first, then each address part, with one value per field.
			values.addValue("contactInfo.telephone1", contactInfo.getTelephone1());
			values.addValue("contactInfo.telephone2", contactInfo.getTelephone2());
			values.addValue("contactInfo.mobile", contactInfo.getMobile());
			values.addValue("contactInfo.faxNumber", contactInfo.getFaxNumber());
			values.addValue("contactInfo.website", contactInfo.getWebsite());
			values.addValue("contactInfo.email", contactInfo.getEmail());
			values.addValue("contactInfo.address.address1", contactInfo.getAddress().getAddress1());
			values.addValue("contactInfo.address.address2", contactInfo.getAddress().getAddress2());
			values.addValue("contactInfo.address.area", contactInfo.getAddress().getArea());
			values.addValue("contactInfo.address.city", contactInfo.getAddress().getCity());
			values.addValue("contactInfo.address.countryCode", contactInfo.getAddress().getCountryCode());
			values.addValue("contactInfo.address.buildingNumber", contactInfo.getAddress().getBuildingNumber());
			values.addValue("contactInfo.address.district", contactInfo.getAddress().getDistrict());
			values.addValue("contactInfo.address.landPlotNumber", contactInfo.getAddress().getLandPlotNumber());
			values.addValue("contactInfo.address.postalCode", contactInfo.getAddress().getPostalCode());
			values.addValue("contactInfo.address.country", contactInfo.getAddress().getCountry());
			values.addValue("contactInfo.address.mapLocation", contactInfo.getAddress().getMapLocation());
			values.addValue("contactInfo.address.region", contactInfo.getAddress().getRegion());
			values.addValue("contactInfo.address.state", contactInfo.getAddress().getState());
			values.addValue("contactInfo.address.street", contactInfo.getAddress().getStreet());
		}
		return values;
	}
	
}
