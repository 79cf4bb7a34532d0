/*
 * Pairs the id of a target list with the id of the item being favorited.
 */
package ir.norvizo.data.networking.requestModel

class FavoriteItemRequestBody (var listId:String , var itemForFavoriteId:String)
