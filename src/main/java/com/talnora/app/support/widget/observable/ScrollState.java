package com.talnora.app.support.widget.observable;

/**
 * Which way the view was scrolled when the finger left it.
 */
public enum ScrollState {
	/**
	 * STOP, UP and DOWN are the only values a callback receives.
	 */
	STOP, UP, DOWN
}
