/*
 * Keeps mutable named values tied to HomeRepositoryImple: a date-time pattern, a log prefix and
 * tag, and three integers.
 */
package ir.norvizo.data.repository

/**
 * A holder object for the live-edit literals.
 */
internal object `LiveLiterals$HomeRepositoryImpleKt` {
    // String literals
    var `String$0$class-HomeRepositoryImple`: String = "yyyy-MM-dd HH:mm:ss"
    
    var `String$1$str$arg-0$call-d$fun-getHome$class-HomeRepositoryImple`: String = "getHome: "
    
    var `String$1$class-HomeRepositoryImple`: String = "HomeRepositoryImple"
    
    // Int literals
    var `Int$val-$parameter-0$fun-$set-_cache$class-HomeRepositoryImple`: Int = 1
    
    var `Int$val-$parameter-1$fun-$set-_cache$class-HomeRepositoryImple`: Int = 1
    
    var `Int$val-then$try$finally$getHome$class-HomeRepositoryImple`: Int = 8
}
