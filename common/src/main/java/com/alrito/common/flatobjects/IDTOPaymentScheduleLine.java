package com.alrito.common.flatobjects;

public interface IDTOPaymentScheduleLine {

    Object getRemaining();

    Boolean fetchSelected();
}
