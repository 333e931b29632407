/*
 * Maps LocalDate to and from epoch-day Long values for Room columns.
 */
package ro.callevo.android.core.data.extensions

import androidx.room.TypeConverter
import java.time.LocalDate
import kotlin.jvm.JvmStatic

object LocalDateTypeConverters {

    @TypeConverter
    @JvmStatic
    fun toDateTime(value: Long?): LocalDate? =
        runCatching { LocalDate.ofEpochDay(value!!) }.getOrNull()

    @TypeConverter
    @JvmStatic
    fun fromDateTime(value: LocalDate?): Long? = value?.toEpochDay()
}
