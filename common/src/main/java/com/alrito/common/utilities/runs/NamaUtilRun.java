package com.alrito.common.utilities.runs;

public class NamaUtilRun {
}
