/*
 * Enum of fifteen constants: twelve named colors, then OtherColor1 through OtherColor3.
 */
package com.alrito.modules.education.enums;

public enum Color {
    Black,
    White,
    Red,
    Green,
    Blue,
    Yellow,
    Orange,
    Gray,
    Silver,
    Brown,
    Beige,
    Gold,
    OtherColor1,
    OtherColor2,
    OtherColor3;
}
