/*
 * Pairs each city field with a country field on several travel entities. filterCity narrows city
 * lookups to the country already entered in the paired contextFields path, and postCity runs after
 * a city is chosen and returns that city's country for the country field. Only subCityFor on
 * TRCity is filtered without a matching post action.
 */
package com.alrito.travel.postactions;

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
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.travel.contracts.entities.DTOTRCity;

@ActionsClass(entityTypes = {
		"TRTourGuide",
})
public class TRCommonFilesPostAction {

	@SearcherContexts({ 
		@SearcherContext(fieldId = "city", contextFields = "country", 
			entityTypes = {
				"TRTourGuide",
				"TRHotel",
				"TRRestaurant",
		}),
		@SearcherContext(fieldId = "accommodationDetails.city", contextFields = "accommodationDetails.country", 
			entityTypes = {
				"TRTourProgram",
				"TRTour",
		}),
		@SearcherContext(fieldId = "services.city", contextFields = "services.country", 
			entityTypes = {
				"TRTourProgram",
				"TRTour",
		}),
		@SearcherContext(fieldId = "subCityFor", contextFields = "country", 
			entityTypes = {
				"TRCity",
		})
		
	})
	public static DTOCriteria filterCity(ActionContext context, EntityReferenceData country) {
		// A null or empty country falls back to the builder's dummy criterion, so the city lookup
		// is not narrowed by country.
		if (ObjectChecker.isNotEmptyOrNull(country)) {
			return DTOCriteriaBuilder.create().field("country").equal(country.getId()).build();
		}
		return DTOCriteriaBuilder.create().dummy().build();
	}

	@PostActors( {
		@PostActor(value = "city", 
			entityTypes = {
				"TRTourGuide",
				"TRHotel",
				"TRRestaurant",
		}), 
		@PostActor(value = "accommodationDetails.city", 
			entityTypes = {
				"TRTourProgram", 
				"TRTour",
		}),
		@PostActor(value = "services.city", 
			entityTypes = {
				"TRTourProgram",
				"TRTour",
		}),
		
	})
	public static ListOfGenericValues postCity(ActionContext context) {
		// getReference loads the full record for the chosen reference; the cast assumes every
		// listed field refers to a city.
		var city = (DTOTRCity) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// A cleared or unresolved city returns no values, so no country is supplied.
		if(city == null) {
			return new ListOfGenericValues();
		}
		return new ListOfGenericValues().addValue("country", city.getCountry());
	}
}
