package ir.norvizo.data.database.model

import ir.norvizo.domain.model.HomeItemRows

/**
 * A stored row (home page or related rows of a sound): the same row the server sends.
 */
typealias SearchResultEntity = HomeItemRows<Any?>
