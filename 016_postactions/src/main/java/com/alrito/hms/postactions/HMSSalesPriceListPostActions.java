/*
 * Supplies searcher filters and computed values for sales price lists and insurance company
 * approvals, which share line layouts under different collection names. The two searcher methods
 * narrow doctors and medical services to the line's medical specialty. postPercent hands endurance
 * percents to HMSCommonPostActions. postSurgeryPriceComp totals the surgery price components into
 * the line price. postItem copies the chosen inventory item's base unit into the line's uom.
 * Methods registered on several field ids branch on the id of the field that triggered them to
 * choose which output field they write.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

import java.math.BigDecimal;

@ActionsClass(entityTypes = {"HMSSalesPriceList", "InsuranceCompanyApproval"})
public class HMSSalesPriceListPostActions {


    // Serves the doctor field on both price-list check lines and insurance check lines, and
    // receives the medical specialty from the same line.
    @SearcherContexts({
            @SearcherContext(fieldId = "priceListCheckDetails.pricingData.doctor", contextFields = {"priceListCheckDetails.pricingData.medicalSpecialty"}),
            @SearcherContext(fieldId = "insuranceCheckLines.pricingData.doctor", contextFields = {"insuranceCheckLines.pricingData.medicalSpecialty"})
    })
    public DTOCriteria filterDoc(ActionContext context, EntityReferenceData medicalSpecialty) {
        // With no specialty chosen, null is returned and no specialty limit is applied from here.
        if (ObjectChecker.isEmptyOrNull(medicalSpecialty)) {
            return null;
        }
        // Matches doctors of the line's specialty plus doctors with no specialty. For example,
        // specialty id 7 lists doctors with specialty 7 or with none.
        return DTOCriteriaBuilder.create()
                .field("medicalSpecialty").equal(medicalSpecialty.getId()).or().field("medicalSpecialty").isNull()
                .build();

    }

    // Applies the same specialty filter as filterDoc to the medical service field of service lines
    // in both layouts, so services with no specialty stay selectable.
    @SearcherContexts({
            @SearcherContext(fieldId = "priceListServiceDetails.pricingData.medicalService", contextFields = {"priceListServiceDetails.pricingData.medicalSpecialty"}),
            @SearcherContext(fieldId = "insuranceServiceLines.pricingData.medicalService", contextFields = {"insuranceServiceLines.pricingData.medicalSpecialty"})
    })
    public DTOCriteria filterMedicalService(ActionContext context, EntityReferenceData medicalSpecialty) {
        if (ObjectChecker.isEmptyOrNull(medicalSpecialty)) {
            return null;
        }
        return DTOCriteriaBuilder.create()
                .field("medicalSpecialty").equal(medicalSpecialty.getId()).or().field("medicalSpecialty").isNull()
                .build();
    }

    @PostActors({@PostActor(value = {"patientEndurancePercent"}),
            @PostActor(value = {"companyEndurancePercent"})
    })
    public ListOfGenericValues postPercent(ActionContext context) {
        // Both percent fields go to the shared routine in HMSCommonPostActions; this class adds no
        // logic of its own.
        return HMSCommonPostActions.postEndurancePercentForPatientAndComp(context);
    }

    // There is one registration per component field in each layout, and each passes all five
    // components of the same line as context. Changing any one component therefore recomputes the
    // total from the current values of all five.
    @PostActors({
            @PostActor(value = {"priceListSurgeryDetails.priceComp.openSurgery"}, contextFields = {"priceListSurgeryDetails.priceComp.openSurgery",
                    "priceListSurgeryDetails.priceComp.surgeonFees", "priceListSurgeryDetails.priceComp.surgeonAssistant",
                    "priceListSurgeryDetails.priceComp.anesthesiaFees", "priceListSurgeryDetails.priceComp.other"}),
            @PostActor(value = {"priceListSurgeryDetails.priceComp.surgeonFees"}, contextFields = {"priceListSurgeryDetails.priceComp.openSurgery",
                    "priceListSurgeryDetails.priceComp.surgeonFees", "priceListSurgeryDetails.priceComp.surgeonAssistant",
                    "priceListSurgeryDetails.priceComp.anesthesiaFees", "priceListSurgeryDetails.priceComp.other"}),
            @PostActor(value = {"priceListSurgeryDetails.priceComp.surgeonAssistant"}, contextFields = {"priceListSurgeryDetails.priceComp.openSurgery",
                    "priceListSurgeryDetails.priceComp.surgeonFees", "priceListSurgeryDetails.priceComp.surgeonAssistant",
                    "priceListSurgeryDetails.priceComp.anesthesiaFees", "priceListSurgeryDetails.priceComp.other"}),
            @PostActor(value = {"priceListSurgeryDetails.priceComp.anesthesiaFees"}, contextFields = {"priceListSurgeryDetails.priceComp.openSurgery",
                    "priceListSurgeryDetails.priceComp.surgeonFees", "priceListSurgeryDetails.priceComp.surgeonAssistant",
                    "priceListSurgeryDetails.priceComp.anesthesiaFees", "priceListSurgeryDetails.priceComp.other"}),
            @PostActor(value = {"priceListSurgeryDetails.priceComp.other"}, contextFields = {"priceListSurgeryDetails.priceComp.openSurgery",
                    "priceListSurgeryDetails.priceComp.surgeonFees", "priceListSurgeryDetails.priceComp.surgeonAssistant",
                    "priceListSurgeryDetails.priceComp.anesthesiaFees", "priceListSurgeryDetails.priceComp.other"}),
            @PostActor(value = {"insuranceSurgerLines.priceComp.openSurgery"}, contextFields = {"insuranceSurgerLines.priceComp.openSurgery",
                    "insuranceSurgerLines.priceComp.surgeonFees", "insuranceSurgerLines.priceComp.surgeonAssistant",
                    "insuranceSurgerLines.priceComp.anesthesiaFees", "insuranceSurgerLines.priceComp.other"}),
            @PostActor(value = {"insuranceSurgerLines.priceComp.surgeonFees"}, contextFields = {"insuranceSurgerLines.priceComp.openSurgery",
                    "insuranceSurgerLines.priceComp.surgeonFees", "insuranceSurgerLines.priceComp.surgeonAssistant",
                    "insuranceSurgerLines.priceComp.anesthesiaFees", "insuranceSurgerLines.priceComp.other"}),
            @PostActor(value = {"insuranceSurgerLines.priceComp.surgeonAssistant"}, contextFields = {"insuranceSurgerLines.priceComp.openSurgery",
                    "insuranceSurgerLines.priceComp.surgeonFees", "insuranceSurgerLines.priceComp.surgeonAssistant",
                    "insuranceSurgerLines.priceComp.anesthesiaFees", "insuranceSurgerLines.priceComp.other"}),
            @PostActor(value = {"insuranceSurgerLines.priceComp.anesthesiaFees"}, contextFields = {"insuranceSurgerLines.priceComp.openSurgery",
                    "insuranceSurgerLines.priceComp.surgeonFees", "insuranceSurgerLines.priceComp.surgeonAssistant",
                    "insuranceSurgerLines.priceComp.anesthesiaFees", "insuranceSurgerLines.priceComp.other"}),
            @PostActor(value = {"insuranceSurgerLines.priceComp.other"}, contextFields = {"insuranceSurgerLines.priceComp.openSurgery",
                    "insuranceSurgerLines.priceComp.surgeonFees", "insuranceSurgerLines.priceComp.surgeonAssistant",
                    "insuranceSurgerLines.priceComp.anesthesiaFees", "insuranceSurgerLines.priceComp.other"})
    })
    public ListOfGenericValues postSurgeryPriceComp(ActionContext context, BigDecimal openSurgery, BigDecimal surgeonFees, BigDecimal surgeonAssistant, BigDecimal anesthesiaFees, BigDecimal other) {
        ListOfGenericValues actionResult = new ListOfGenericValues();
        // The triggering field id shows which layout is being edited. Ids containing
        // priceListSurgeryDetails write the price-list line price; every other registered id is
        // under insuranceSurgerLines and writes the insurance line price.
        if (context.getFieldId().contains("priceListSurgeryDetails")) {
            // NaMaMath.add sums the five components. For example, 1000 + 300 + 150 + 200 + 50
            // gives a price of 1700.
            actionResult.addValue("priceListSurgeryDetails.price", NaMaMath.add(openSurgery, surgeonFees, surgeonAssistant, anesthesiaFees, other));
        } else {
            actionResult.addValue("insuranceSurgerLines.price", NaMaMath.add(openSurgery, surgeonFees, surgeonAssistant, anesthesiaFees, other));
        }
        return actionResult;
    }

    @PostActors({@PostActor(value = {"priceListBloodDetails.pricingData.invItem"}),
            @PostActor(value = {"priceListSupplyDetails.pricingData.invItem"}),
            @PostActor(value = {"priceListPharmacyDetails.pricingData.invItem"})
    })
    public ListOfGenericValues postItem(ActionContext context) {
        ListOfGenericValues actionResult = new ListOfGenericValues();

        // The selected item reference is resolved to the full inventory item, so its primary unit
        // of measure can be read.
        DTOInvItem invItem = (DTOInvItem) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        // When no item is resolved, the result stays empty and the uom keeps its value.
        if (ObjectChecker.isEmptyOrNull(invItem))
            return actionResult;
        // For a given trigger only one of the three checks matches, because each registered field
        // id contains exactly one of the detail names. The value written is the base unit of the
        // item's primary unit of measure.
        if (context.getFieldId().contains("priceListBloodDetails"))
            actionResult.addValue("priceListBloodDetails.uom", invItem.getPrimaryUOM().getBaseUnit());
        if (context.getFieldId().contains("priceListSupplyDetails"))
            actionResult.addValue("priceListSupplyDetails.uom", invItem.getPrimaryUOM().getBaseUnit());
        if (context.getFieldId().contains("priceListPharmacyDetails"))
            actionResult.addValue("priceListPharmacyDetails.uom", invItem.getPrimaryUOM().getBaseUnit());
        return actionResult;
    }
}
