package com.calvaro.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a config class whose fields the server sends to clients. Only fields annotated with
 * {@link SyncedConfigField} are sent, unless syncAll is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SyncedConfig
{
	boolean syncAll() default false;
}
