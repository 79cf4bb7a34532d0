/*
 * Marker annotation for fields, retained at runtime so reflection can read it; it carries no
 * values.
 */
package ir.norvizo.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface ExcludeGson
{
}
