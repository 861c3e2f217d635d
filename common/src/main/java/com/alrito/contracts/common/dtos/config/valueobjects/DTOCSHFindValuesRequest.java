/*
 * Request object holding three entity references: a treasury cashier, an open shift and an owner.
 * Each is read and written through a plain getter and setter pair. No field is checked or
 * defaulted, so any of them stays null until a caller sets it.
 */
package com.alrito.contracts.common.dtos.config.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOCSHFindValuesRequest {
    private EntityReferenceData treasuryCashier;
    private EntityReferenceData shiftOpen;
    private EntityReferenceData owner;

    public EntityReferenceData getTreasuryCashier() {
        return treasuryCashier;
    }

    public void setTreasuryCashier(EntityReferenceData treasuryCashier) {
        this.treasuryCashier = treasuryCashier;
    }

    public EntityReferenceData getShiftOpen() {
        return shiftOpen;
    }

    public void setShiftOpen(EntityReferenceData shiftOpen) {
        this.shiftOpen = shiftOpen;
    }

    public EntityReferenceData getOwner() {
        return owner;
    }

    public void setOwner(EntityReferenceData owner) {
        this.owner = owner;
    }
}
