/*
 * Declares no subscriber methods, so registering it on the event bus listens to nothing.
 */
package com.calvaro.compat;

public class PatchouliEventHandler {
}
