package com.alrito.utils;

public class IDTOHasAddAndManualCostLine {
}
