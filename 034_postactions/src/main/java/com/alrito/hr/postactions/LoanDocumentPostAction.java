/*
 * Handles screen behaviour for loan documents and installment reschedule records. Searcher filters
 * limit lookup choices, post actors copy or recompute dependent fields when a field changes, GUI
 * actions tick installment lines and build a loan payment document, and suggestion providers list
 * installment codes. Each handler returns a DTOCriteria, ListOfGenericValues, GUIActionResult or
 * SuggestionList describing changes for the client; nothing is saved here. The reschedule flow
 * runs through populateScheduledLines, reached from the loanDocument, fromDate, toDate and
 * postponeType post actors, which splits the referenced document's open installments into lines
 * inside the date range (toScheduleLines) and lines outside it (toScheduleOverLines).
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.Filter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.details.DTOHRLoanDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOHRLoanPaymentLine;
import com.alrito.modules.humanresource.contracts.details.DTOHRToRescheduleOverLine;
import com.alrito.modules.humanresource.contracts.details.DTOHRToScheduleLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanPaymentDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanRequest;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanType;
import com.alrito.modules.humanresource.enums.ClassificationType;
import com.alrito.modules.humanresource.enums.HRRequestState;
import com.alrito.modules.humanresource.enums.InstallmentState;
import com.alrito.modules.humanresource.enums.PostponeType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handlers serve both HRLoanDocument and HRLoanInstallReschedule records; the three GUI actions
 * below narrow themselves to HRLoanDocument through their own entityTypes.
 */
@ActionsClass(entityTypes = { "HRLoanDocument", "HRLoanInstallReschedule" })
public class LoanDocumentPostAction {

  @SearcherContext(fieldId = "fromDoc")
  public DTOCriteria filterFromDoc(ActionContext context) {
    // The fromDoc searcher can be asked about more than one target type; criteria are built only
    // when HRLoanRequest is being searched, and null is returned for any other type.
    if (ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "HRLoanRequest"))
      return null;
    
    // Only loan requests whose systemRequestStatus equals the string form of Accepted can be
    // picked as the source document.
    DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().
        field("systemRequestStatus")
        .equal(HRRequestState.Accepted.toString());
    DTOCriteria build = expressionBuilder
        .build();
    
	return build;
  }
  
  @SearcherContext(fieldId = "salaryComponent")
  public DTOCriteria filterSalaryComponent(ActionContext context) {
    // Restricts the lookup to salary components whose component type is classified as Installment,
    // compared by the enum's string form.
    return DTOCriteriaBuilder.create().
        field("componentType.classificationType")
        .equal(ClassificationType.Installment.toString())
        .build();
}

