package ir.dorravo.utils.common

import com.squareup.moshi.JsonQualifier

/**
 * Unit of a serialized [Time] field, read by [TimeAdapterFactory]. Without one, milliseconds.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Millis

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Seconds

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Minutes

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Hours

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Days
