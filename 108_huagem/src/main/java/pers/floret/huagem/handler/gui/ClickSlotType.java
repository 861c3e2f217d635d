/*
 * Slot categories that ClickHandler.click assigns; AIR means the slot is not handled.
 */
package pers.floret.huagem.handler.gui;

public enum ClickSlotType {
    ABSORB_AN,
    AIR,
    DB,
    MATERIAL_SHOW,
    GEM,
    PROB_ADD,
    GEM_SHOW,
    REMOVE_EQUIPMENT,
    REMOVE_AN

}
