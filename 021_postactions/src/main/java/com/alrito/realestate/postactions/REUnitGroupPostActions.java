/*
 * Supplies the field behaviour of the unit group form. When a line's unit or the header floor is
 * chosen, site dimension values are copied into the form. The searcher methods narrow the pickers
 * along the project, square, block, building, floor and unit chain, using values already entered.
 * Each searcher starts from a dummy expression so that every optional condition can be chained
 * with and(). A null context value adds no condition, so empty fields leave that level unfiltered.
 * The line searchers also serve RESalesPriceList, and at each level a header value is preferred
 * over the line's own value.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.realestate.contracts.entities.DTOREFloor;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

@ActionsClass(entityTypes = "REUnitGroup")
public class REUnitGroupPostActions {

  /**
   * Copies the site dimensions of the unit chosen on a line. An empty unit, or a unit with no site,
   * returns no values.
   */
  @PostActor(value = "lines.unit")
  public ListOfGenericValues postUnit(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    // The changed field's value is an entity reference to the selected rental unit, and it is
    // resolved into the full unit record.
    EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
    DTORERentalUnit unit = ActionContextUtils.getReference(actionContext, ref);
    if (ObjectChecker.isEmptyOrNull(unit) || ObjectChecker.isEmptyOrNull(unit.getSite())) {
      return values;
    }
    DTOSiteDimensions siteDimension = unit.getSite();
    // The keys are prefixed with lines., so the values land on the same line whose unit was
    // chosen.
    values.addValue("lines.site.floor", siteDimension.getFloor());
    values.addValue("lines.site.building", siteDimension.getBuilding());
    values.addValue("lines.site.block", siteDimension.getBlock());
    values.addValue("lines.site.square", siteDimension.getSquare());
    values.addValue("lines.site.project", siteDimension.getProject());

    return values;
  }

  /**
   * Resolves the chosen floor and hands the filling of values to
   * REBlockPostActions.fillDimensions. An empty floor returns an empty list.
   */
  @PostActor("site.floor")
  public ListOfGenericValues post(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOREFloor unit =
        ActionContextUtils.getReference(
            actionContext, (EntityReferenceData) actionContext.fieldValue());

    if (ObjectChecker.isEmptyOrNull(unit)) {
      return values;
    }

    REBlockPostActions.fillDimensions(values, unit);

    return values;
  }

  /**
   * Filters the square picker by the header project. For example, project id P gives the single
   * condition site.project = P; with no project only the dummy start remains.
   */
  @SearcherContext(fieldId = "site.square", contextFields = "site.project")
  public DTOCriteria filterSquare(ActionContext actionContext, EntityReferenceData project) {
    // Starting from dummy() lets each optional condition be added with and(), whichever of them
    // are present.
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    }
    return criteria.build();
  }

  /**
   * Overloads filterSquare by parameter count, but serves the block picker as the annotation
   * shows. It adds project and square conditions, each only when its value is set.
   */
  @SearcherContext(
      fieldId = "site.block",
      contextFields = {"site.project", "site.square"})
  public DTOCriteria filterSquare(
      ActionContext actionContext, EntityReferenceData project, EntityReferenceData square) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    }

    if (square != null) {
      criteria.and().field("site.square").equal(square.getId());
    }
    return criteria.build();
  }

  /**
   * Filters the building picker by whichever of project, square and block are filled, joined with
   * and.
   */
  @SearcherContext(
      fieldId = "site.building",
      contextFields = {"site.project", "site.square", "site.block"})
  public DTOCriteria filterBuilding(
      ActionContext actionContext,
      EntityReferenceData project,
      EntityReferenceData square,
      EntityReferenceData block) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    }

    if (square != null) {
      criteria.and().field("site.square").equal(square.getId());
    }

    if (block != null) {
      criteria.and().field("site.block").equal(block.getId());
    }

    return criteria.build();
  }

  /**
   * Passes the context values to CommonRealEstatePostAction.createFloorCriteria in the order
   * building, block, square, project, which is the reverse of the contextFields order.
   */
  @SearcherContext(
      fieldId = "site.floor",
      contextFields = {"site.project", "site.square", "site.block", "site.building"})
  public DTOCriteria filterFloor(
      ActionContext actionContext,
      EntityReferenceData project,
      EntityReferenceData square,
      EntityReferenceData block,
      EntityReferenceData building) {

    return CommonRealEstatePostAction.createFloorCriteria(building, block, square, project);
  }

  // searchers for line fields

  @SearcherContext(
      entityTypes = {"REUnitGroup", "RESalesPriceList"},
      fieldId = "lines.site.square",
      contextFields = {"site.project", "lines.site.project"})
  public DTOCriteria filterSquareOnLine(
      ActionContext actionContext,
      EntityReferenceData project,
      EntityReferenceData projectOnLine) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    // The header project takes precedence over the line's project, as in the other line searchers
    // below.
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    } else if (projectOnLine != null) {
      criteria.and().field("site.project").equal(projectOnLine.getId());
    }

    return criteria.build();
  }

  @SearcherContext(
      entityTypes = {"REUnitGroup", "RESalesPriceList"},
      fieldId = "lines.site.block",
      contextFields = {
        "site.project",
        "lines.site.project",
        "site.square",
        "lines.site.square"
      })
  public DTOCriteria filterBlockOnLine(
      ActionContext actionContext,
      EntityReferenceData project,
      EntityReferenceData projectOnLine,
      EntityReferenceData square,
      EntityReferenceData squareOnLine) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    } else if (projectOnLine != null) {
      criteria.and().field("site.project").equal(projectOnLine.getId());
    }

    if (square != null) {
      criteria.and().field("site.square").equal(square.getId());
    } else if (squareOnLine != null) {
      criteria.and().field("site.square").equal(squareOnLine.getId());
    }

    return criteria.build();
  }

  @SearcherContext(
      entityTypes = {"REUnitGroup", "RESalesPriceList"},
      fieldId = "lines.site.building",
      contextFields = {
        "site.project",
        "lines.site.project",
        "site.square",
        "lines.site.square",
        "site.building",
        "lines.site.building"
      })
  public DTOCriteria filterBuildingOnLine(
      ActionContext actionContext,
      EntityReferenceData project,
      EntityReferenceData projectOnLine,
      EntityReferenceData square,
      EntityReferenceData squareOnLine,
      EntityReferenceData building,
      EntityReferenceData buildingOnLine) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    } else if (projectOnLine != null) {
      criteria.and().field("site.project").equal(projectOnLine.getId());
    }

    if (square != null) {
      criteria.and().field("site.square").equal(square.getId());
    } else if (squareOnLine != null) {
      criteria.and().field("site.square").equal(squareOnLine.getId());
    }

    return criteria.build();
  }

  @SearcherContext(
      entityTypes = {"REUnitGroup", "RESalesPriceList"},
      fieldId = "lines.site.floor",
      contextFields = {
        "site.project",
        "lines.site.project",
        "site.square",
        "lines.site.square",
        "site.building",
        "lines.site.building"
      })
  public DTOCriteria filterFloorOnLine(
      ActionContext actionContext,
      EntityReferenceData project,
      EntityReferenceData projectOnLine,
      EntityReferenceData square,
      EntityReferenceData squareOnLine,
      EntityReferenceData building,
      EntityReferenceData buildingOnLine) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    } else if (projectOnLine != null) {
      criteria.and().field("site.project").equal(projectOnLine.getId());
    }

    if (square != null) {
      criteria.and().field("site.square").equal(square.getId());
    } else if (squareOnLine != null) {
      criteria.and().field("site.square").equal(squareOnLine.getId());
    }

    if (building != null) {
      criteria.and().field("site.building").equal(building.getId());
    } else if (buildingOnLine != null) {
      criteria.and().field("site.building").equal(buildingOnLine.getId());
    }

    return criteria.build();
  }

  @SearcherContext(
      entityTypes = {"REUnitGroup", "RESalesPriceList"},
      fieldId = "lines.unit",
      contextFields = {
        "site.project",
        "lines.site.project",
        "site.square",
        "lines.site.square",
        "site.building",
        "lines.site.building",
        "site.floor",
        "lines.site.floor"
      })
  public DTOCriteria filterUnitOnLine(
      ActionContext actionContext,
      EntityReferenceData project,
      EntityReferenceData projectOnLine,
      EntityReferenceData square,
      EntityReferenceData squareOnLine,
      EntityReferenceData building,
      EntityReferenceData buildingOnLine,
      EntityReferenceData floor,
      EntityReferenceData floorOnLine) {
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    if (project != null) {
      criteria.and().field("site.project").equal(project.getId());
    } else if (projectOnLine != null) {
      criteria.and().field("site.project").equal(projectOnLine.getId());
    }

    if (square != null) {
      criteria.and().field("site.square").equal(square.getId());
    } else if (squareOnLine != null) {
      criteria.and().field("site.square").equal(squareOnLine.getId());
    }

    if (building != null) {
      criteria.and().field("site.building").equal(building.getId());
    } else if (buildingOnLine != null) {
      criteria.and().field("site.building").equal(buildingOnLine.getId());
    }

    // The floor condition is chained after the others, so a unit must match every level that was
    // supplied.
    if (floor != null) {
      criteria.and().field("site.floor").equal(floor.getId());
    } else if (floorOnLine != null) {
      criteria.and().field("site.floor").equal(floorOnLine.getId());
    }

    return criteria.build();
  }
}
