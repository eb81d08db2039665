package gg.brivodor.lib.mixinextras.sugar.impl;

/**
 * Internal marker used by the sugar implementation.
 */
@interface SugarWrapper {
}
