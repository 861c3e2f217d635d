package com.alrito.modules.manufacturing.enums;

/**
 * Four outcomes of an operation step, from ToMove to Sample.
 */
public enum OperationStep {
	ToMove,
	Scrap,
    Rejected,
    Sample
}
