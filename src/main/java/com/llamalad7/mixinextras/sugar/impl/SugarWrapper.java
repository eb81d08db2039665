package com.llamalad7.mixinextras.sugar.impl;

/**
 * Internal marker used by the sugar implementation.
 */
@interface SugarWrapper {
}
