/*
 * Declares an empty final class with no fields or methods.
 */
package ej.easyjoy.led;

public final class LedPlaceholder {
}