@SearcherContext(fieldId = "loanDocument")
public DTOCriteria filterLoanDocument(ActionContext context) {
    // Only loan documents whose installmentDetails.totalRemaining is greater than zero are
    // offered; the bound is passed as the string "0".
    return DTOCriteriaBuilder.create().
        field("installmentDetails.totalRemaining")
        .greaterThan("0")
        .build();
}
  
  @PostActor("loanType")
  public ListOfGenericValues postLoanType(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData loanTypeRef = (EntityReferenceData) context.fieldValue();
    // Resolves the chosen reference into the full loan type; when nothing resolves, an empty
    // result leaves salaryComponent untouched.
    DTOHRLoanType loanType = (DTOHRLoanType) ActionContextUtils.getReference(context, loanTypeRef);
    if (loanType == null)
      return values;
    values.addValue("salaryComponent", loanType.getSalaryComponent());
    return values;
  }
  
  @PostActor("fromDoc")
  public ListOfGenericValues postLoanFromDoc(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    // A cleared fromDoc field yields no updates, so previously copied values stay on the form.
    if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
      return values;
    
    EntityReferenceData loanRequestRef = (EntityReferenceData) context.fieldValue();
    // fromDoc can point at other entity types; only a loan request has its fields copied.
    if (ObjectChecker.areNotEqual(loanRequestRef.getEntityType(), "HRLoanRequest"))
      return values;
    DTOHRLoanRequest dtoLoanRequest = (DTOHRLoanRequest) ActionContextUtils.getReference(context, loanRequestRef);
    Integer installmentsCount = dtoLoanRequest.getInstallmentsCount();
    // The request's money value is split into amount and currency because the target is addressed
    // through the dotted paths loanAmount.amount and loanAmount.currency.
    BigDecimal loanAmount=dtoLoanRequest.getLoanAmount().getAmount();
    EntityReferenceData loanCurrencey = dtoLoanRequest.getLoanAmount().getCurrency();
    values.addValue("employee", dtoLoanRequest.getEmployee());
    values.addValue("paymentStartDate", dtoLoanRequest.getPaymentStartDate());
    values.addValue("paymentEndDate", dtoLoanRequest.getPaymentEndDate());
    values.addValue("installmentsCount", installmentsCount);
    values.addValue("loanAmount.amount",loanAmount );
    values.addValue("loanAmount.currency",loanCurrencey);
    values.addValue("loanType",dtoLoanRequest.getLoanType() );
    return values;
  }
  

  @GUIAction(id = "selectAllLoanInstallmentLines", contextFields = { "installmentsLines" }, entityTypes = {
      "HRLoanDocument" })
  public GUIActionResult selectAllLoanInstallmentLines(ActionContext context,
      List<DTOHRLoanDocLine> installmentsLines) {
    // Lines that are Paid, Exempt or have no remaining value are set to FALSE rather than skipped,
    // so a previously ticked settled line is unticked too.
    for (DTOHRLoanDocLine line : installmentsLines) {
      line.setSelectedLine(hasRemainingBalance(line) ? Boolean.TRUE : Boolean.FALSE);
    }
    return updatedInstallmentLines(installmentsLines);
  }

  @GUIAction(id = "unselectAllLoanInstallmentLines", contextFields = { "installmentsLines" }, entityTypes = {
      "HRLoanDocument" })
  public GUIActionResult unselectAllLoanInstallmentLines(ActionContext context,
      List<DTOHRLoanDocLine> installmentsLines) {
    // Unselecting clears every line with no balance check, unlike the select-all action above.
    CollectionsUtility.setInDetails(installmentsLines, DTOHRLoanDocLine::setSelectedLine, Boolean.FALSE);
    return updatedInstallmentLines(installmentsLines);
  }

  // Flattens the whole list under installmentsLines so the client replaces the grid contents in
  // one update.
  private GUIActionResult updatedInstallmentLines(List<DTOHRLoanDocLine> installmentsLines) {
    FlatObjectList flatLines = FlatObjectUtilies.processCollection(installmentsLines, "installmentsLines");
    return GUIActionResult.create().addUpdatedValues("installmentsLines", flatLines);
  }

  @GUIAction(id = "createLoanPaymentFromSelectedLines", contextFields = { "id", "code",
      "installmentsLines" }, entityTypes = { "HRLoanDocument" })
  public GUIActionResult createLoanPaymentFromSelectedLines(ActionContext context, String id, String code,
      List<DTOHRLoanDocLine> installmentsLines) {
    // An empty id means the record was never saved, and the payment document needs an id to
    // reference it through fromDoc.
    if (ObjectChecker.isEmptyOrNull(id)) {
      return GUIActionResult.create().failure(NaMaText.resource("recordMustBeSaved"));
    }

    // isTrue treats a null selectedLine as unselected.
    List<DTOHRLoanDocLine> selectedLines = CollectionsUtility.filter(installmentsLines,
        line -> ObjectChecker.isTrue(line.getSelectedLine()));
    if (ObjectChecker.isEmptyOrNull(selectedLines))
      return GUIActionResult.pleaseSelectRows();

    // One selected line without a remaining balance fails the whole action before any payment
    // document is created.
    for (DTOHRLoanDocLine selectedLine : selectedLines) {
      if (!hasRemainingBalance(selectedLine))
        return GUIActionResult.create()
            .failure(NaMaText.resource("selectedInstallmentsHaveNoRemainingBalance"));
    }

    // createNew only builds a new unsaved HRLoanPaymentDocument through that entity's service; the
    // result is filled in below but not persisted.
    BaseEntityServiceProxy service = (BaseEntityServiceProxy) ServiceUtility
        .getServiceClient("HRLoanPaymentDocument");
    DTOHRLoanPaymentDocument paymentDoc = (DTOHRLoanPaymentDocument) service
        .createNew(new CreateNewRequest("HRLoanPaymentDocument")).getData();
    // Links the payment back to this loan document by its entity type, id and code; the code is
    // passed for both of the last two constructor arguments.
    paymentDoc.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code, code));

    // Removes any lines the new document came with, so it holds exactly the selected installments,
    // in their grid order.
    paymentDoc.getInstallmentsLines().clear();
    for (DTOHRLoanDocLine selectedLine : selectedLines) {
      paymentDoc.getInstallmentsLines().add(toPaymentLine(selectedLine));
    }

    // The filled document is opened in a popup as a new record; saving it is left to the user.
    return GUIActionResult.create().newRecordInPopup(FlatObjectUtilies.createFlatObject(paymentDoc));
  }

  // Paid and Exempt lines count as settled whatever their remaining value; otherwise a line
  // qualifies only when its remaining value is non-empty and non-zero, e.g. remaining 150
  // qualifies, remaining 0 does not.
  private boolean hasRemainingBalance(DTOHRLoanDocLine line) {
    if (ObjectChecker.isAnyEqualToFirst(line.getInstallmentState(), InstallmentState.Paid,
        InstallmentState.Exempt))
      return false;
    return ObjectChecker.isNotEmptyOrZero(line.getRemainingValue());
  }

  private DTOHRLoanPaymentLine toPaymentLine(DTOHRLoanDocLine loanLine) {
    DTOHRLoanPaymentLine paymentLine = new DTOHRLoanPaymentLine();
    paymentLine.setCode(loanLine.getCode());
    paymentLine.setPaymentDate(loanLine.getPaymentDate());
    paymentLine.setPaymentValue(loanLine.getPaymentValue());

    // The paid amount is the remaining value when it is non-zero, else the full payment value:
    // payment 500 with remaining 200 pays 200, with remaining 0 pays 500.
    BigDecimal amountToPay = ObjectChecker.isNotEmptyOrZero(loanLine.getRemainingValue())
        ? loanLine.getRemainingValue()
        : loanLine.getPaymentValue();
    paymentLine.setPaidAmount(amountToPay);
    
    return paymentLine;
  }

  // Suggests codes for the in-range reschedule grid, using the same selection that
  // populateScheduledLines uses to fill it.
  @SuggestionProvider(fieldId = "toScheduleLines.code", contextFields = { "fromDate", "toDate", "loanDocument" })
  public SuggestionList suggestToScheduleLinesCode(ActionContext actionContext, Date fromDate, Date toDate, EntityReferenceData loanDocument) {
      SuggestionList list = new SuggestionList();
      DTOHRLoanDocument dtoLoanDocument = (DTOHRLoanDocument) ActionContextUtils.getReference(actionContext, loanDocument);
      // Range filtering runs only when both dates are set, even though toShiftList itself would
      // accept an empty toDate.
      if(ObjectChecker.areAllNotEmptyOrNull(toDate,fromDate)) {
    	  toShiftList(fromDate, toDate, dtoLoanDocument).forEach((DTOHRLoanDocLine dtoHRLoanDocLine) -> {
	          list.addItem(dtoHRLoanDocLine.getCode());
	      });
      }
      // fall back to all installment codes when the date range matches nothing
      if(list.getSuggestions().size() == 0 && dtoLoanDocument != null) {
    	  // Also reached when either date is missing, because the list is then empty; this
    	  // fallback lists every installment code, including Paid, Exempt and rescheduled ones,
    	  // since no state filter is applied here.
    	  dtoLoanDocument.getInstallmentsLines().forEach((DTOHRLoanDocLine dtoHRLoanDocLine) -> {
	          list.addItem(dtoHRLoanDocLine.getCode());
	      });
      }
      
      return list;
  }
  
  // Same pattern as the method above, but the range step offers the out-of-range lines chosen by
  // toScheduleOverLines.
  @SuggestionProvider(fieldId = "toScheduleOverLines.code", contextFields = { "fromDate", "toDate", "loanDocument" })
  public SuggestionList suggestToScheduleOverLinesCode(ActionContext actionContext, Date fromDate, Date toDate, EntityReferenceData loanDocument) {
      SuggestionList list = new SuggestionList();

      DTOHRLoanDocument dtoLoanDocument = (DTOHRLoanDocument) ActionContextUtils.getReference(actionContext, loanDocument);
      if(ObjectChecker.areAllNotEmptyOrNull(toDate,fromDate)) {
    	  toScheduleOverLines(fromDate, toDate, dtoLoanDocument).forEach((DTOHRLoanDocLine line) -> {
	          list.addItem(line.getCode());
	      });
      }
      // Same fallback to every installment code when no out-of-range line is found or a date is
      // missing.
      if(list.getSuggestions().size() == 0 && dtoLoanDocument != null) {
    	  dtoLoanDocument.getInstallmentsLines().forEach((DTOHRLoanDocLine dtoHRLoanDocLine) -> {
	          list.addItem(dtoHRLoanDocLine.getCode());
	      });
      }
      
      return list;
  }

