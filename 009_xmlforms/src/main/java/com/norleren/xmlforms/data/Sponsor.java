package com.norleren.xmlforms.data;

/**
 * The plan sponsor of the web forms; the same bean as the sponsor form's.
 */
public class Sponsor extends com.stuarthack.data.Sponsor {
}
