/*
 * GUI actions on an HR candidate that turn it into an employee and copy salary structure lines
 * onto it. One action sends the candidate id and a user-entered start date to HRUtilityWS, which
 * creates the employee and job offer, then asks the screen to refresh. Another builds a new
 * employee DTO from the candidate's context fields and returns it as a new record. The
 * salaryStructure post actor returns copies of the chosen structure's lines under elementLines.
 */
package com.alrito.hr.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.contracts.details.DTOQualificationLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOCandidateElementLine;
import com.alrito.modules.humanresource.contracts.details.DTOHRQualificationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryStructure;
import com.alrito.modules.humanresource.requests.DTOHRCandidateReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "HRCandidate" })
public class HRCandidatePostActions {

    // The startDate question is shown as a date field and its answer arrives as the startDate
    // parameter.
    @GUIAction(id = "transferToEmployeeAndCreateJobOffer", mustBeSaved = true, //
            questions = { "startDate" }, questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "startDate", type = FieldType.Date) }))
    public GUIActionResult transferToEmployeeAndCreateJobOffer(ActionContext context, Date startDate) {
        HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
        // The request carries only the candidate's entity id and the chosen start date.
        DTOHRCandidateReq data = DTOHRCandidateReq.byCandidateId(context.getEntityId(), startDate);
        ws.createEmployeeAndCreateJobOffer(new SendRequest(data));
        // refresh() is chained onto the success result so the screen reloads after the service
        // call.
        return GUIActionResult.success().refresh();
    }

    // The contextFields ids match the parameters after actionContext one to one and in order, so
    // both lists must change together.
    @GUIAction(id = "createEmployee", mustBeSaved = true, contextFields = { "id", "code", "name1", "name2", "contactInfo", "gender", "birthDate", //
            "qualifications", "nationality", "birthPlace", "maritalStatus", "religion", "remarks", "residency" })
    public GUIActionResult createEmployee(ActionContext actionContext, String id, String code, String name1, String name2, FlatObject contactInfo, String gender, //
            Date birthDate, List<DTOHRQualificationLine> qualifications, EntityReferenceData nationality, EntityReferenceData birthPlace, //
            String maritalStatus, String religion, String remarks, FlatObject residency) {

        EmployeeWS webservice = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
        // createNew yields a fresh Employee DTO from the service, which is then filled from the
        // candidate's fields.
        DTOEmployee emp = webservice.createNew(new CreateNewRequest("Employee")).getData();
        emp.setCode(code);
        emp.setName1(name1);
        emp.setName2(name2);
        // A missing contact info is replaced by an empty flat object of the contact info class, so
        // the conversion below has an object to work on.
        if (contactInfo == null) {
            contactInfo = new FlatObject(DTOContactInfo.class.getName());
        }
        // The actual class name is forced to DTOContactInfo so toRealObject builds that type and
        // the cast below holds.
        contactInfo.setActualClassName(DTOContactInfo.class.getName());

        var dtoContactInfo = (DTOContactInfo) FlatObjectUtilies.toRealObject(contactInfo);
        var dtoResidency = (DTOLegalDoc) FlatObjectUtilies.toRealObject(residency);

        emp.setContactInfo(dtoContactInfo);
        emp.setGender(gender);
        emp.setBirthDate(birthDate);
        emp.setResidency(dtoResidency);
        // Each candidate qualification line becomes a new employee qualification line with the
        // same grade, graduation date, institute and qualification.
        var converted = CollectionsUtility.convert(qualifications, new Converter<DTOHRQualificationLine, DTOQualificationLine>() {

            @Override
            public DTOQualificationLine convert(DTOHRQualificationLine object) {
                var line = new DTOQualificationLine();
                // A new id is generated per line, so the employee's lines do not reuse the
                // candidate lines' ids.
                line.setId(SequentialUUID.guiUUID());
                line.setGrade(object.getGrade());
                line.setGraduationDate(object.getGraduationDate());
                line.setInstitute(object.getInstitute());
                line.setQualification(object.getQualification());

                return line;
            }
        });
        emp.setQualifications(converted);
        // The candidate's nationality goes into the employee's nationality2 field.
        emp.setNationality2(nationality);
        emp.setBirthPlace(birthPlace);
        emp.setMaritalStatus(maritalStatus);
        emp.setReligion(religion);
        emp.setRemarks(remarks);

        // The employee is returned in flat form as a new record for the GUI; no save call is made
        // here.
        return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(emp));
    }

    @PostActor("salaryStructure")
    public ListOfGenericValues postSalaryStructure(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData structureRef = (EntityReferenceData) actionContext.fieldValue();
        // An empty or null structure reference returns no values.
        if (ObjectChecker.isEmptyOrNull(structureRef)) {
            return values;
        }
        DTOSalaryStructure structure = (DTOSalaryStructure) ActionContextUtils.getReference(actionContext, structureRef);
        List<DTOCandidateElementLine> lines = new ArrayList<>();

        structure.getElementLines().forEach(e -> {
            // Each structure element line is copied into a candidate element line by converting
            // between the compatible types, then given a fresh id.
            DTOCandidateElementLine dtoCandidateElementLine = FlatObjectUtilies.convertBetweenCompatibleTypes(e, DTOCandidateElementLine.class);
            dtoCandidateElementLine.setId(SequentialUUID.guiUUID());
            lines.add(dtoCandidateElementLine);
        });

        // The copied lines are processed as the elementLines collection and returned under that
        // field id.
        values.addValue("elementLines", FlatObjectUtilies.processCollection(lines, "elementLines"));

        return values;
    }
}
