/*
 * Fills transfer-document and transfer-request lines from fixed-asset data. Choosing a fixed asset
 * on a line loads it and copies its custodian, location, subsidiary accounts and dimensions, and
 * the dimensions go to both the from and to sides. Choosing a source document loads it and turns
 * each of its details into a new line of the type that fits the current entity. Each method
 * returns field updates, and an empty list when its reference cannot be resolved.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.details.DTOAbsAggFATransferLine;
import com.alrito.modules.fixedassets.contracts.details.DTOAggFATransferRequestLine;
import com.alrito.modules.fixedassets.contracts.details.DTOAggrFATransferLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOAbsFATransferDocument;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Serves both entity types; postFromDoc tells them apart by the context's entity type.
 */
@ActionsClass(
    entityTypes = {
      "AggrFATransferDoc",
      "AggFATransferRequest",
    })
public class AggrFATransferDocPostAction {
  // The to-dimensions start as a copy of the asset's current ones, so the target dimensions equal
  // the source ones until they are changed.
  @PostActor("lines.fixedAsset")
  public ListOfGenericValues postFixedAsset(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOFixedAsset fixedAsset =
        (DTOFixedAsset) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
    if (ObjectChecker.isEmptyOrNull(fixedAsset)) return values;
    values.addValue("lines.custodian", fixedAsset.getCustodian());

    values.addValue("lines.fromDimensions.analysisSet", fixedAsset.getAnalysisSet());
    values.addValue("lines.fromDimensions.branch", fixedAsset.getBranch());
    values.addValue("lines.fromDimensions.department", fixedAsset.getDepartment());
    values.addValue("lines.fromDimensions.legalEntity", fixedAsset.getLegalEntity());
    values.addValue("lines.fromDimensions.sector", fixedAsset.getSector());

    values.addValue("lines.subsidiaryAccounts.mainAccount", fixedAsset.getSubsidiaryAccounts().getMainAccount());
    values.addValue("lines.subsidiaryAccounts.account1", fixedAsset.getSubsidiaryAccounts().getAccount1());
    values.addValue("lines.subsidiaryAccounts.account2", fixedAsset.getSubsidiaryAccounts().getAccount2());

    values.addValue("lines.toDimensions.analysisSet", fixedAsset.getAnalysisSet());
    values.addValue("lines.toDimensions.branch", fixedAsset.getBranch());
    values.addValue("lines.toDimensions.department", fixedAsset.getDepartment());
    values.addValue("lines.toDimensions.legalEntity", fixedAsset.getLegalEntity());
    values.addValue("lines.toDimensions.sector", fixedAsset.getSector());

    values.addValue("lines.fromLocation", fixedAsset.getLocation());
    values.addValue("lines.custodian", fixedAsset.getCustodian());

    return values;
  }

  // Returns no changes when the reference is empty or resolves to something other than a
  // DTOAbsFATransferDocument. AggrFATransferDoc gets DTOAggrFATransferLine rows; any other entity
  // type, such as AggFATransferRequest, gets DTOAggFATransferRequestLine rows.
  @PostActor("fromDoc")
  public ListOfGenericValues postFromDoc(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData fromRef = (EntityReferenceData) context.fieldValue();
    if (ObjectChecker.isEmptyOrNull(fromRef)) return values;
    BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, fromRef);
    if (!(fromDoc instanceof DTOAbsFATransferDocument doc)) return values;
    ObjectCreator<DTOAbsAggFATransferLine> creator;
    if (ObjectChecker.areEqual(context.getEntityType(), "AggrFATransferDoc")) {
      creator = DTOAggrFATransferLine::new;
    } else {
      creator = DTOAggFATransferRequestLine::new;
    }
    // Each source detail is copied into a new line.
    List<DTOAbsAggFATransferLine> lines =
        doc.fetchDetails().stream()
            .map(l -> creator.create().copyFrom(l))
            .collect(Collectors.toList());
    // The copied lines are flattened under the lines field id and returned as a single value for
    // that field.
    FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "lines");
    values.addValue("lines", flatLines);
    return values;
  }
}
