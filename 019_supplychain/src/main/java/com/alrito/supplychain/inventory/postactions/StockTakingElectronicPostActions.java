/*
 * Turns an electronic stock taking into a new, unsaved stock taking details record. The GUI action
 * first calls convert to build the record. convert copies the header fields and maps each
 * electronic line to a stock taking line, resolving the item and department from codes where they
 * are given. The action then attaches one electronic-line reference back to the source document
 * and returns the result as a new record for the client.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.basic.services.DepartmentWS;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.StockTakingDetailsWS;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingDetailsElecLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingElectronicLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTakingDetails;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTakingElectronic;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = {"StockTakingElectronic"})
public class StockTakingElectronicPostActions {

    // The record is returned to the client as a new record and is not saved here.
    @GUIAction(
            id = "ConvertToStockTakingDetails",
            contextFields = {"id", "code"})
    public GUIActionResult createLetterOFCredit(ActionContext actionContext, String id, String code) {
        DTOStockTakingDetails stockTakingDetails = convert(actionContext, id);
        // This must run after convert, because it writes into the details record that convert
        // created.
        addStockTakingElecToStockTakingDetailsLines(id, stockTakingDetails, code);
        return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(stockTakingDetails));
    }

    private void addStockTakingElecToStockTakingDetailsLines(String id, DTOStockTakingDetails stockTakingDetails,
                                                             String code) {
        // The reference is built from the id and code of the record the action runs on.
        EntityReferenceData stockTakingElectronic = new EntityReferenceData("StockTakingElectronic", id, code);
        DTOStockTakingDetailsElecLine line = new DTOStockTakingDetailsElecLine();
        line.setId(SequentialUUID.guiUUID());
        line.setTakingElectronic(stockTakingElectronic);
        // Clearing first makes the new document link to exactly one electronic taking, whatever
        // lines createNew may have defaulted.
        stockTakingDetails.getDetailsElecLines().clear();
        stockTakingDetails.getDetailsElecLines().add(line);
    }

    // Loads the electronic taking through the action context and starts from a record made by the
    // details service's createNew, so that service's defaults are kept. It then copies the header
    // fields and maps the lines one for one.
    public static DTOStockTakingDetails convert(ActionContext context, String elecTakingId) {
        DTOStockTakingElectronic taking = (DTOStockTakingElectronic) ActionContextUtils
                .getReference(context, EntityReferenceData.id("StockTakingElectronic", elecTakingId));
        StockTakingDetailsWS ws = ServiceUtility.getServiceClient("StockTakingDetails");
        DTOStockTakingDetails dtoSTDetails =
                ws.createNew(new CreateNewRequest("StockTakingDetails")).getData();
        dtoSTDetails.setWarehouse(taking.getWarehouse());
        dtoSTDetails.setRemarks(taking.getRemarks());
        dtoSTDetails.setN1(taking.getN1());
        dtoSTDetails.setN2(taking.getN2());
        dtoSTDetails.setN3(taking.getN3());
        dtoSTDetails.setN4(taking.getN4());
        dtoSTDetails.setN5(taking.getN5());
        dtoSTDetails.setDescription1(taking.getDescription1());
        dtoSTDetails.setDescription2(taking.getDescription2());
        dtoSTDetails.setDescription3(taking.getDescription3());
        dtoSTDetails.setDescription4(taking.getDescription4());
        dtoSTDetails.setDescription5(taking.getDescription5());
        dtoSTDetails.setRef1(taking.getRef1());
        dtoSTDetails.setRef2(taking.getRef2());
        dtoSTDetails.setRef3(taking.getRef3());
        dtoSTDetails.setRef4(taking.getRef4());
        dtoSTDetails.setRef5(taking.getRef5());
        dtoSTDetails.setDate1(taking.getDate1());
        dtoSTDetails.setDate2(taking.getDate2());
        dtoSTDetails.setDate3(taking.getDate3());
        dtoSTDetails.setDate4(taking.getDate4());
        dtoSTDetails.setDate5(taking.getDate5());
        dtoSTDetails.setDetails(CollectionsUtility.convert(taking.getDetails(), (DTOStockTakingElectronicLine l) -> {
            DTOStockTakingLine line = new DTOStockTakingLine();
            line.setId(SequentialUUID.guiUUID());
            // sourceLineId keeps the link from each new line back to its electronic line.
            line.setSourceLineId(l.getId());
            line.setSpecificDimensions(new DTOItemSpecificDimensions());
            line.getSpecificDimensions().setLocator(l.getLocator());
            line.getSpecificDimensions().setLotId(l.getLotId());
            line.getSpecificDimensions().setColor(l.getColor());
            line.getSpecificDimensions().setSize(l.getSize());
            line.getSpecificDimensions().setSerialNumber(l.getSerialNumber());
            line.getSpecificDimensions().setSecondSerial(l.getSecondSerial());
            // Every line takes the header's warehouse, not a per-line value.
            line.getSpecificDimensions().setWarehouse(taking.getWarehouse());
            // The quantity starts empty. Only the prime quantity's unit and value are filled from
            // the scanned line.
            line.setQuantity(DTOUserQuantity.empty());
            line.getQuantity().getQuantity().getPrimeQty().setUom(l.getUom());
            line.getQuantity().getQuantity().getPrimeQty().setValue(l.getQuantity());
            line.setProductionDate(l.getProductionDate());
            line.setExpiryDate(l.getExpiryDate());
            FindInvItemByCodeResult invItemByCode = BasicSCDocumentPostActions.getInvItemByCode(context, l.getItemCode());
            // When the item code does not resolve, the line keeps only the scanned data. It has no
            // item, no generic dimensions and no department.
            if (ObjectChecker.isEmptyOrNull(invItemByCode)) {
                return line;
            }
            line.setItem(new DTOInvItemRef());
            line.getItem().setItem(invItemByCode.getInvItemCode().getItem());
            // The item's first unit is used only when the scan gave no unit. A scanned unit such
            // as a box is kept as it is.
            if (invItemByCode.getFirstUnit() != null && l.getUom() == null)
                line.getQuantity().getQuantity().getPrimeQty().setUom(invItemByCode.getFirstUnit());
            line.getItem().setItemCode(l.getItemCode());
            // The item code's color, size, revision and serials overwrite the scanned ones. Only
            // the serials and the revision are put back below when the scan has them, so color and
            // size always come from the item code.
            line.getSpecificDimensions().setColor(invItemByCode.getInvItemCode().getColor());
            line.getSpecificDimensions().setSize(invItemByCode.getInvItemCode().getSize());
            line.getSpecificDimensions().setRevisionId(invItemByCode.getInvItemCode().getRevisionId());
            line.getSpecificDimensions().setSerialNumber(invItemByCode.getInvItemCode().getFirstSerial());
            line.getSpecificDimensions().setSecondSerial(invItemByCode.getInvItemCode().getSecondSerial());
            BasicSCDocumentPostActions.updateSizeAndColorNames(invItemByCode, line);
            // A non-empty scanned value wins over the item code's value. If the item code gives
            // serial X and the scan gives S1, the line ends with S1.
            if (ObjectChecker.isNotEmptyOrNull(l.getSerialNumber())) {
                line.getSpecificDimensions().setSerialNumber(l.getSerialNumber());
            }
            if (ObjectChecker.isNotEmptyOrNull(l.getSecondSerial())) {
                line.getSpecificDimensions().setSecondSerial(l.getSecondSerial());
            }
            if (ObjectChecker.isNotEmptyOrNull(l.getRevisionId())) {
                line.getSpecificDimensions().setRevisionId(l.getRevisionId());
            }
            if (ObjectChecker.isEmptyOrNull(line.getGenericDimensions())) {
                line.setGenericDimensions(new DTOGenericDimensions());
            }
            EntityReferenceData department = l.getDepartment();
            // A department code takes precedence over the scanned department reference. If the
            // code lookup returns null, no department is set, even if a reference was present.
            if (ObjectChecker.isNotEmptyOrNull(l.getDepartmentCode())) {
                DepartmentWS departmentWS = ServiceUtility.getServiceClient("Department");
                department = departmentWS.findRefByBusinessCode(new ByCodeRequest("Department", l.getDepartmentCode()))
                        .getData();
            }
            if (department != null) {
                line.getGenericDimensions().setDepartment(department);
            }
            return line;
        }));
        return dtoSTDetails;
    }
}
