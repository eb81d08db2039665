/*
 * Annotation kept at runtime on types, holding a mod id plus a file name, config type (default
 * INSTANCE) and category (default "general").
 */
package com.calvaro.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.common.config.Config;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CleanConfig
{
	String modid();

	String name() default "";

	Config.Type type() default Config.Type.INSTANCE;

	String category() default "general";
}
