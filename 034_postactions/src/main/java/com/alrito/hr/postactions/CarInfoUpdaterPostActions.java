/*
 * Supplies form behaviour for car-info updater entities and their requests. The current car fields
 * are always disabled. Choosing a car fills those current fields from the car record. Choosing a
 * source request copies its lines into the details grid, and editing any new dimension
 * recalculates the others. The post actors return a ListOfGenericValues of field-path and value
 * pairs, so the paths written here must match the field names used in the annotations.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.modules.commonbasic.contracts.entities.DTOCar;
import com.alrito.modules.humanresource.contracts.details.DTOCarInfoUpdaterLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarInfoUpdaterRequestLine;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInfoUpdaterRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;

@ActionsClass(entityTypes = {"CarInfoUpdater", "CarInfoUpdaterRequest"})
public class CarInfoUpdaterPostActions {

	// The current fields mirror the selected car and are filled by postCarAction, so they are
	// shown disabled whatever the context holds.
	@PreValidators({

			@PreValidator("details.currentDriver"),
			@PreValidator("details.currentRunningKM"),
			@PreValidator("details.currentStatus"),
			@PreValidator("details.currentDimensions.legalEntity"),
			@PreValidator("details.currentDimensions.branch"),
			@PreValidator("details.currentDimensions.sector"),
			@PreValidator("details.currentDimensions.department"),
			@PreValidator("details.currentDimensions.analysisSet")
	})
	public WidgetState prevalidateCurrentCarInfo(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Any of the five new dimension fields triggers the same recalculation. The changed reference
	// is passed to GenericPostActions with the details.newDimensions prefix, which names the
	// dimension group being recalculated.
	@PostActors({

			@PostActor("details.newDimensions.sector"),
			@PostActor( "details.newDimensions.branch"),
			@PostActor( "details.newDimensions.department"),
			@PostActor( "details.newDimensions.analysisSet"),
			@PostActor("details.newDimensions.legalEntity")
	})
	public ListOfGenericValues postDimensions(ActionContext context) {
		return GenericPostActions.calcDimensionsFromDimension((EntityReferenceData) context.fieldValue(),"details.newDimensions",false);
	}

	// valueDate is listed as a context field and arrives as the second parameter; it becomes the
	// line's updateDate when a car is chosen.
	@PostActor(value = "details.car", contextFields = "valueDate")
	public ListOfGenericValues postCarAction(ActionContext actionContext, Date valueDate) {
		ListOfGenericValues valuesToInitialize = new ListOfGenericValues();
		EntityReferenceData value = (EntityReferenceData) actionContext.fieldValue();
		// A chosen car copies its custodian, running KM, status and five dimensions into the
		// current fields. The new driver, KM and status are not written in this branch.
		if (ObjectChecker.isNotEmptyOrNull(value)) {
			DTOCar car = (DTOCar) ActionContextUtils.getReference(actionContext, value);
			valuesToInitialize.addValue("details.currentDriver", car.getCustodian());
			valuesToInitialize.addValue("details.currentRunningKM", car.getRunningKM());
			valuesToInitialize.addValue("details.currentStatus", car.getCarStatus());
			valuesToInitialize.addValue("details.updateDate", valueDate);
			valuesToInitialize.addValue("details.currentDimensions.legalEntity" , car.getLegalEntity());
			valuesToInitialize.addValue("details.currentDimensions.branch" , car.getBranch());
			valuesToInitialize.addValue("details.currentDimensions.sector" , car.getSector());
			valuesToInitialize.addValue("details.currentDimensions.department" , car.getDepartment());
			valuesToInitialize.addValue("details.currentDimensions.analysisSet" , car.getAnalysisSet());

		} else {
			valuesToInitialize.addValue("details.currentDriver", null);
			valuesToInitialize.addValue("details.newDriver", null);
			valuesToInitialize.addValue("details.currentRunningKM", 0);
			valuesToInitialize.addValue("details.newRunningKM", 0);
			valuesToInitialize.addValue("details.currentStatus", "");
			valuesToInitialize.addValue("details.newStatus", "");
			valuesToInitialize.addValue("details.updateDate", null);
			valuesToInitialize.addValue("details.currentDimensions.legalEntity" , null);
			valuesToInitialize.addValue("details.currentDimensions.branch" , null);
			valuesToInitialize.addValue("details.currentDimensions.sector" , null);
			valuesToInitialize.addValue("details.currentDimensions.department" , null);
			valuesToInitialize.addValue("details.currentDimensions.analysisSet" , null);
		}
		return valuesToInitialize;
	}
	// Only a CarInfoUpdaterRequest reference is copied; any other entity type, or an empty
	// reference, yields an empty value list.
	@PostActor( "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues valuesToInitialize = new ListOfGenericValues();
		var reference =(EntityReferenceData)actionContext.fieldValue();
		if(ObjectChecker.isNotEmptyOrNull(reference) && ObjectChecker.areEqual(reference.getEntityType() , "CarInfoUpdaterRequest") ){
			DTOCarInfoUpdaterRequest updaterRequest=(DTOCarInfoUpdaterRequest) ActionContextUtils.getReference(actionContext, reference);
			// The request's lines are converted one by one and flattened under the details path,
			// so the whole details grid is supplied as a single value.
			valuesToInitialize.addValue("details" , FlatObjectUtilies.processCollection(CollectionsUtility.convert(updaterRequest.getDetails() , new Converter<DTOCarInfoUpdaterRequestLine,DTOCarInfoUpdaterLine>(){
				@Override
				public DTOCarInfoUpdaterLine convert(DTOCarInfoUpdaterRequestLine object) {
					// Each copied line keeps the car, drivers, KM, status, update date and current
					// dimensions, but no new dimensions. A fresh line's getCurrentDimensions()
					// must return an object for these setters to run.
					DTOCarInfoUpdaterLine line = new DTOCarInfoUpdaterLine();
					line.setCar(object.getCar());
					line.setCurrentDriver(object.getCurrentDriver());
					line.setCurrentRunningKM(object.getCurrentRunningKM());
					line.setCurrentStatus(object.getCurrentStatus());
					line.setNewRunningKM(object.getNewRunningKM());
					line.setNewStatus(object.getNewStatus());
					line.setNewDriver(object.getNewDriver());
					line.setUpdateDate(object.getUpdateDate());
					line.getCurrentDimensions().setLegalEntity(object.getCurrentDimensions().getLegalEntity());
					line.getCurrentDimensions().setBranch(object.getCurrentDimensions().getBranch());
					line.getCurrentDimensions().setSector(object.getCurrentDimensions().getSector());
					line.getCurrentDimensions().setDepartment(object.getCurrentDimensions().getDepartment());
					line.getCurrentDimensions().setAnalysisSet(object.getCurrentDimensions().getAnalysisSet());
					return line;
				}
			}), "details"));
		}
		return valuesToInitialize;
	}

}
