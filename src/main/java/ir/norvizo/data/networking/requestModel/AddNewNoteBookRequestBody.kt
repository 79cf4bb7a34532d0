/*
 * Mutable holder for a notebook's name and type; id defaults to an empty string and isAddMode to
 * true.
 */
package ir.norvizo.data.networking.requestModel

class AddNewNoteBookRequestBody(
    var id: String? = "",
    var name:String,
    var type:String,
    var isAddMode:Boolean=true
)
