package ir.norvizo.app.base

import androidx.media3.datasource.cache.CacheSpan

/**
 * Orders spans by their position, ascending.
 */
class CacheSpanComparator : Comparator<CacheSpan> {
    override fun compare(a: CacheSpan, b: CacheSpan): Int
            = compareValues(a.position, b.position)
}
