/**
 * Opens the module to reflection and declares the contract, GUI and service modules it needs.
 */
open module nama.magento.gui {
  
  requires nama.commonbasic.contracts;
  requires nama.common.gui;
  requires nama.common.services;
  requires nama.magento.contracts;
  requires nama.supplychain.contracts;
  requires nama.supplychain.gui;
  requires nama.common;
}
