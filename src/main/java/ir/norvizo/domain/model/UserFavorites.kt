/*
 * Plain mutable holder pairing a name with an Int image value.
 */
package ir.norvizo.domain.model

class UserFavorites (var name:String,var img:Int){

}
