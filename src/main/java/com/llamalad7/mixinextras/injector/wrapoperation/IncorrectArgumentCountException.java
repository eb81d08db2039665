/*
 * Unchecked exception carrying only a message, visible within its package.
 */
package com.llamalad7.mixinextras.injector.wrapoperation;

class IncorrectArgumentCountException extends RuntimeException {
    IncorrectArgumentCountException(String message) {
        super(message);
    }
}
