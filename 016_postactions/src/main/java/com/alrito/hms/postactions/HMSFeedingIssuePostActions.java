/*
 * Builds a meal issue for admitted patients. collectMeals selects admissions with no accommodation
 * exit inside optional admission, room, floor and building code ranges. For each admission with a
 * diagnosis, it asks the feeding-type service for the types compatible with that diagnosis and
 * keeps the one with the highest typeOrder. That type yields one admission line and one issue line
 * per detail of the type. Both lists are returned together as updated values of the admissionLines
 * and details fields.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSFeedingTypeWS;
import com.alrito.modules.hms.contracts.HMSPatientAdmissionWS;
import com.alrito.modules.hms.contracts.details.DTOHMSFeedingIssueAdmissionLine;
import com.alrito.modules.hms.contracts.details.DTOHMSFeedingIssueLine;
import com.alrito.modules.hms.contracts.entities.DTOHMSFeedingType;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.modules.hms.contracts.entities.GeneratedDTOHMSFeedingType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@ActionsClass(entityTypes = "HMSFeedingIssue")
public class HMSFeedingIssuePostActions {
    @GUIAction(id = "collectMeals", contextFields = { "fromRoom", "toRoom", "fromFloor", "toFloor", "fromBuilding",
            "toBuilding", "fromAdmission", "toAdmission" })
    public GUIActionResult collectMeals(ActionContext context, EntityReferenceData fromRoom, EntityReferenceData toRoom,
            EntityReferenceData fromFloor, EntityReferenceData toFloor, EntityReferenceData fromBuilding,
            EntityReferenceData toBuilding, EntityReferenceData fromAdmission, EntityReferenceData toAdmission) {

        GUIActionResult result = new GUIActionResult();
        List<DTOHMSFeedingIssueLine> lines = new ArrayList<>();
        List<DTOHMSFeedingIssueAdmissionLine> admissionLines = new ArrayList<>();

        // Every range pair is optional; with none set the criteria still keep the
        // accommodationExit condition.
        DTOCriteria admissionsCriteria = collectAdmissions(fromRoom, toRoom, fromFloor, toFloor, fromBuilding,
                toBuilding, fromAdmission, toAdmission);
        HMSPatientAdmissionWS admissionsWs = (HMSPatientAdmissionWS) ServiceUtility.getServiceClient("HMSPatientAdmission");
        List<DTOHMSPatientAdmission> admissions = admissionsWs
                .listPageMatching(new ListPageMatchingRequest("HMSPatientAdmission", admissionsCriteria)).getList();
        // When no admission matches, the result carries no updated values at all, not even empty
        // lists for either field.
        if (ObjectChecker.isEmptyOrNull(admissions)) {
            return result;
        }
        for (DTOHMSPatientAdmission patientAdmission : admissions) {
            // Admissions without a diagnosis are skipped, because the feeding-type match is built
            // only from the diagnosis diseases.
            if (patientAdmission.getDiagnosis() == null) {
                continue;
            }
            List<DTOHMSFeedingType> feedingTypes = listApplicableFeedingTypesBasedOnDiagnosis(patientAdmission)
                    .getList();
            if (ObjectChecker.isEmptyOrNull(feedingTypes)) {
                continue;
            }
            // Sorting by typeOrder descending and taking the first picks the highest-ordered type;
            // among types with orders 1, 3 and 2, the one with order 3 is chosen. At most one
            // feeding type is used per admission.
            DTOHMSFeedingType matchingFeedingType = feedingTypes.stream()
                    .sorted(Comparator.comparing(GeneratedDTOHMSFeedingType::getTypeOrder).reversed()).findFirst()
                    .orElse(null);
            if (matchingFeedingType != null) {
                DTOHMSFeedingIssueAdmissionLine admissionLine = createFeedingAdmissionLine(patientAdmission,
                        matchingFeedingType);
                admissionLines.add(admissionLine);
                List<DTOHMSFeedingIssueLine> lineIssues = createIssueDetailLine(matchingFeedingType, admissionLine);
                lines.addAll(lineIssues);
            }
        }

        // Each list is flattened under its own field name so that it returns as the value of that
        // field.
        result.addUpdatedValues("admissionLines", FlatObjectUtilies.processCollection(admissionLines, "admissionLines"));
        result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
        return result;
    }

    /**
     * Produces one issue line per detail of the chosen feeding type, built by
     * CollectionsUtility.convert. Admission, patient and room come from the admission line, while
     * the diagnosis is taken from the feeding type rather than from the admission.
     */
    private List<DTOHMSFeedingIssueLine> createIssueDetailLine(DTOHMSFeedingType matchingType,
            DTOHMSFeedingIssueAdmissionLine admissionLine) {
        return CollectionsUtility.convert(matchingType.getDetails(), element -> {
            DTOHMSFeedingIssueLine line = new DTOHMSFeedingIssueLine();
            line.setPatientAdmission(admissionLine.getPatientAdmission());
            line.setPatient(admissionLine.getPatient());
            line.setFeedingType(matchingType.toRef());
            line.setRoom(admissionLine.getRoom());
            line.setDiagnosis(matchingType.getDiagnosis());
            line.setItem(element.getItem());
            line.setAssemblyBOM(element.getAssemblyBOM());
            line.setQuantity(element.getQuantity());
            line.setSpecificDimensions(element.getSpecificDimensions());
            line.setGenericDimensions(element.getGenericDimensions());
            line.setExpiryDate(element.getExpiryDate());
            return line;
        });
    }

    /**
     * The room is read through getAccomData, so the admission is expected to carry accommodation
     * data.
     */
    private DTOHMSFeedingIssueAdmissionLine createFeedingAdmissionLine(DTOHMSPatientAdmission patientAdmission,
            DTOHMSFeedingType matchingFeedingType) {
        DTOHMSFeedingIssueAdmissionLine admissionLine = new DTOHMSFeedingIssueAdmissionLine();
        admissionLine.setPatientAdmission(patientAdmission.toRef());
        admissionLine.setPatient(patientAdmission.getPatient());
        admissionLine.setFeedingType(matchingFeedingType.toRef());
        admissionLine.setRoom(patientAdmission.getAccomData().getRoom());
        admissionLine.setDiagnosis(patientAdmission.getDiagnosis());
        return admissionLine;
    }

    /**
     * Each of the five disease slots of a feeding type must be either empty or one of the
     * admission's disease ids. For example, an admission with diseases A and B matches a type
     * whose slots hold A and nothing else, but not a type holding C in any slot. Starting from
     * dummy() gives every slot condition a leading and to attach to.
     */
    private ListResult<DTOHMSFeedingType> listApplicableFeedingTypesBasedOnDiagnosis(
            DTOHMSPatientAdmission patientAdmission) {
        DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
        expression = addDiseaseToCriteria(expression, patientAdmission, "diagnosis.disease1");
        expression = addDiseaseToCriteria(expression, patientAdmission, "diagnosis.disease2");
        expression = addDiseaseToCriteria(expression, patientAdmission, "diagnosis.disease3");
        expression = addDiseaseToCriteria(expression, patientAdmission, "diagnosis.disease4");
        expression = addDiseaseToCriteria(expression, patientAdmission, "diagnosis.disease5");
        HMSFeedingTypeWS feedingTypeWs = (HMSFeedingTypeWS) ServiceUtility.getServiceClient("HMSFeedingType");
        return feedingTypeWs.listPageMatching(new ListPageMatchingRequest("HMSFeedingType", expression.build()));
    }

    /**
     * Starts with admissions that have no accommodationExit, then adds inclusive code bounds for
     * each range pair that is given.
     */
    private DTOCriteria collectAdmissions(EntityReferenceData fromRoom, EntityReferenceData toRoom,
            EntityReferenceData fromFloor, EntityReferenceData toFloor, EntityReferenceData fromBuilding,
            EntityReferenceData toBuilding, EntityReferenceData fromAdmission, EntityReferenceData toAdmission) {
        DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("accommodationExit")
                .isNull();
        // An empty field name makes the comparison use the admission's own code.
        add(expression, "", fromAdmission, toAdmission);
        add(expression, "accomData.room", fromRoom, toRoom);
        add(expression, "accomData.floor", fromFloor, toFloor);
        add(expression, "accomData.building", fromBuilding, toBuilding);
        return expression.build();
    }

    private void add(DTOCriteriaBuilder.DTOExpressionBuilder expression, String field, EntityReferenceData from,
            EntityReferenceData to) {
        // For accomData.room the compared field becomes accomData.room.code; for an empty name it
        // is plain code.
        String fieldForCompare = field + ".code";
        if (ObjectChecker.isEmptyOrNull(field))
            fieldForCompare = "code";
        // Each bound is added independently, so a from without a to gives an open-ended range, and
        // an empty reference adds no condition.
        if (ObjectChecker.isNotEmptyOrNull(from))
            expression.and().field(fieldForCompare).greaterThanOrEqual(from.getCode());
        if (ObjectChecker.isNotEmptyOrNull(to))
            expression.and().field(fieldForCompare).lessThanOrEqual(to.getCode());

    }

    private DTOCriteriaBuilder.DTOExpressionBuilder addDiseaseToCriteria(
            DTOCriteriaBuilder.DTOExpressionBuilder expression, DTOHMSPatientAdmission patientAdmission,
            String diseaseFieldId) {
        if (patientAdmission.getDiagnosis() == null) {
            return expression;
        }
        // The brackets keep each slot's or local, so the five slot tests are joined by and
        // overall.
        return expression.and().openBraket().field(diseaseFieldId + ".id")
                .in(patientAdmission.getDiagnosis().diseaseIdsAsList()).or().field(diseaseFieldId).isNull()
                .closeBraket();
    }

}
