/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.lanlelin.wtch;

public class DataBindingTriggerClass {}