// Keeps open installments whose original payment date lies from fromDate through toDate, both ends
// inclusive through the getTime equality checks; an empty toDate removes the upper bound, while a
// null fromDate or null original date matches nothing.
List<DTOHRLoanDocLine> toShiftList(Date fromDate, Date toDate, DTOHRLoanDocument dtoLoanDocument) {
	List<DTOHRLoanDocLine> toShiftList = new ArrayList<DTOHRLoanDocLine>();
      if (dtoLoanDocument != null) {
          for (DTOHRLoanDocLine l : dtoLoanDocument.getInstallmentsLines()) {
              // Lines that are Exempt, Paid or already flagged rescheduled are skipped before any
              // date comparison.
              if (!ObjectChecker.isAnyEqualToFirst(l.getInstallmentState(), InstallmentState.Exempt, InstallmentState.Paid) && !l.getRescheduled()) {
              	Date originalPD = l.getOriginalPD();
              	if(originalPD != null && 
              				((fromDate != null && originalPD.getTime() == fromDate.getTime()) ||
              					(fromDate != null && originalPD.after(fromDate)))
              				&&
              				(ObjectChecker.isEmptyOrNull(toDate) ||
              						(originalPD.before(toDate)) ||
              									originalPD.getTime() == toDate.getTime())) {

              		toShiftList.add(l);
              	}
              }
          }
      }
	return toShiftList;
}

