/*
 * Stores one GarteRen item as a Room row and rebuilds the domain GarteRen from it through
 * mapToDomain. A row holds playback fields (sound, stream link, video), user state such as liked,
 * seen and isDownloaded, and nested objects such as person, year and style lists, which Room
 * writes through the converters listed on the class. The caller supplies the id rather than the
 * table, so two items with the same id cannot both be stored.
 */
package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ir.norvizo.data.database.converter.*
import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.domain.model.ContentType
import ir.norvizo.domain.model.Dialect
import ir.norvizo.domain.model.Language
import ir.norvizo.domain.model.Melody
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.Occasion
import ir.norvizo.domain.model.Person
import ir.norvizo.domain.model.PoemFormat
import ir.norvizo.domain.model.Rhythm
import ir.norvizo.domain.model.Sound
import ir.norvizo.domain.model.Style
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.Year

/**
 * The table name is given outright, so renaming the class leaves the stored table as it is;
 * changing this name or any column means a Room schema change that needs a migration.
 */
@Entity(tableName = "GarteRenEntity")
@TypeConverters(value = [ListStyleConverter::class, ListSubjectConverter::class ,
    DynamicItemsConverter::class, SoundConverter::class, MelodyConverter::class ,
YearConverter::class , PersonConverter::class , OccasionConverter::class , RhythmConverter::class , DialectConverter::class,
LanguageConverter::class , ContentTypeConverter::class , PoemFormatTypeConverter::class
])
/**
 * As a data class, two entities are equal only when every constructor field matches, including
 * relatedRows and the style and subject lists.
 */
data class GarteRenEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val hijri: String?,
    val like: String,
    val liked: Boolean,
    val searchItemId: String,
    val jalali: String?,
    val language: Language?,
    val description: String?,
    val melody: Melody?,
    val name: String,
    val occasion: Occasion?,
    val person: Person?,
    val personImage: String?,
    val content: String?,
    val rhythm: Rhythm?,
    val seen: Int,
    val soundId: String?,
    val isStream: Boolean ,
    val voiceStreamOnline: String?,
    val styles : List<Style>?,
    val subject: List<Subject>?,
    val type: String,
    val video: String?,
    val year : Year?,
    val contentType : ContentType?,
    val poemFormat : PoemFormat?,
    val createTime: Long,
    val relatedRows:List<SearchResultEntity>?=null,
    val dialect: Dialect?,
    val videoId: String? ,
    val sound: Sound?,
    val isDownloaded: Boolean,
    val viewCount: Int? = null,
    val shortenedViewCount: String = "",
    val shortenedLikeCount: String = ""
): DomainMapper<GarteRen> {
    // The last three counts are passed by name, so they cannot shift with the positional list;
    // relatedRows goes across as stored, so a row saved without related rows still maps to null.
    override fun mapToDomain(): GarteRen {
        // Arguments up to createTime are positional and follow GarteRen's order, not this
        // class's; many neighbours are Strings, so a reorder swaps values silently. description
        // and searchItemId are not passed.
        return GarteRen(
            id, type, name, hijri,
            jalali, language, melody,
            occasion, person, personImage, content, rhythm, seen,
            soundId, isStream, voiceStreamOnline, styles, subject, like, liked, video, year, contentType, poemFormat,
            relatedRows, dialect, videoId, sound, isDownloaded, createTime,
            viewCount = viewCount,
            shortenedViewCount = shortenedViewCount,
            shortenedLikeCount = shortenedLikeCount
        )
    }
}
