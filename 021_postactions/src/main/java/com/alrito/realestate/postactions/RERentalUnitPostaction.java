/*
 * Handles the GUI events for the rental unit screen. Three actions open a new initial sales
 * contract, rent contract or sales document, created through the matching service, filled with the
 * unit's owner and a reference to the unit. The two sales actions refuse a unit flagged as sold.
 * Post-actors keep dependent fields in step: the unit type governs relatedUnit, a chosen unit
 * model or building fills site, owner and unit-info fields, and any change to the area or
 * meter-price fields recomputes unitPrice. Searchers narrow relatedUnit to plain units with a
 * garage, and unit models to the chosen project and building.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.REInitialSalesContractWS;
import com.alrito.modules.realestate.contracts.RERentContractWS;
import com.alrito.modules.realestate.contracts.RESalesDocWS;
import com.alrito.modules.realestate.contracts.entities.DTOREBuilding;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;
import com.alrito.modules.realestate.contracts.entities.DTORERentContract;
import com.alrito.modules.realestate.contracts.entities.DTORESalesDoc;
import com.alrito.modules.realestate.contracts.entities.DTOREUnitModel;
import com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo;
import com.alrito.modules.realestate.enums.REUnitType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "RERentalUnit")
public class RERentalUnitPostaction {

  /**
   * Builds the unit reference from id, code, name1 and name2, with empty strings in the two
   * remaining slots. The sales contract starts from the record the service's createNew returns,
   * and owner and sold estate are then set on it.
   */
  @GUIAction(id = "InitialSale", mustBeSaved = true, contextFields = {"rented",
      "owner", "id", "code", "name1", "name2","sold"})
  public GUIActionResult createInitialSale(ActionContext context, Boolean isRented, EntityReferenceData owner,
      String id, String code, String name1, String name2,Boolean isSold) {
    // Only an unsold unit gets a contract. For a sold unit, a failure message is returned and no
    // service is called.
    if (!isSold) {
      REInitialSalesContractWS webservice =
          (REInitialSalesContractWS) ServiceUtility.getServiceClient("REInitialSalesContract");
      DTOREInitialSalesContract salesContract = webservice
          .createNew(new CreateNewRequest("REInitialSalesContract")).getData();
      salesContract.setOwner(owner);
      salesContract.setSoldEstate(
          new EntityReferenceData("RERentalUnit", id, code, "", "", name1, name2));
      return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(salesContract));
    } else {
      return new GUIActionResult().failure(NaMaText.resource("it is sold before !!"));
    }
  }

  /**
   * Unlike the two sales actions, this one does not check the sold flag before building the
   * contract.
   */
  @GUIAction(id = "rent", mustBeSaved = true, contextFields = {"rented", "owner", "id", "code",
      "name1", "name2", "sold", "site.block", "site.square", "site.project","site.building",
      "site.floor", "unitContract", "openingRentContract"})
  public GUIActionResult goToRentScreen(ActionContext context, Boolean isRented, EntityReferenceData owner,
      String id, String code, String name1, String name2, Boolean isSold, EntityReferenceData block,EntityReferenceData square,EntityReferenceData project,
                                             EntityReferenceData building,EntityReferenceData floor, EntityReferenceData unitContract,EntityReferenceData openingRentContract) {
    RERentContractWS webservice =
        (RERentContractWS) ServiceUtility.getServiceClient("RERentContract");
    DTORERentContract contract = webservice
        .createNew(new CreateNewRequest("RERentContract")).getData();
    contract.setOwner(owner);
    contract.setRentedEstate(
        new EntityReferenceData("RERentalUnit", id, code, "", "", name1, name2));

    // Block, square and project are taken from the referenced building's site, not from the block,
    // square and project context values. When the building or its site is missing, those fields
    // stay as createNew left them.
    DTOREBuilding dtoBuilding = (DTOREBuilding) ActionContextUtils.getReference(context, building);
    if (dtoBuilding != null && dtoBuilding.getSite() != null) {
      contract.setBlock(dtoBuilding.getSite().getBlock());
      contract.setSquare(dtoBuilding.getSite().getSquare());
      contract.setProject(dtoBuilding.getSite().getProject());
    }

    contract.setBuilding(building);
    contract.setFloor(floor);
    // The previous contract prefers openingRentContract and falls back to unitContract. If the
    // opening contract is empty and the unit contract is U1, the previous contract is U1.
    contract.setPreviousContract(ObjectChecker.getFirstNotEmptyObj(openingRentContract,unitContract)) ;
    return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(contract));
  }

  /**
   * Mirrors createInitialSale, but creates a RESalesDoc through its own service.
   */
  @GUIAction(id = "sell", mustBeSaved = true, contextFields = {"rented",
      "owner", "id", "code", "name1", "name2","sold"})
  public GUIActionResult goToSalesScreen(ActionContext context, Boolean isRented, EntityReferenceData owner,
      String id, String code, String name1, String name2,Boolean isSold) {
    if(!isSold){
      RESalesDocWS webservice =
          (RESalesDocWS) ServiceUtility.getServiceClient("RESalesDoc");
      DTORESalesDoc salesContract = webservice
          .createNew(new CreateNewRequest("RESalesDoc")).getData();
      salesContract.setOwner(owner);
      salesContract.setSoldEstate(
          new EntityReferenceData("RERentalUnit", id, code, "", "", name1, name2));
      return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(salesContract));
    }else{
      return new GUIActionResult().failure(NaMaText.resource("it is sold before !!"));
    }

  }

  /**
   * Any type other than Garage clears relatedUnit. The field is also listed for prevalidation,
   * which matches prevalidateUnit below, where the same types disable it.
   */
  @PostActor(value = "unitType", contextFields = "unitType", fieldsToPrevalidate = "relatedUnit")
  public ListOfGenericValues postUnitType(ActionContext actionContext, String type) {
    ListOfGenericValues genericValues = new ListOfGenericValues();
    if (ObjectChecker.areNotEqual(type, REUnitType.Garage)) {
      genericValues.updateValue("relatedUnit", null);
    }
    return genericValues;
  }

  /**
   * Stops early, with nothing filled, when no model is selected or the model has no unit info.
   * Project and building are then filled only when empty, so a site the user has already chosen is
   * not overwritten.
   */
  @PostActor(value = "unitModel", contextFields = {"project", "building"})
  public ListOfGenericValues postUnitModel(ActionContext actionContext,
      EntityReferenceData project, EntityReferenceData building) {
    ListOfGenericValues genericValues = new ListOfGenericValues();

    if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue()))
      return genericValues;

    EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();

    DTOREUnitModel model = ActionContextUtils.getReference(actionContext, ref);

    DTOREUnitModelInfo unitInfo = model.getUnitInfo();

    if (ObjectChecker.isEmptyOrNull(unitInfo))
      return genericValues;

    if (ObjectChecker.isEmptyOrNull(project))
      genericValues.addValue("site.project", model.getProject());

    if (ObjectChecker.isEmptyOrNull(building))
      genericValues.addValue("site.building", model.getBuilding());

    // The five unit-info values are copied from the model whatever the form currently holds.
    genericValues.addValue("unitInfo.unitArea", unitInfo.getUnitArea());
    genericValues.addValue("unitInfo.roomsNumber", unitInfo.getRoomsNumber());
    genericValues.addValue("unitInfo.kitchenArea", unitInfo.getKitchenArea());
    genericValues.addValue("unitInfo.bathRoomNumber", unitInfo.getBathRoomNumber());
    genericValues.addValue("unitInfo.hallArea", unitInfo.getHallArea());

    return genericValues;
  }

  /**
   * Matches units whose type is Unit or blank and whose hasGarage field equals the text "true", so
   * a blank type is treated like Unit.
   */
  @SearcherContext(fieldId = "relatedUnit")
  public DTOCriteria fetchUnitsOnly(ActionContext context) {
    return DTOCriteriaBuilder.create().openBracket().field("unitType").equal(REUnitType.Unit.toString())
                   .or().field("unitType").equal("")
                   .closeBraket().and().openBraket().field("hasGarage").equal(Boolean.TRUE.toString())
                   .closeBraket().build();
  }

  /**
   * The related unit can only be edited for garages.
   */
  @PreValidator(value = "relatedUnit", contextFields = "unitType")
  public WidgetState prevalidateUnit(ActionContext actionContext, String type) {
    if (ObjectChecker.areEqual(type, REUnitType.Garage)) {
      return WidgetState.Enabled;
    } else {
      return WidgetState.Disabled;
    }

  }

  /**
   * Starts from a dummy expression so each optional clause can begin with and(). Each present
   * context value adds a clause of "equals its id, or is null", so models not tied to a project or
   * building stay selectable. With project P1 set and no building, the result is models whose
   * project is P1 or empty, whatever their building.
   */
  @SearcherContext(fieldId = "unitModel", contextFields = { "site.project", "site.building" })
  public DTOCriteria filterUnitModel(ActionContext context, EntityReferenceData project,
      EntityReferenceData building) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

    if (project != null)
      criteria = criteria.and().openBraket().field("project").equal(project.getId()).or()
          .field("project").isNull().closeBraket();

    if (building != null)
      criteria = criteria.and().openBraket().field("building").equal(building.getId()).or()
          .field("building").isNull().closeBraket();

    return criteria.build();
  }

  /**
   * This overload reacts to site.building. A cleared building returns an empty list. Otherwise the
   * building's site supplies project and block when present, REBlockPostActions.fillDimensions
   * adds the dimension values, and the building's owner becomes the unit owner.
   */
  @PostActor(value="site.building")
  public ListOfGenericValues postUnitModel(ActionContext actionContext) {
    ListOfGenericValues genericValues = new ListOfGenericValues();
    DTOREBuilding dtoREBuilding = ActionContextUtils.getReference(actionContext, (EntityReferenceData)actionContext.fieldValue());
    if (dtoREBuilding !=null){
      if (dtoREBuilding.getSite() !=null) {
        genericValues.addValue("site.project", dtoREBuilding.getSite().getProject());
        genericValues.addValue("site.block",dtoREBuilding.getSite().getBlock());
      }
      REBlockPostActions.fillDimensions(genericValues,dtoREBuilding);
      genericValues.addValue("owner", dtoREBuilding.getOwner());

    }
    return genericValues;
  }


  /**
   * All four fields share one handler and receive all four values, so editing any of them
   * recomputes the price from the current form.
   */
  @PostActors({
      @PostActor(value = "unitMeterPrice", contextFields = {"unitInfo.unitArea",
          "unitMeterPrice", "gardenArea", "gardenMeterPice"}),
      @PostActor(value = "gardenArea", contextFields = {"unitInfo.unitArea",
          "unitMeterPrice", "gardenArea", "gardenMeterPice"}),
      @PostActor(value = "gardenMeterPice", contextFields = {"unitInfo.unitArea",
          "unitMeterPrice", "gardenArea", "gardenMeterPice"}),
      @PostActor(value = "unitInfo.unitArea", contextFields = {"unitInfo.unitArea",
      "unitMeterPrice", "gardenArea", "gardenMeterPice"})})
  public ListOfGenericValues postUnitPrice(ActionContext context, BigDecimal unitArea,
      BigDecimal unitMeterPrice, BigDecimal gardenArea, BigDecimal gardenMeterPice) {
    ListOfGenericValues genericValues = new ListOfGenericValues();
    // Price equals unit area times unit meter price, plus garden area times garden meter price.
    // For example, 100 × 50 + 20 × 10 = 5200.
    BigDecimal totalCalculatedPrice = NaMaMath.add(NaMaMath.multiply(unitArea, unitMeterPrice),
        NaMaMath.multiply(gardenArea, gardenMeterPice));
    // A zero or empty total is not written, so unitPrice keeps its previous value in that case.
    if (ObjectChecker.isNotEmptyOrZero(totalCalculatedPrice))
      genericValues.addValue("unitPrice", totalCalculatedPrice);

    return genericValues;
  }

}
