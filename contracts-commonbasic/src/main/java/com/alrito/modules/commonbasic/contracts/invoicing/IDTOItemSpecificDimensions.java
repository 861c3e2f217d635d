package com.alrito.modules.commonbasic.contracts.invoicing;

public interface IDTOItemSpecificDimensions {

}
