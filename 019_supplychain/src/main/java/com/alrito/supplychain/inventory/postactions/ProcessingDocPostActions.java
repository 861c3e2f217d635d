/*
 * Serves the GUI actions of the "ProcessingDoc" entity. When the machine field is set, it copies
 * that machine's locators, warehouses and four line collections into the document, each returned
 * as a flat list under its own field id. The Start and End buttons stamp the current date and time
 * on the selected direct-labor line and send back the whole labor list. A change to any of the
 * four date or time fields of a labor line recomputes its net time, and inserting a labor line can
 * prefill its start date and time. The class holds no state, and each handler builds a fresh
 * result.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOMachineIndirectCosts;
import com.alrito.modules.supplychain.contracts.details.DTOMachineIndirectMaterials;
import com.alrito.modules.supplychain.contracts.details.DTOMachineOutputsMaterialsLine;
import com.alrito.modules.supplychain.contracts.details.DTOMachineRawMaterialsLine;
import com.alrito.modules.supplychain.contracts.details.DTOPDDirectLaborLine;
import com.alrito.modules.supplychain.contracts.details.DTOPDIndirectCostsLine;
import com.alrito.modules.supplychain.contracts.details.DTOPDIndirectMaterialsLine;
import com.alrito.modules.supplychain.contracts.details.DTOPDOutputsMaterialsLine;
import com.alrito.modules.supplychain.contracts.details.DTOPDRawMaterialsLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyMachine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "ProcessingDoc")
public class ProcessingDocPostActions {

  @PostActor("machine")
  public ListOfGenericValues postMachine(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    // The new value of the machine field; when it is empty or null the method returns an empty
    // list of values.
    EntityReferenceData machineRef = actionContext.fieldValue();
    if (ObjectChecker.isNotEmptyOrNull(machineRef)) {
      DTOAssemblyMachine machine = ActionContextUtils.getReference(actionContext, machineRef);
      // add raw materials
      values.addValue("locator", machine.getRawMaterialsLocator());
      values.addValue("warehouse", machine.getRawMaterialWarehouse());
      // add indirect Materials
      values.addValue(
          "indirectMaterialsLocator", machine.getIndirectMaterialsLocator());
      values.addValue(
          "indirectMaterialWarehouse",
          machine.getIndirectMaterialWarehouse());
      // add outputs Materials
      values.addValue(
          "receiptLocator", machine.getOutputsMaterialsLocator());
      values.addValue(
          "receiptWarehouse", machine.getOutputsMaterialsWarehouse());

      // Each helper writes a distinct key, so the order of these four calls does not change the
      // result.
      addIndirectCostsLines(values, machine);
      addIndirectMaterialsLines(values, machine);
      addRawMaterialsLines(values, machine);
      addOutputsMaterialsLines(values, machine);
    }
    return values;
  }

  private void addOutputsMaterialsLines(ListOfGenericValues values, DTOAssemblyMachine machine) {
    List<DTOPDOutputsMaterialsLine> lines = new ArrayList<>();
    for (DTOMachineOutputsMaterialsLine source : machine.getOutputsMaterials()) {
      DTOPDOutputsMaterialsLine line = new DTOPDOutputsMaterialsLine();
      // The new line is passed only so its runtime class can be read; the helper adds the
      // converted copy to the list.
      copyLineFromAssemblyMachineToProcessingDoc(source, line, lines);
    }
    // Converts the typed lines into the flat list form that is sent back for the outputsMaterials
    // grid.
    values.addValue(
        "outputsMaterials",
        FlatObjectUtilies.processCollection(lines, "outputsMaterials"));
  }

  private void addRawMaterialsLines(ListOfGenericValues values, DTOAssemblyMachine machine) {
    List<DTOPDRawMaterialsLine> lines = new ArrayList<>();
    for (DTOMachineRawMaterialsLine source : machine.getDetails()) {
      DTOPDRawMaterialsLine line = new DTOPDRawMaterialsLine();
      copyLineFromAssemblyMachineToProcessingDoc(source, line, lines);
    }
    values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
  }

  // The given line only supplies the target type; a converted copy of the source is added to the list
  private <T extends DTOBasicSCDocumentLine> void copyLineFromAssemblyMachineToProcessingDoc(
      DTOBasicSCDocumentLine source, DTOBasicSCDocumentLine line, List<T> lines) {
    // Reassigns the parameter to a new instance of the target's runtime class, filled from the
    // compatible fields of the source.
    line = FlatObjectUtilies.convertBetweenCompatibleTypes(source, line.getClass());
    // A fresh id keeps the document line separate from the machine line it came from, and the
    // source line id on the next line keeps the link back to it.
    line.setId(SequentialUUID.guiUUID());
    line.setSourceLineId(source.getId());
    // The cast is unchecked, so callers must pass a line instance whose class is T, the element
    // type of the list.
    lines.add((T) line);
  }

  private void addIndirectCostsLines(ListOfGenericValues values, DTOAssemblyMachine machine) {
    List<DTOPDIndirectCostsLine> lines = new ArrayList<>();
    // Indirect costs are copied field by field instead of converted; the machine's value fills
    // both the standard value and the editable value, so a new line starts with the two equal.
    for (DTOMachineIndirectCosts source : machine.getIndirectCosts()) {
      DTOPDIndirectCostsLine line = new DTOPDIndirectCostsLine();
      line.setAdditionalCost(source.getAdditionalCost());
      line.setAppMethod(source.getAppMethod());
      line.setUom(source.getUom());
      line.setStandardValue(source.getValue());
      line.setValue(source.getValue());
      lines.add(line);
    }
    values.addValue(
        "indirectCosts",
        FlatObjectUtilies.processCollection(lines, "indirectCosts"));
  }

  private void addIndirectMaterialsLines(ListOfGenericValues values, DTOAssemblyMachine machine) {
    List<DTOPDIndirectMaterialsLine> indirectMaterialsLines = new ArrayList<>();
    for (DTOMachineIndirectMaterials source : machine.getIndirectMaterials()) {
      // Conversion copies the compatible fields, and then the line gets its own id.
      DTOPDIndirectMaterialsLine line = FlatObjectUtilies.convertBetweenCompatibleTypes(source, DTOPDIndirectMaterialsLine.class);
      line.setId(SequentialUUID.guiUUID());
      indirectMaterialsLines.add(line);
    }
    values.addValue(
        "indirectMaterials",
        FlatObjectUtilies.processCollection(indirectMaterialsLines, "indirectMaterials"));
  }

  /**
   * Receives the full labor list and the currently selected labor line through the two context
   * fields.
   */
  @GUIAction(
      id = "Start",
      contextFields = {
        "directLaborLines",
        "____SELECTED_LINE___directLaborLines"
      })
  public GUIActionResult startTask(
      ActionContext context,
      List<DTOPDDirectLaborLine> detailedLines,
      Object selectedLine) {
    return initDatesAndTimes(detailedLines, selectedLine, true);
  }

  @GUIAction(
      id = "End",
      contextFields = {
        "directLaborLines",
        "____SELECTED_LINE___directLaborLines"
      })
  public GUIActionResult endTask(
      ActionContext context,
      List<DTOPDDirectLaborLine> detailedLines,
      Object selectedLine) {
    return initDatesAndTimes(detailedLines, selectedLine, false);
  }

  private GUIActionResult initDatesAndTimes(
      List<DTOPDDirectLaborLine> detailedLines, Object selectedLine, boolean start) {
    GUIActionResult result = new GUIActionResult();
    // The selected row comes in as a flat object; its id is used to locate the matching typed line
    // in the list so it can be changed in place.
    DTOPDDirectLaborLine line = HasIDUtil.find(Fields.id((FlatObject) selectedLine), detailedLines);
    // Both stamps in a branch use the current instant, so a Start sets the from date and from
    // time, and an End sets the to date and to time.
    if (start) {
      line.setFromDate(new Date());
      line.setFromTime(new Date());
    } else {
      line.setToDate(new Date());
      line.setToTime(new Date());
    }
    // The whole list is returned, not only the changed line, so the grid is replaced with the
    // updated lines.
    FlatObjectList lines = FlatObjectUtilies.processCollection(detailedLines, "directLaborLines");
    result.addUpdatedValues("directLaborLines", lines);
    return result;
  }

  /**
   * Recomputes the line's net time whenever fromDate, fromTime, toTime or toDate changes.
   */
  @PostActors({
        @PostActor(
            value = "directLaborLines.fromDate",
            contextFields = {
              "directLaborLines.fromDate",
              "directLaborLines.fromTime",
              "directLaborLines.toTime",
              "directLaborLines.toDate",
            }),
        @PostActor(
            value = "directLaborLines.fromTime",
            contextFields = {
              "directLaborLines.fromDate",
              "directLaborLines.fromTime",
              "directLaborLines.toTime",
              "directLaborLines.toDate",
            }),
        @PostActor(
            value = "directLaborLines.toTime",
            contextFields = {
              "directLaborLines.fromDate",
              "directLaborLines.fromTime",
              "directLaborLines.toTime",
              "directLaborLines.toDate",
            }),
        @PostActor(
            value = "directLaborLines.toDate",
            contextFields = {
              "directLaborLines.fromDate",
              "directLaborLines.fromTime",
              "directLaborLines.toTime",
              "directLaborLines.toDate",
            })
      })
  public ListOfGenericValues postDatesActions(
      ActionContext context, Date fromDate, Date fromTime, Date toTime, Date toDate) {
    ListOfGenericValues values = new ListOfGenericValues();

    // Without an end date the end is taken on the start's day, so only the times differ.
    Date netTime = calcNetTime(
        fromDate, ObjectChecker.isEmptyOrNull(toDate) ? fromDate : toDate, fromTime, toTime);
    // The field path addresses the netTime of the labor line whose field changed.
    values.addValue("directLaborLines.netTime", netTime);
    return values;
  }

  /**
   * The date and time are added as millisecond values, which yields a real instant only when each
   * time value holds just a time-of-day offset from the epoch. Example: fromTime 08:00 (28,800,000
   * ms) and toTime 17:30 (63,000,000 ms) on the same date give 34,200,000 ms, that is 9.5 hours.
   * The duration is returned as a Date that many milliseconds after the epoch. If any input is
   * empty the result is new Date(0), and if the end is before the start the result is negative.
   */
  private Date calcNetTime(Date fromDate, Date toDate, Date fromTime, Date toTime) {
    long netTime = 0L;
    if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
      Date from = new Date(fromDate.getTime() + fromTime.getTime());
      Date to = new Date(toDate.getTime() + toTime.getTime());
      netTime = to.getTime() - from.getTime();
    }
    return new Date(netTime);
  }

  /**
   * Runs when a labor line is inserted; two form-level flags decide whether its start date and
   * start time are prefilled.
   */
  @GridActor(
      actions = GridAction.InsertLine,
      fieldId = "directLaborLines",
      contextFields = {"fillFromDateWithLineInsertion", "fillFromTimeWithLineInsertion"})
  public ListOfGenericValues postDetailLine(
      ActionContext context, Boolean copyDate, Boolean copyTime) {
    ListOfGenericValues values = new ListOfGenericValues();
    if(ObjectChecker.isTrue(copyDate)) {
      values.addValue("directLaborLines.fromDate", new Date());
    }
    if(ObjectChecker.isTrue(copyTime)) {
      // The time uses the context's adjusted current time, while the date on the branch above uses
      // a plain new Date().
      values.addValue("directLaborLines.fromTime", ActionContextUtils.adjustedNow());
    }
    return values;
  }
}
