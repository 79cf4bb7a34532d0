/*
 * Holds helpers that build strings with StringBuilder, store built strings in an OpenSSLProvider
 * through put, register Koin factory definitions, combine hash codes with a seed and multiplier,
 * build Firebase field descriptors and media3 formats, write warning logs and release a resource
 * by its runtime type. The file has no fields, so the helpers share no state and need no call
 * order.
 */
package app.util

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.extractor.TrackOutput
import androidx.sqlite.SQLiteStatement
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import org.conscrypt.OpenSSLProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * Appends in argument order i, s, j, str; for example 3, "x", 4, "y" adds "3x4y". The builder is
 * changed in place and nothing is returned.
 */
fun appendValues(sb: StringBuilder, i: Int, s: String, j: Int, str: String) {
    sb.append(i)
    sb.append(s)
    sb.append(j)
    sb.append(str)
}

/**
 * The stored value is the builder's whole content, including anything it already held, not just
 * str and str2.
 */
fun appendAndPut(sb: StringBuilder, str: String, str2: String, openSSLProvider: OpenSSLProvider, key: String) {
    sb.append(str)
    sb.append(str2)
    openSSLProvider.put(key, sb.toString())
}

fun concat(s1: String, s2: String): String {
    return StringBuilder(s1).append(s2).toString()
}

/**
 * Wraps the definition in a FactoryInstanceFactory, which makes a new instance on each request,
 * and indexes it in the module under its primary type.
 */
@OptIn(KoinInternalApi::class)
fun registerFactory(beanDefinition: BeanDefinition<*>, module: Module): FactoryInstanceFactory<*> {
    val factoryInstanceFactory = FactoryInstanceFactory(beanDefinition)
    module.indexPrimaryType(factoryInstanceFactory)
    return factoryInstanceFactory
}

/**
 * Computes (hash + seed) * mult with wrapping Int overflow; an Int hashes to itself, so 5, 1, 31
 * gives 186.
 */
fun hashInt(value: Int, seed: Int, mult: Int): Int {
    return (value.hashCode() + seed) * mult
}

/**
 * The list hash depends on element order and contents; an empty list hashes to 1, so seed 0 and
 * mult 31 give 31.
 */
fun hashList(seed: Int, mult: Int, list: List<*>): Int {
    return (list.hashCode() + seed) * mult
}

/**
 * Long.hashCode XORs the high and low 32 bits, so 1L shl 32 and 1L both hash to 1 and give the
 * same result.
 */
fun hashLong(seed: Int, value: Long, mult: Int): Int {
    return (value.hashCode() + seed) * mult
}

fun buildFieldDescriptor(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
    // A second annotation of the same class replaces the earlier entry; the descriptor gets an
    // unmodifiable copy of the properties.
    return builder.withProperty(protobuf.build()).build()
}

/**
 * capacity only presizes the builder, so for any capacity of zero or more the result equals str; a
 * negative capacity throws NegativeArraySizeException.
 */
fun newStringChecked(capacity: Int, str: String, msg: String): String {
    return StringBuilder(capacity).append(str).toString()
}

/**
 * str comes first and the Uri's text after it.
 */
fun concatUri(uri: Uri, str: String): String {
    return StringBuilder(str).append(uri).toString()
}

/**
 * A null obj is appended as the text "null".
 */
fun concatObject(obj: Any?, str: String): String {
    return StringBuilder(str).append(obj).toString()
}

fun concatPair(s1: String, s2: String): String {
    return s1 + s2
}

fun concatTriple(s1: String, s2: String, s3: String): String {
    return s1 + s2 + s3
}

fun concatFive(str: String, str2: String, str3: String, str4: String, str5: String): String {
    return StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString()
}

/**
 * Returns the builder's full content, not just the appended parts, and the builder keeps them for
 * later calls; the next three helpers behave the same way.
 */
fun appendIntAndString(sb: StringBuilder, i: Int, s: String): String {
    sb.append(i)
    sb.append(s)
    return sb.toString()
}

