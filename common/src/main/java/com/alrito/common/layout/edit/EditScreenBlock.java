package com.alrito.common.layout.edit;

public class EditScreenBlock {

}
