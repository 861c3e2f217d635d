/**
 * Open module, so its packages allow reflection at runtime; it requires six project modules.
 */
open module nama.mc.gui {
    requires nama.common.gui;
    requires nama.commonbasic.contracts;
    requires nama.common.services;
    requires  nama.eventbus;
    requires nama.mc.contracts;

    requires nama.common;

}
