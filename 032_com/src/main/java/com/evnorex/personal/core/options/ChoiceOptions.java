package com.evnorex.personal.core.options;

/**
 * The choices made in the options dialog.
 */
public class ChoiceOptions {
    public boolean firstMode;
    public boolean keep;
    public boolean third;
    public boolean second;
    public boolean extra;
    public int count;
}
