/*
 * Holds mutable named values for HomeModelEntity's flags, hash arithmetic and text form in one
 * shared object. Read in index order 0, 1, 4, 5, 8, 9, 12, 13, 16, 17, 19, the string pieces join
 * as "HomeModelEntity(id=, rows=, cacheTime=, page=, pageName=)". Every entry is a var, so a write
 * here changes what every later reader of that field sees.
 */
package ir.norvizo.data.database.model

internal object `LiveLiterals$HomeModelEntityKt` {
    // Boolean literals
    var `Boolean$class-HomeModelEntity`: Boolean = true

    var `Boolean$val-enabled$class-HomeModelEntity`: Boolean = true

    // Int literals
    var `Int$class-HomeModelEntity`: Int = 8

    /**
     * All four hashCode-named multipliers hold 31, alongside a starting value of 1 in initialHash
     * below.
     */
    var `Int$0$fun-hashCode$class-HomeModelEntity`: Int = 31

    var `Int$1$fun-hashCode$class-HomeModelEntity`: Int = 31

    var `Int$2$fun-hashCode$class-HomeModelEntity`: Int = 31

    var `Int$3$fun-hashCode$class-HomeModelEntity`: Int = 31

    var `Int$val-initialHash$fun-hashCode$class-HomeModelEntity`: Int = 1

    // String literals
    var `String$0$class-HomeModelEntity`: String = "HomeModelEntity("

    var `String$1$str$prop$fun-toString$class-HomeModelEntity`: String = "id="

    var `String$4$str$prop$fun-toString$class-HomeModelEntity`: String = ", "

    var `String$5$str$prop$fun-toString$class-HomeModelEntity`: String = "rows="

    var `String$8$str$prop$fun-toString$class-HomeModelEntity`: String = ", "

    var `String$9$str$prop$fun-toString$class-HomeModelEntity`: String = "cacheTime="

    var `String$12$str$prop$fun-toString$class-HomeModelEntity`: String = ", "

    var `String$13$str$prop$fun-toString$class-HomeModelEntity`: String = "page="

    var `String$16$str$prop$fun-toString$class-HomeModelEntity`: String = ", "

    var `String$17$str$prop$fun-toString$class-HomeModelEntity`: String = "pageName="

    var `String$19$str$prop$fun-toString$class-HomeModelEntity`: String = ")"
}
