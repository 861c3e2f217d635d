/*
 * When a unit is picked on a sales price list line, the referenced rental unit is loaded. Its
 * site's block, project, square, building and floor, and its unit model, are returned as new
 * values for that line. If the unit or its site does not resolve, an empty list comes back and no
 * line field changes.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;

@ActionsClass(entityTypes = "RESalesPriceList")
public class RESalesPriceListPostActions {

  @PostActor(value = "lines.site.unit")
  public ListOfGenericValues postUnit(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
    DTORERentalUnit unit = ActionContextUtils.getReference(actionContext, ref);
    // Both guards are needed because every value below is read through getSite(), which would
    // throw for a unit without a site.
    if (unit != null && unit.getSite() != null) {
      values.addValue("lines.site.block", unit.getSite().getBlock());
      values.addValue("lines.site.project", unit.getSite().getProject());
      values.addValue("lines.site.square", unit.getSite().getSquare());
      values.addValue("lines.site.building", unit.getSite().getBuilding());
      values.addValue("lines.site.floor", unit.getSite().getFloor());
      values.addValue("lines.unitModel", unit.getUnitModel());
    }
    return values;
  }
}
