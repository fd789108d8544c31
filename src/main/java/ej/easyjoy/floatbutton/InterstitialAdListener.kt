/*
 * Subclasses AdListener without overriding anything, so every callback keeps its inherited
 * behavior.
 */
package ej.easyjoy.floatbutton

import ej.easyjoy.common.newAd.AdListener

class InterstitialAdListener : AdListener()
