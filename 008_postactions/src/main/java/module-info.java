/**
 * Opens every package to deep reflection and requires travel contracts and common modules.
 */
open module nama.travel.gui{
	requires nama.travel.contracts;
	requires nama.common;
	requires nama.common.gui;
	requires nama.common.services;
	requires nama.commonbasic.contracts;
}
