/*
 * Either None or one of five numbered grids, Grid1 to Grid5.
 */
package com.alrito.modules.supplychain.enums;

public enum MaterialClassificationGrid {
	None, Grid1, Grid2, Grid3, Grid4, Grid5
}
