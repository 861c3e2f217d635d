package com.alrito.common.layout.edit;

public class GUIActionPlaceholder extends EditScreenField {

}
