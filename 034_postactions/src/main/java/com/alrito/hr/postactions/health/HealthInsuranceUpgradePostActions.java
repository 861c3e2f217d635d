/*
 * Supports health insurance upgrade requests and upgrades. Choosing a source request copies its
 * company, offer and lines. Choosing a new category on a line fills that category into the lines
 * that follow under it. It also prices each visited line from the header's insurance offer. A
 * refund tax value is derived whenever its percent changes. The original category column stays
 * read-only.
 */
package com.alrito.hr.postactions.health;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.enums.InsuranceCategory;
import com.alrito.modules.basic.enums.RelationType;
import com.alrito.modules.humanresource.contracts.details.DTOAbsHealthInsurCredenceLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsurUpgradeLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsurUpgradeReqLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHealthInsuranceOffer;
import com.alrito.modules.humanresource.contracts.entities.DTOHealthInsuranceUpgradeReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "HealthInsuranceUpgrade", "HealthInsuranceUpgradeReq" })
public class HealthInsuranceUpgradePostActions {

    // Same flow as the other fromDoc actors: header fields are copied, each line is converted by
    // the shared helper, master row ids are updated, and the grid is returned.
    @PostActor(value = "fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext actionContext) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
	if (ObjectChecker.isNotEmptyOrNull(fromDoc) && ObjectChecker.isNotEmptyOrNull(fromDoc)) {
	    DTOHealthInsuranceUpgradeReq request = (DTOHealthInsuranceUpgradeReq) ActionContextUtils
		    .getReference(actionContext, fromDoc);
	    listOfGenericValues.addValue("company", request.getCompany());
	    listOfGenericValues.addValue("insuranceOffer",
		    request.getInsuranceOffer());
	    List<DTOHealthInsurUpgradeLine> lines = CollectionsUtility.convert(request.getDetails(),
		    new Converter<DTOHealthInsurUpgradeReqLine, DTOHealthInsurUpgradeLine>() {

			@Override
			public DTOHealthInsurUpgradeLine convert(DTOHealthInsurUpgradeReqLine object) {
			    DTOHealthInsurUpgradeLine line = new DTOHealthInsurUpgradeLine();
			    HealthPostActionsUtils.createLineFromLine(object, line);
			    return line;
			}

		    });
	    HealthPostActionsUtils.updateMasterRowId(lines);
	    listOfGenericValues.addValue("details",
		    FlatObjectUtilies.processCollection(lines, "details"));
	}
	return listOfGenericValues;
    }

    // The current category is always disabled; only the new category can be chosen.
    @PreValidator(value = "details.insuranceCategory")
    public WidgetState prevalidateInsuranceCategory(ActionContext context) {
	return WidgetState.Disabled;
    }

    @PostActor(value = "details.newCategory", contextFields = {
	    "money.currency", "details",
	    "insuranceOffer" })
    public ListOfGenericValues postInsuranceCategory(ActionContext actionContext, EntityReferenceData currency,
	    List<? extends DTOAbsHealthInsurCredenceLine> list, EntityReferenceData offerRef) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	String category = (String) actionContext.fieldValue();
	DTOHealthInsuranceOffer offer = null;
	if (ObjectChecker.isNotEmptyOrNull(offerRef))
	    offer = (DTOHealthInsuranceOffer) ActionContextUtils.getReference(actionContext, offerRef);
	if (ObjectChecker.isNotEmptyOrNull(list)) {
	    Integer sourceIndex = actionContext.getObjectIndex();
	    // The edited line's id is the key that the following lines must carry as their master row
	    // id.
	    String id = list.get(sourceIndex).getId();
	    // walk the edited line and the following lines that belong to it as master row
	    for (int i = sourceIndex; i < list.size(); i++) {
		// Only lines that are still without a new category take the chosen one, so a category
		// already set on a dependent line is kept.
		if (ObjectChecker.areEqual(list.get(i).getMasterRowId(), id)
			&& ObjectChecker.isEmptyOrNull(list.get(i).getNewCategory()))
		    list.get(i).setNewCategory(category);
		if (ObjectChecker.isNotEmptyOrNull(offer)) {
		    // Enum.valueOf needs each line's relation type and both category strings to match enum
		    // constants exactly, including the new category that was just filled in.
		    InsuranceData data = HealthPostActionsUtils.findInsuranceUpgradeCostPerDay(offer,
			    RelationType.valueOf(list.get(i).getRelationType()), list.get(i).getAge(),
			    InsuranceCategory.valueOf(list.get(i).getInsuranceCategory()),
			    InsuranceCategory.valueOf(list.get(i).getNewCategory()), currency,
			    list.get(i).getNationality(), list.get(i).getGender(), list.get(i).getEmployee());
		    // Cost is the daily rate times the days from today through the offer's end date, both
		    // counted; for example, 10 per day with 29 days between gives 10 × 30 = 300.
		    BigDecimal insuranceCost = data.getDayValue()
			    .multiply(new BigDecimal(CalendarUtils.getDaysBetween(new Date(), data.getToDate()) + 1));
		    list.get(i).setInsuranceCostPerDay(data.getDayValue());
		    // The monthly figure is a flat 30 days of the daily rate, with a missing rate counted
		    // as zero.
		    list.get(i).setInsuranceCostPerMonth(
			    ObjectChecker.toZeroIfNull(data.getDayValue()).multiply(new BigDecimal(30)));
		    // Requests start coverage today, while the upgrade itself uses the start date the
		    // offer returns.
		    if (ObjectChecker.areNotEqual(actionContext.getEntityType(),
			    "HealthInsuranceUpgrade"))
			list.get(i).setStartDate(new Date());
		    else
			list.get(i).setStartDate(data.getFromDate());
		    list.get(i).setValue(insuranceCost);
		    list.get(i).setCoverageMaxValue(data.getCoverageValue());
		    list.get(i).setCoveragePercentage(data.getCoveragPercentage());
		    list.get(i).setEndDate(data.getToDate());
		}
		// The walk stops at the first following line that belongs to another master; a run that
		// reaches the last line ends with the loop bound.
		if ((i + 1) <= (list.size() - 1)
			&& ObjectChecker.areNotEqual(list.get(i + 1).getMasterRowId(), id))
		    break;
	    }
	    listOfGenericValues.addValue("details",
		    FlatObjectUtilies.processCollection(list, "details"));
	    return listOfGenericValues;
	}
	return listOfGenericValues;
    }

    // refundTaxValue is computed by NaMaMath.calcPercentageValue from the line's refundValue and
    // the percent just entered.
    @PostActor(value = "details.refundTaxPercent", contextFields = "details.refundValue")
    public ListOfGenericValues postRefundTaxPercent(ActionContext context, BigDecimal refundValue) {
	ListOfGenericValues values = new ListOfGenericValues();
	values.addValue("details.refundTaxValue",
		NaMaMath.calcPercentageValue(refundValue, (BigDecimal) context.fieldValue()));
	return values;
    }

}
