/*
 * A second activity class that keeps all of MainActivity's behaviour unchanged.
 */
package com.pelvitec.hyhy.ydt;

public class ListActivity extends MainActivity {}