// Complement of toShiftList: keeps open, not-yet-rescheduled lines dated strictly before fromDate
// or strictly after toDate, so with fromDate set each such line falls in exactly one of the two
// lists; a line dated exactly on either bound lands only in toShiftList.
List<DTOHRLoanDocLine> toScheduleOverLines(Date fromDate, Date toDate, DTOHRLoanDocument dtoLoanDocument) { 
	List<DTOHRLoanDocLine> toScheduleOverList = new ArrayList<DTOHRLoanDocLine>();
      if (dtoLoanDocument != null) {
          for (DTOHRLoanDocLine l : dtoLoanDocument.getInstallmentsLines()) {
              if (!ObjectChecker.isAnyEqualToFirst(l.getInstallmentState(), InstallmentState.Exempt, InstallmentState.Paid) && !l.getRescheduled()
              		&& (l.getOriginalPD() != null && ((fromDate != null && l.getOriginalPD().before(fromDate)) || (toDate != null && l.getOriginalPD().after(toDate))))) {
              			toScheduleOverList.add(l);
              }
          }
      }
	return toScheduleOverList;
}

// One validator sets the state of both reschedule grids from the current postponeType.
@PreValidators({
    							@PreValidator(value = "toScheduleOverLines" , contextFields = {"postponeType"}),
    							@PreValidator(value = "toScheduleLines" , contextFields = {"postponeType"}),

    							})
  public WidgetState disableOverLines(ActionContext actionContext, String postponeType) {
	  // PostponeInstallment disables the grids; every other value, including null, leaves them
	  // enabled.
	  if(ObjectChecker.areEqual(postponeType, PostponeType.PostponeInstallment)) {
		  return WidgetState.Disabled;
	  }
	  return WidgetState.Enabled;
}
  
  @PostActor(value = "loanDocument" , contextFields = {"postponeType","fromDate","toDate"})
  public ListOfGenericValues postLoanDocument(ActionContext actionContext, String postponeType, Date fromDate, Date toDate) {
	  // Starts from the values that LoanReliefPostActions.calEmpAndJobPositionFromDoc derives from
	  // the chosen document, then adds the grids on top.
	  ListOfGenericValues list = LoanReliefPostActions.calEmpAndJobPositionFromDoc(actionContext, (EntityReferenceData)actionContext.fieldValue());
      EntityReferenceData loanDocRef = (EntityReferenceData) actionContext.fieldValue();
      // Grids are rebuilt only in RescheduleInstallment mode; populateScheduledLines repeats that
      // check.
      if(ObjectChecker.areEqual(postponeType, PostponeType.RescheduleInstallment)) {
    	  populateScheduledLines(actionContext, postponeType,
				loanDocRef, toDate, list, fromDate);
      }
	return list;
}

  @PostActor(value = "fromDate" , contextFields = {"postponeType","loanDocument","toDate"})
  public ListOfGenericValues postFromDate(ActionContext actionContext, String postponeType, EntityReferenceData loanDoc , Date toDate) {
	  ListOfGenericValues list = new ListOfGenericValues();
	  Date fromDate = (Date) actionContext.fieldValue();
	  // A cleared fromDate returns no updates, so the grids keep their previous rows.
	  if(fromDate != null) {
		  populateScheduledLines(actionContext, postponeType,
				loanDoc, toDate, list, fromDate);
	  }
	return list;
}
  
  @PostActor(value = "postponeType" , contextFields = {"loanDocument","toDate","toScheduleOverLines","toScheduleLines","fromDate"})
  public ListOfGenericValues postPostpone(ActionContext actionContext, EntityReferenceData loanDoc , Date toDate, List<DTOHRToRescheduleOverLine> overLines, List<DTOHRToScheduleLine> scheduleLines, Date fromDate) {
	  ListOfGenericValues list = new ListOfGenericValues();
      // The changed field here is postponeType itself, so its new value comes from fieldValue
      // rather than a context field.
      String postponeType = (String)actionContext.fieldValue();

	  if(ObjectChecker.areEqual(postponeType, PostponeType.PostponeInstallment)) {
		  // The context lists are emptied in place and sent back flattened, which clears both
		  // grids when switching to PostponeInstallment.
		  overLines.clear();
		  scheduleLines.clear();
	      FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(overLines, "toScheduleOverLines");
              list.updateValue("toScheduleOverLines", flatObjectList 
              		);
              FlatObjectList flatObjectList2 = FlatObjectUtilies.processCollection(scheduleLines, "toScheduleLines");
              list.updateValue("toScheduleLines", flatObjectList2
              		);
	  }else if(ObjectChecker.areEqual(postponeType, PostponeType.RescheduleInstallment)) {
		  // Switching to RescheduleInstallment rebuilds both grids from the current document and
		  // dates.
		  populateScheduledLines(actionContext, postponeType,
				loanDoc, toDate, list, fromDate);
	  }
	return list;
}

