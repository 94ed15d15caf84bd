/*
 * Declares an empty class with no fields or methods.
 */
package com.gardevex.google;

public class InAppPurcahse {
}
