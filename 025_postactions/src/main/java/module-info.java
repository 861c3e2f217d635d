/**
 * Declares the fixed-assets GUI module as open, allowing reflective access to all its packages,
 * and lists seven required modules.
 */
open module nama.fixedassets.gui {
    requires nama.commonbasic.contracts;
    requires nama.common.gui;
    requires nama.fixedasset.scontracts;
    requires nama.common.services;
    requires nama.basic.contracts;
    requires nama.realestate.contracts;
    requires nama.common;
}
