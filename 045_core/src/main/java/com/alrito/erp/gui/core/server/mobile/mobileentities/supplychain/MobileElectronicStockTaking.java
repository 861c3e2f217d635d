/*
 * Maps an electronic stock-taking DTO to a mobile document and back. Building from an entity or
 * calling copyFrom fills the warehouse and locator references and turns each DTO detail line into
 * a mobile line. copyTo writes the references back and sets a creation time if there is none. It
 * then rebuilds the DTO's details from the mobile items, reusing existing lines whose id matches
 * an item's id.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingElectronicLine;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTakingElectronic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MobileElectronicStockTaking extends MobileDocumentFile<DTOStockTakingElectronic> {

    private MobileFileOrDocReference warehouse;

    private MobileFileOrDocReference locator;

    /**
     * Replaced with a fresh list each time copyDetails runs.
     */
    private List<MobileElectronicStockTakingLine> items;

    public MobileElectronicStockTaking() {
        // Only the StockTakingElectronic entity type is accepted.
        setAllowedTypes(CollectionsUtility.asList(new String[] { "StockTakingElectronic" }));
    }

    public MobileElectronicStockTaking(DTOStockTakingElectronic entity) {
        super(entity);
        this.copyFromEntity(entity);
    }

    @Override
    public void copyTo(DTOStockTakingElectronic entity) {
        // The superclass copies its fields first, then this class writes the references, the
        // creation time and the lines.
        super.copyTo(entity);

        entity.setWarehouse(toEntityRef(this.getWarehouse()));
        entity.setLocator(toEntityRef(this.getLocator()));
        // createdAt is set to the current time only when the document has none yet.
        if (entity.getCreatedAt() == null) {
            entity.setCreatedAt(new Date());
        }

        copyDetailsToEntity(entity);
    }

    private void copyDetailsToEntity(DTOStockTakingElectronic entity) {
        // The existing details are copied to a separate list before the live list is cleared, so
        // matching below still sees them.
        List<DTOStockTakingElectronicLine> oldLines = new ArrayList<>(entity.getDetails());
        entity.getDetails().clear();
        for (MobileElectronicStockTakingLine item : getItems()) {
            // An item with an empty id gets a new line. Otherwise the old line with an equal id is
            // reused, or a new one is created when none matches.
            DTOStockTakingElectronicLine line = ObjectChecker.isEmptyOrNull(item.getNamaId()) ? null
                    : oldLines.stream().filter(l -> ObjectChecker.areEqual(l.getId(), item.getNamaId())).findFirst()
                            .orElse(null);
            if (line == null) {
                line = new DTOStockTakingElectronicLine();
            }
            // Details follow item order, and old lines matched by no item are dropped from the
            // entity.
            entity.getDetails().add(line);
            item.copyToDTOLine(line);
        }
    }

    @Override
    public void copyFrom(DTOStockTakingElectronic entity) {
        super.copyFrom(entity);
        copyFromEntity(entity);
    }

    /**
     * Rebuilds the references and the line items from the entity.
     */
    public void copyFromEntity(DTOStockTakingElectronic entity) {
        setWarehouse(new MobileFileOrDocReference(entity.getWarehouse()));
        setLocator(new MobileFileOrDocReference(entity.getLocator()));
        copyDetails(entity);

    }

    public void copyDetails(DTOStockTakingElectronic entity) {
        List<DTOStockTakingElectronicLine> list = CollectionsUtility.castList(entity.getDetails());
        // The items are rebuilt from scratch on each call, so earlier mobile items are discarded.
        setItems(new ArrayList<MobileElectronicStockTakingLine>());
        for (DTOStockTakingElectronicLine line : list) {
            getItems().add(new MobileElectronicStockTakingLine(line));
        }
    }

    @Override
    public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
        // Builds a new document from the DTO through the entity constructor, which copies all
        // fields.
        return (M) new MobileElectronicStockTaking((DTOStockTakingElectronic) dto);
    }

    public MobileFileOrDocReference getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(MobileFileOrDocReference warehouse) {
        this.warehouse = warehouse;
    }

    public List<MobileElectronicStockTakingLine> getItems() {
        return items;
    }

    public void setItems(List<MobileElectronicStockTakingLine> items) {
        this.items = items;
    }

    public MobileFileOrDocReference getLocator() {
        return locator;
    }

    public void setLocator(MobileFileOrDocReference locator) {
        this.locator = locator;
    }

    public String fetchWarehouseId() {
        // Returns null when no warehouse reference is set.
        return getWarehouse() != null ? getWarehouse().getNamaId() : null;
    }
}
