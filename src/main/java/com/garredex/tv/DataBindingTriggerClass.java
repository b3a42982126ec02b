/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.garredex.tv;

public class DataBindingTriggerClass {

}