fun appendStringAndChar(sb: StringBuilder, s: String, c: Char): String {
    sb.append(s)
    sb.append(c)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, s1: String, s2: String): String {
    sb.append(s1)
    sb.append(s2)
    return sb.toString()
}

fun appendListAndChar(sb: StringBuilder, list: List<*>, c: Char): String {
    sb.append(list)
    sb.append(c)
    return sb.toString()
}

/**
 * Order is s1, i1, s2, i2, s3: 2, 7, "a", "b", "c" gives "a2b7c"; the builder is returned so more
 * can be appended.
 */
fun buildIndexed(i1: Int, i2: Int, s1: String, s2: String, s3: String): StringBuilder {
    return StringBuilder(s1).append(i1).append(s2).append(i2).append(s3)
}

fun newBuilderIntStrings(i: Int, s1: String, s2: String): StringBuilder {
    return StringBuilder(s1).append(i).append(s2)
}

fun newBuilderLongStrings(l: Long, s1: String, s2: String): StringBuilder {
    return StringBuilder(s1).append(l).append(s2)
}

fun newBuilder(str: String): StringBuilder {
    return StringBuilder().append(str)
}

fun newBuilderPair(s1: String, s2: String): StringBuilder {
    return StringBuilder().append(s1).append(s2)
}

/**
 * If key1 equals key2, the second put replaces the first; the returned builder is new, empty and
 * unrelated to the stored values.
 */
fun putTwoAndNewBuilder(openSSLProvider: OpenSSLProvider, key1: String, value1: String, key2: String, value2: String): StringBuilder {
    openSSLProvider.put(key1, value1)
    openSSLProvider.put(key2, value2)
    return StringBuilder()
}

/**
 * Same steps as registerFactory.
 */
@OptIn(KoinInternalApi::class)
fun registerFactoryBean(beanDefinition: BeanDefinition<*>, module: Module): FactoryInstanceFactory<*> {
    val factoryInstanceFactory = FactoryInstanceFactory(beanDefinition)
    module.indexPrimaryType(factoryInstanceFactory)
    return factoryInstanceFactory
}

/**
 * The message comes first and the number last, so "count=" and 3 log "count=3" as a warning.
 */
fun logIntMessage(i: Int, message: String, tag: String) {
    Log.w(tag, StringBuilder(message).append(i).toString())
}

/**
 * If key1 equals key2, the second put wins and the key maps to value2.
 */
fun putTwoIntEntries(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
    map[key1] = value1
    map[key2] = value2
}

fun outputFormat(builder: Format.Builder, output: TrackOutput) {
    output.format(builder.build())
}

/**
 * Releases a resource by its runtime type, checked in this order: AutoCloseable is closed; an
 * ExecutorService is shut down and awaited; TypedArray is recycled; MediaMetadataRetriever and
 * MediaDrm are released; anything else throws IllegalArgumentException. A type that is
 * AutoCloseable never reaches the later branches.
 */
@Throws(Exception::class)
fun closeResource(statement: SQLiteStatement) {
    if (statement is AutoCloseable) {
        statement.close()
        return
    }
    if (statement is ExecutorService) {
        val executorService = statement
        // The common pool is shared by the whole process, so it is left running.
        if (executorService != ForkJoinPool.commonPool()) {
            var isTerminated = executorService.isTerminated
            if (!isTerminated) {
                executorService.shutdown()
                // Waits until terminated; an interrupt forces shutdownNow once and is restored afterwards
                var interrupted = false
                while (!isTerminated) {
                    try {
                        // Waits in one-day steps, and the loop repeats until termination is
                        // reported.
                        isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS)
                    } catch (ignore: InterruptedException) {
                        if (!interrupted) {
                            executorService.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (statement is TypedArray) {
        statement.recycle()
    } else if (statement is MediaMetadataRetriever) {
        statement.release()
    } else if ((statement as Any) is MediaDrm) {
        (statement as Any as MediaDrm).release()
    } else {
        throw IllegalArgumentException()
    }
}

/**
 * s1 comes first and s2 after it in the logged warning.
 */
fun logConcat(s1: String, s2: String, tag: String) {
    Log.w(tag, StringBuilder(s1).append(s2).toString())
}
