/*
 * Handles a JavaScript action, given by id and arguments, and returns a boolean.
 */
package com.gc.ccgoldminer.js;

public interface OnJsActionListener {
    boolean onEvent(String actionId, Object[] args);
}