@PostActor(value = "toDate" , contextFields = {"postponeType","loanDocument","fromDate"})
public ListOfGenericValues postToDate(ActionContext actionContext, String postponeType, EntityReferenceData loanDoc , Date fromDate) {
	  ListOfGenericValues list = new ListOfGenericValues();
	  Date toDate = (Date) actionContext.fieldValue();
	  // A cleared toDate returns no updates, although toShiftList on its own would treat an empty
	  // toDate as having no upper bound.
	  if(toDate != null) {
		  populateScheduledLines(actionContext, postponeType,
				loanDoc, toDate, list, fromDate);
	  }
	return list;
}
  
  
  
  @PostActors({
	  									@PostActor(value = "toScheduleLines.code", contextFields = { "loanDocument"}),
										@PostActor(value = "toScheduleOverLines.code", contextFields = { "loanDocument"})})
  public ListOfGenericValues postCode(ActionContext actionContext, EntityReferenceData loanDoc) {
	  ListOfGenericValues list = new ListOfGenericValues();
      String code = (String) actionContext.fieldValue();
      if(code != null) {
          DTOHRLoanDocument loanDocument = (DTOHRLoanDocument) ActionContextUtils.getReference(actionContext, loanDoc);
          // An unresolved document or unknown code yields a fresh empty line, so the value copied
          // below is whatever a new line holds rather than an exception.
          DTOHRLoanDocLine loanDocLine = findCorrespondingLoanLine(code, loanDocument);
          
          String fieldId = "toScheduleLines.value";
          // An over-line code sets only its value; an in-range code also sets originalValue, both
          // from the installment's remaining value.
          if(ObjectChecker.areEqual(actionContext.getFieldId(), "toScheduleOverLines.code")) {
        	  fieldId = "toScheduleOverLines.value";
          }
          else {
              list.addValue("toScheduleLines.originalValue", loanDocLine.getRemainingValue());

          }
          list.addValue(fieldId, loanDocLine.getRemainingValue());
      }
	return list;
}

  // Returns the first line whose code matches; later lines sharing that code are ignored.
  DTOHRLoanDocLine findCorrespondingLoanLine(String code, DTOHRLoanDocument loanDocument) {
	  if (loanDocument == null)
		  return new DTOHRLoanDocLine();
	  Filter<DTOHRLoanDocLine> filter = object -> ObjectChecker.areEqual(object.getCode(), code);
      List<DTOHRLoanDocLine> loanDocLineList = CollectionsUtility.filter(loanDocument.getInstallmentsLines(), filter);
      if(ObjectChecker.isNotEmptyOrNull(loanDocLineList)) {
          return loanDocLineList.get(0);
      }
      return new DTOHRLoanDocLine();
  }

