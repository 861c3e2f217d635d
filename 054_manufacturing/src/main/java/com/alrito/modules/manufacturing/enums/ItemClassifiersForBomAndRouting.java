package com.alrito.modules.manufacturing.enums;

/**
 * Eleven item classifiers: a section plus numbered classes 1 through 10.
 */
public enum ItemClassifiersForBomAndRouting {
	ItemSection, 
	ItemClass1, 
	ItemClass2, 
	ItemClass3, 
	ItemClass4, 
	ItemClass5,
	ItemClass6, 
	ItemClass7, 
	ItemClass8, 
	ItemClass9,
	ItemClass10
}
