/*
 * Supplies the field behaviour of the temporary reservation, sales and reservation document forms.
 * Buyer and owner pickers are filtered to records whose flag field equals "true". Choosing a land
 * or block copies its price, original owner and site values into the form. The GUI actions cancel
 * a reservation or build a linked reservation document: createReservationDoc gets a blank document
 * from the REReservationDoc service, and setReservationDocInfo fills it and returns it as a new
 * record. The date helpers map a TimePeriodType to a Calendar field and shift a date by a multiple
 * of that unit.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.REReservationDocWS;
import com.alrito.modules.realestate.contracts.entities.DTOREBlock;
import com.alrito.modules.realestate.contracts.entities.DTORELand;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;
import com.alrito.modules.realestate.enums.REReservationStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@ActionsClass(
  entityTypes = {"RETempReservation", "RESalesDoc", "REReservationDoc"})
public class RETempReservationPostAction {

  // Registered twice: once for the buyer on multi-rent contract lines and once for the header
  // buyer on seven entity types, so every one of these pickers gets the same filter.
  @SearcherContexts({
    @SearcherContext(entityTypes = "REMultiRentContract", fieldId = "lines.buyer"),
    @SearcherContext(
      entityTypes = {
        "RETempReservation",
        "RESalesDoc",
        "REReservationDoc",
        "RERentContract",
        "REMultiRentContract",
        "RECollectDoc",
        "REOpeningRentContract"
      },
      fieldId = "buyer")
  })
  public DTOCriteria filterBuyer(ActionContext context) {
    // The flag is compared with the string "true", so only records marked as buyers are offered.
    return DTOCriteriaBuilder.create().field("buyer").equal("true").build();
  }

  // Same pattern as filterBuyer, with owner flags on the line and header owner fields.
  @SearcherContexts({
    @SearcherContext(entityTypes = "REMultiRentContract", fieldId = "lines.owner"),
    @SearcherContext(
      entityTypes = {
        "RETempReservation",
        "RESalesDoc",
        "REReservationDoc",
        "RERentContract",
        "REMultiRentContract",
        "RECollectDoc",
        "REOpeningRentContract"
      },
      fieldId = "owner")
  })
  public DTOCriteria filterOwner(ActionContext context) {
    return DTOCriteriaBuilder.create().field("owner").equal("true").build();
  }

  /**
   * Convert the TimePeriod UOM to an Integer based on {@link java.util.Calendar}
   */
  private static int field(TimePeriodType uom) {
    // Each unit maps to the Calendar field whose add() moves the date by that unit; DAY_OF_YEAR
    // and WEEK_OF_YEAR roll over into later months and years when added to.
    switch (uom) {
      case Day:
        return Calendar.DAY_OF_YEAR;
      case Hour:
        return Calendar.HOUR_OF_DAY;
      case Minute:
        return Calendar.MINUTE;
      case Month:
        return Calendar.MONTH;
      case Second:
        return Calendar.SECOND;
      case Week:
        return Calendar.WEEK_OF_YEAR;
      case Year:
        return Calendar.YEAR;
    }
    // A null uom fails earlier, with a NullPointerException from the switch itself, so this line
    // is reached only by a constant the switch does not list.
    throw new IllegalArgumentException("Unkown time period type: " + uom);
  }

  // Returns a new Date moved by quantity * factoryBy units, backwards if the product is negative.
  // For example, Month with quantity 2 and factoryBy 3 adds 6 months; Calendar clamps the day of
  // the month when the target month is shorter. A null quantity throws a NullPointerException on
  // unboxing.
  public Date addTimePeriodToDate(Date date, TimePeriodType uom, Integer quantity, int factoryBy) {
    // The calendar works on a copy and the result comes from cal.getTime(), so the caller's Date
    // keeps its value.
    Date newDate = (Date) date.clone();
    Calendar cal = new GregorianCalendar();
    cal.setTime(newDate);
    // The product is computed in int arithmetic, so it wraps around for values past
    // Integer.MAX_VALUE.
    cal.add(field(uom), quantity * factoryBy);

    if (ObjectChecker.isNotEmptyOrNull(uom)) {
      switch (uom) {
        case Day:
        case Hour:
        case Minute:
        case Month:
        case Second:
        case Week:
        case Year:
      }
    }
    return cal.getTime();
  }

  // Shorthand with a factor of 1: the date moves by exactly quantity units.
  public Date addTimePeriodToDate1(Date date, TimePeriodType uom, Integer quantity) {
    return addTimePeriodToDate(date, uom, quantity, 1);
  }

  // When a land is chosen, loads it and fills price, owner, block and square from it. An empty
  // field returns an empty list and leaves the form as it is. The land's price and site are read
  // without null checks.
  @PostActor(value = "land", entityTypes = "RETempReservation")
  public ListOfGenericValues postLand(ActionContext actionContext) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    EntityReferenceData land = (EntityReferenceData) actionContext.fieldValue();

    if (ObjectChecker.isNotEmptyOrNull(land)) {
      DTORELand unit = ActionContextUtils.getReference(actionContext, land);
      listOfGenericValues.addValue("price.amount", unit.getPrice().getAmount());
      listOfGenericValues.addValue("owner", unit.getOriginalOwner());
      listOfGenericValues.addValue("block", unit.getSite().getBlock());

      listOfGenericValues.addValue("square", unit.getSite().getSquare());
    }

    return listOfGenericValues;
  }

  // Like postLand, but for a block. It also sets land to null, so choosing a block clears any land
  // picked before. The block's own block is not copied.
  @PostActor(value = "block", entityTypes = "RETempReservation")
  public ListOfGenericValues postBlock(ActionContext actionContext) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    EntityReferenceData block = (EntityReferenceData) actionContext.fieldValue();

    if (ObjectChecker.isNotEmptyOrNull(block)) {
      DTOREBlock unit = ActionContextUtils.getReference(actionContext, block);
      listOfGenericValues.addValue("price.amount", unit.getPrice().getAmount());
      listOfGenericValues.addValue("owner", unit.getOriginalOwner());
      listOfGenericValues.addValue("land", null);
      listOfGenericValues.addValue("square", unit.getSite().getSquare());
    }

    return listOfGenericValues;
  }

  // Both status fields receive the enum constant's name, so the two always agree after cancelling.
  @GUIAction(id = "Cancelling", mustBeSaved = true)
  public GUIActionResult cancellingConfirmation(ActionContext context) {
    GUIActionResult actionResult = new GUIActionResult();
    actionResult.addUpdatedValues("status", REReservationStatus.Cancelled.toString());
    actionResult.addUpdatedValues("statusOfReservation", REReservationStatus.Cancelled.toString());
    return actionResult;
  }

  // Saved records only. Builds a new REReservationDoc linked back to this temp reservation and
  // returns it as a new record. The price comes from the referenced land (or the block when no land
  // is set), not the amount context field, and the square comes from the block's site.
  @GUIAction(
    id = "createReservationDoc",
    mustBeSaved = true,
    contextFields = {
      "id",
      "code",
      "valueDate",
      "mediator",
      "land",
      "block",
      "owner",
      "buyer",
      "price.amount",
      "price.currency"
    })
  public GUIActionResult createReservationDoc(
      ActionContext context,
      String id,
      String code,
      Date valueDate,
      EntityReferenceData mediator,
      EntityReferenceData land,
      EntityReferenceData block,
      EntityReferenceData owner,
      EntityReferenceData buyer,
      BigDecimal amount,
      EntityReferenceData currency) {
    // The client is looked up by entity name and cast, and createNew returns a blank document to
    // fill in.
    REReservationDocWS reReservationDocWS = (REReservationDocWS) ServiceUtility.getServiceClient("REReservationDoc");
    DTOREReservationDoc createResult =
        reReservationDocWS.createNew(new CreateNewRequest("REReservationDoc")).getData();
    // Links the new document back to this temporary reservation by id, code and value date.
    createResult.setTempReservation(new EntityReferenceData("RETempReservation", id, code, valueDate));

    // Block must resolve to a record, because its price and site are read below without null
    // checks. Land may be empty when a block was chosen.
    DTORELand reLand = ActionContextUtils.getReference(context, land);
    DTOREBlock reBlock = ActionContextUtils.getReference(context, block);

    // Price choice, for example: with a land set, the land's price amount is used; with land empty
    // and a block chosen, the block's price amount is used.
    return setReservationDocInfo(
        id,
        code,
        valueDate,
        mediator,
        land,
        block,
        owner,
        buyer,
        reLand != null ? reLand.getPrice().getAmount() : reBlock.getPrice().getAmount(),
        currency,
        createResult ,
        reBlock.getSite().getSquare());
  }

  // Copies the references and price onto createResult, then flattens it into a new-record result.
  // The DTOMoney only carries the amount through; the currency is set on the document separately.
  // createResult.getPrice() must already be non-null. The id, code and valueDate parameters are
  // not written to the document here.
  public static GUIActionResult setReservationDocInfo(
      String id,
      String code,
      Date valueDate,
      EntityReferenceData mediator,
      EntityReferenceData land,
      EntityReferenceData block,
      EntityReferenceData owner,
      EntityReferenceData buyer,
      BigDecimal amount,
      EntityReferenceData currency,
      DTOREReservationDoc createResult,
      EntityReferenceData square) {

    createResult.setMediator(mediator);
    createResult.setLand(land);
    createResult.setBlock(block);
    createResult.setBuyer(buyer);
    createResult.setOwner(owner);
    DTOMoney building = new DTOMoney();
    building.setAmount(amount);
    building.setCurrency(currency);
    createResult.getPrice().setPrice(building.getAmount());
    createResult.setCurrency(currency);
    createResult.setSquare(square);

    // The filled DTO is flattened and handed back as a new record, for the client to open.
    return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(createResult));
  }
}
