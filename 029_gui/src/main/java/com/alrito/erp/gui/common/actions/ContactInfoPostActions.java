/*
 * Fills the country, state, city, area and street fields of an address when its region field
 * changes, for the entity types listed in the annotation. Each region part arrives as a string
 * holding a code and two names in parentheses. getArabicName and getEnglishName pick one name by
 * the user's language, falling back to the other name or to the code. A searcher context limits
 * region lookups to records whose usedInTitles is true.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {"Contact","Bank", "SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice", "SalesReplacement","SalesReplacementReq", "PurchaseInvoice",
		"SIPurchaseInvoice", "SIProformaPurchaseInvoice", "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice", 
		"ProformaPurchaseInvoice", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
		"Employee","CRMTroubleTicket","CRMLead","CRMPotential","Contractor","ContractingAdvisory","TRHotel","REOwner","REBroker","REBlock","RELand","REBuilding","RESquare","HOBuilding","LegalEntity","AnalysisSet","Sector","Department","Branch","MnOrder","MnInvoice"})
public class ContactInfoPostActions {
	
	// Shared instance; each constructor call replaces it, so getInstance returns the most recently
	// constructed object.
	private static ContactInfoPostActions instance;

	// Creates an instance only when none has been constructed yet.
	public static ContactInfoPostActions getInstance() {
		if (instance==null) {
			instance = new ContactInfoPostActions();
		}
		return instance;
	}
	
	public ContactInfoPostActions() {
		instance=this;
	}
	
	// One method serves all listed region fields, and the sibling field ids are derived from
	// whichever field fired.
	@PostActors({
			@PostActor("contactInfo.address.region"),
			@PostActor("billingAddress.region"), 
			@PostActor("homelandContactInfo.address.region"),
			@PostActor("contact.address.region"),
			@PostActor("info.address.region"),
			@PostActor("site.address.region"),
			@PostActor("dimensionInfo.contactInfo.address.region")
	})
	public ListOfGenericValues regionPostAction(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData regionReference = (EntityReferenceData) actionContext.getFieldValue();
		// Strips the trailing "region", so "contactInfo.address.region" gives
		// "contactInfo.address." and the targets become "contactInfo.address.city" and so on.
		String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().length() - "region".length());
		String addressAreaId=prefix+"area";
		String addressStateId=prefix+"state";
		String addressCityId=prefix+"city";
		String addressCountryId=prefix+"country";
		String addressStreetId=prefix+"street";
		if (ObjectChecker.isNotEmptyOrNull(regionReference)) {
			// A missing key becomes an empty string, which both name parsers return unchanged.
			String country = ObjectChecker.toStringOrEmpty(regionReference.get("Country"));
			String state = ObjectChecker.toStringOrEmpty(regionReference.get("State"));
			String city = ObjectChecker.toStringOrEmpty(regionReference.get("City"));
			String area = ObjectChecker.toStringOrEmpty(regionReference.get("Area"));
			String street = ObjectChecker.toStringOrEmpty(regionReference.get("Street"));
			
			if (actionContext.isArabic()) {
				country = getArabicName(country);
				state = getArabicName(state);
				city = getArabicName(city);
				area = getArabicName(area);
				street = getArabicName(street);
			}
			if (!actionContext.isArabic()) {
				country = getEnglishName(country);
				state = getEnglishName(state);
				city = getEnglishName(city);
				area = getEnglishName(area);
				street = getEnglishName(street);
			}
			values.addValue(addressCountryId, country);
			values.addValue(addressCityId, city);
			values.addValue(addressStateId, state);
			values.addValue(addressAreaId, area);
			values.addValue(addressStreetId, street);
		} else {
			values.addValue(addressCountryId, null);
			values.addValue(addressCityId, null);
			values.addValue(addressStateId, null);
			values.addValue(addressAreaId, null);
			values.addValue(addressStreetId, null);
		}

		return values;
	}

	// Expects "code(first,second)" and returns first, so "C1(A,B)" gives "A". If first is empty it
	// uses second, and if that is empty too it uses the code, so "C1(,)" gives "C1". An empty
	// string is returned as is. A value with no ',' makes substring throw.
	public static String getArabicName(String area) {
		String areaBeforeChange = area;
		if (!area.equals("")) {
			int codeEndIndex = area.indexOf('(');
			int nameOneEndIndex = area.indexOf(',');
			area = area.substring(codeEndIndex + 1, nameOneEndIndex);
			if (area.equals("")) {
				String englishName = areaBeforeChange.substring(nameOneEndIndex + 1, areaBeforeChange.indexOf(')'));
				if (!englishName.equals("")) {
					area = englishName;
				}
				if (englishName.equals("")) {
					area = areaBeforeChange.substring(0, codeEndIndex);
				}
			}
		}

		return area;
	}

	// Returns second from "code(first,second)", so "C1(A,B)" gives "B". If second is empty it
	// takes getArabicName's result, which already falls back to the code. "C1(A,)" gives "A", and
	// "C1(,)" gives "C1".
	public static String getEnglishName(String area) {
		String areaBeforeChange = area;
		if (!area.equals("")) {
			int codeEndIndex = area.indexOf('(');
			int nameOneEndIndex = area.indexOf(',');
			int nameTwoEndIndex = area.indexOf(')');
			area = area.substring(nameOneEndIndex + 1, nameTwoEndIndex);
			if (area.equals("")) {
				String arabicName = getArabicName(areaBeforeChange);
				if (!arabicName.equals("")) {
					area = arabicName;

				}
				if (arabicName.equals("")) {
					area = areaBeforeChange.substring(0, codeEndIndex);
				}
			}
		}
		return area;
	}
	
	
	// Applies to four region fields, including shippingAddress.region, which has no post actor
	// here. The criterion compares usedInTitles with the string "true".
	@SearcherContexts({
		@SearcherContext(fieldId = "billingAddress.region"),
		@SearcherContext(fieldId = "shippingAddress.region"),
		@SearcherContext(fieldId = "contactInfo.address.region"),
		@SearcherContext(fieldId = "homelandContactInfo.address.region")
	})
	public DTOCriteria fileterAddresses(ActionContext context) {
		return DTOCriteriaBuilder.create()
		                    .field("usedInTitles").equal(Boolean.toString(true))
		                    .build();
	}

}
