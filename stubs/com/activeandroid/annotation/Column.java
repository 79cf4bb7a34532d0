// Stands in for ActiveAndroid (not served here): describes one column of a model's table.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /** SQLite's answers to a clash (SQLite itself aborts). */
    enum ConflictAction { ROLLBACK, ABORT, FAIL, IGNORE, REPLACE }

    String name();

    boolean unique() default false;

    boolean notNull() default false;

    boolean index() default false;

    ConflictAction onUniqueConflict() default ConflictAction.ABORT;
}