// Both lists are computed first, but the form is updated only when the document resolves and the
// type is RescheduleInstallment; otherwise the passed list is left unchanged.
private void populateScheduledLines(ActionContext actionContext, String postponeType, EntityReferenceData loanDoc,
		Date toDate, ListOfGenericValues list, Date fromDate) {
	DTOHRLoanDocument loanDocument = (DTOHRLoanDocument) ActionContextUtils.getReference(actionContext, loanDoc);
	List<DTOHRLoanDocLine> toScheduleOverList = toScheduleOverLines(fromDate, toDate, loanDocument);
	List<DTOHRLoanDocLine> toScheduleList = toShiftList(fromDate, toDate, loanDocument);
	  if(loanDocument!= null && ObjectChecker.areEqual(postponeType, PostponeType.RescheduleInstallment)) {
		  Converter<DTOHRLoanDocLine,DTOHRToScheduleLine> toShiftListConverter = new Converter<DTOHRLoanDocLine, DTOHRToScheduleLine>() {

				@Override
				public DTOHRToScheduleLine convert(DTOHRLoanDocLine object) {
					DTOHRToScheduleLine line = new DTOHRToScheduleLine();
					line.setCode(object.getCode());
					// In-range rows carry the remaining value as their original value together
					// with the current payment date.
					line.setOriginalValue(object.getRemainingValue());
					line.setPaymentDate(object.getPaymentDate());
              		return line;
				}
      	};
      	Converter<DTOHRLoanDocLine,DTOHRToRescheduleOverLine> toScheduleOverListConverter = new Converter<DTOHRLoanDocLine, DTOHRToRescheduleOverLine>() {

			@Override
			public DTOHRToRescheduleOverLine convert(DTOHRLoanDocLine object) {
				// Out-of-range rows carry only code and payment date, no amount.
				DTOHRToRescheduleOverLine line = new DTOHRToRescheduleOverLine();
				line.setCode(object.getCode());
				line.setPaymentDate(object.getPaymentDate());
          		return line;
			}
      	};
      	
          // Each grid is replaced wholesale through updateValue, so rows the user added or edited
          // earlier are discarded on every rebuild.
          List<DTOHRToRescheduleOverLine> scheduleOver = CollectionsUtility.convert(toScheduleOverList, toScheduleOverListConverter);
  		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(scheduleOver, "toScheduleOverLines");
          list.updateValue("toScheduleOverLines", flatObjectList 
          		);
          
          List<DTOHRToScheduleLine> toSchedule = CollectionsUtility.convert(toScheduleList, toShiftListConverter);
		  FlatObjectList flatObjectList2 = FlatObjectUtilies.processCollection(toSchedule, "toScheduleLines");
		  list.updateValue("toScheduleLines", flatObjectList2);
	  }
}
}
