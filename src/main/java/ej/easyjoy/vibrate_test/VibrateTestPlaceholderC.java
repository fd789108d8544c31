/*
 * Empty final class; nothing is declared inside its body.
 */
package ej.easyjoy.vibrate_test;

public final class VibrateTestPlaceholderC {

}
