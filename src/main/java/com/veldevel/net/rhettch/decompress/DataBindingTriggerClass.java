/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.veldevel.net.rhettch.decompress;

public class DataBindingTriggerClass {
}
