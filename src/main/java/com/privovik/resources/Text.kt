/*
 * Describes user-visible text as a tree of values that is turned into characters only when a
 * Context is available, so resource lookups, locale-dependent formatting and colours are resolved
 * at display time. Leaf kinds hold a plain string, a string or plural resource, a date-time
 * pattern or an hour and minute, while wrapper kinds render a child Text and then add a span, mask
 * characters, append an image or join several children. render walks this tree recursively and
 * keeps spans, whereas resolve flattens the result to a String. Each subclass writes its fields to
 * a Parcel in a fixed order that its private Creator reads back in exactly the same order, with
 * nested Text values going through writeParcelable and readParcelable so the whole tree survives
 * parceling. equals and hashCode compare the parcelled fields, so two separately built trees with
 * the same content compare equal.
 */
package com.privovik.resources

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import java.io.Serializable
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * Sealed so that every kind of text is one of the nested classes below; each one supplies its own
 * Parcelable plumbing and a public static CREATOR field, which Android looks up by reflection when
 * unparceling.
 */
sealed class Text : Parcelable {

    /**
     * Any spans the tree produced (bold, colour, images, appearance) are lost here, because only
     * the characters of the rendered CharSequence are kept.
     */
    fun resolve(context: Context): String =
        render(context).toString()

    /**
     * Implementations call render on their children with the same context, so a whole tree is
     * rendered in one depth-first pass.
     */
    abstract fun render(context: Context): CharSequence

    /**
     * Leaf holding a literal string; rendering ignores the context and returns it unchanged.
     */
    class PlainText(val value: String) : Text() {
        override fun render(context: Context): CharSequence = value
        override fun toString(): String {
            return "PlainText(value=$value)"
        }

        override fun describeContents(): Int = 0

        /**
         * The only field in the parcel, so the Creator below reads exactly one string back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlainText) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        private class Creator : Parcelable.Creator<PlainText> {
            /**
             * The string written by writeToParcel is never null, so the non-null assertion holds
             * for parcels produced by this class.
             */
            override fun createFromParcel(source: Parcel): PlainText =
                PlainText(source.readString()!!)
            override fun newArray(size: Int): Array<PlainText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PlainText> = Creator()
            /**
             * Shared instance rendering as an empty CharSequence; equality is by value, so any
             * PlainText("") compares equal to it.
             */
            val empty = PlainText("")
        }
    }

    /**
     * Joins the rendered children in list order; an empty list renders to an empty string.
     */
    class ConcatenatedText(val texts: List<Text>) : Text() {
        override fun render(context: Context): CharSequence {
            val stringBuilder = SpannableStringBuilder()
            texts.forEach {
                val text = it.render(context)

                // SpannableStringBuilder.append keeps the spans of each appended piece, so styling
                // from wrapper children such as BoldText survives the join.
                stringBuilder.append(text)
            }
            // Wraps the builder in an immutable SpannedString, so callers cannot change the spans
            // or characters afterwards.
            return SpannedString(stringBuilder)
        }

        override fun toString(): String {
            return "ConcatenatedText(texts=$texts)"
        }

        /**
         * Layout is the child count followed by each child as a parcelable; the Creator relies on
         * the count to know how many children to read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(texts.size)
            texts.forEach {
                out.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConcatenatedText) return false

            if (texts != other.texts) return false

            return true
        }

        override fun hashCode(): Int {
            return texts.hashCode()
        }

        private class Creator : Parcelable.Creator<ConcatenatedText> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ConcatenatedText {
                val size = source.readInt()
                // Sized to the count read from the parcel, so the loop below fills it without
                // resizing.
                val list = ArrayList<Text?>(size)
                for (i in 0 until size) {
                    @Suppress("DEPRECATION")
                    val text = source.readParcelable<Text>(ConcatenatedText::class.java.classLoader)
                    list.add(text)
                }
                // The unchecked cast is needed because readParcelable returns a nullable value;
                // each child was written as a non-null Text.
                return ConcatenatedText(list as List<Text>)
            }

            override fun newArray(size: Int): Array<ConcatenatedText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ConcatenatedText> = Creator()
        }
    }

    /**
     * String resource, optionally formatted; a null formatArgs calls the plain getString, which
     * leaves format specifiers in the resource untouched.
     */
    class ResText(
        val resId: Int,
        val formatArgs: List<Any?>? = null
    ) : Text() {
        override fun render(context: Context): CharSequence {
            return if (formatArgs == null) {
                context.resources.getString(resId)
            } else {
                // Nested Text arguments are resolved to plain Strings first, so a resource like
                // "Hello %1$s" gets the rendered characters rather than the Text object's
                // toString(); all other arguments are passed as they are.
                context.resources.getString(
                    resId,
                    *formatArgs
                        .map {
                            when (it) {
                                is Text -> it.resolve(context)
                                else -> it
                            }
                        }
                        .toTypedArray()
                )
            }
        }

        /**
         * Layout is resId, a 0/1 flag telling whether formatArgs is null, and then the size and
         * each argument; this keeps a null list distinct from an empty one.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(resId)
            if (formatArgs == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(formatArgs.size)
                formatArgs.forEach {
                    // writeValue accepts only types Parcel knows (primitives, Strings, Parcelables
                    // such as Text, Serializables and so on), and anything else makes it throw.
                    out.writeValue(it)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResText) return false

            if (resId != other.resId) return false
            if (formatArgs != other.formatArgs) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            result = 31 * result + (formatArgs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResText(resId=$resId, formatArgs=$formatArgs)"
        }

        private class Creator : Parcelable.Creator<ResText> {
            override fun createFromParcel(source: Parcel): ResText {
                val resId = source.readInt()
                // Mirrors the flag written by writeToParcel: 0 means formatArgs was null, any
                // other value means a size and arguments follow.
                val hasArgs = source.readInt() != 0
                val formatArgs = if (hasArgs) {
                    val size = source.readInt()
                    val list = ArrayList<Any?>(size)
                    for (i in 0 until size) {
                        // Uses this class's loader so Parcelable arguments such as nested Text
                        // values can be instantiated.
                        val text = source.readValue(ResText::class.java.classLoader)
                        list.add(text)
                    }
                    list
                } else {
                    null
                }

                return ResText(resId, formatArgs)
            }

            override fun newArray(size: Int): Array<ResText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ResText> = Creator()
        }
    }

    /**
     * Plural resource whose form is chosen by quantity; the quantity is also the first format
     * argument.
     */
    class ResPluralText(
        val resId: Int,
        val quantity: Int,
        val formatArgs: List<Any?>? = null
    ) : Text() {
        override fun render(context: Context): CharSequence {
            return if (formatArgs == null) {
                // Without extra arguments the quantity fills the format, so a resource like "%d
                // items" with quantity 3 gives "3 items".
                context.resources.getQuantityString(resId, quantity, quantity)
            } else {
                // With formatArgs ["x"] and quantity 3, the format arguments become [3, "x"], so
                // %1$d is the quantity and %2$s is the first formatArg.
                context.resources.getQuantityString(
                    resId,
                    quantity,
                    // Nested Text arguments are resolved as in ResText.
                    *(listOf(quantity) + formatArgs.map { if (it is Text) it.resolve(context) else it }).toTypedArray()
                )
            }
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            result = 31 * result + quantity
            result = 31 * result + (formatArgs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResPluralText(resId=$resId, quantity=$quantity, formatArgs=$formatArgs)"
        }

        /**
         * Same layout as ResText with the quantity inserted after resId; the Creator reads resId,
         * quantity and the flag in that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(resId)
            out.writeInt(quantity)
            if (formatArgs == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(formatArgs.size)
                formatArgs.forEach {
                    out.writeValue(it)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResPluralText) return false

            if (resId != other.resId) return false
            if (quantity != other.quantity) return false
            if (formatArgs != other.formatArgs) return false

            return true
        }

        private class Creator : Parcelable.Creator<ResPluralText> {
            override fun createFromParcel(source: Parcel): ResPluralText {
                val resId = source.readInt()
                val quantity = source.readInt()
                val hasArgs = source.readInt() != 0
                val formatArgs = if (hasArgs) {
                    val size = source.readInt()
                    val list = ArrayList<Any?>(size)
                    for (i in 0 until size) {
                        val arg = source.readValue(ResPluralText::class.java.classLoader)
                        list.add(arg)
                    }
                    list
                } else {
                    null
                }

                return ResPluralText(resId, quantity, formatArgs)
            }

            override fun newArray(size: Int): Array<ResPluralText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ResPluralText> = Creator()
        }
    }

    /**
     * Formats a date or time value with a pattern that comes from a string resource, so the
     * pattern can differ per locale.
     */
    class TemporalText(
        private val temporal: TemporalAccessor,
        private val patternResId: Int,
        private val formatArgs: List<Any?>? = null
    ) : Text() {
        override fun render(context: Context): CharSequence {
            // The pattern itself goes through ResText, so formatArgs can fill placeholders in the
            // pattern resource before it is parsed as a DateTimeFormatter pattern.
            val resText = ResText(patternResId, formatArgs).resolve(context)
            // Uses the JVM default locale rather than the context's configuration, and ofPattern
            // throws IllegalArgumentException if the resolved pattern is not valid; format also
            // throws if temporal lacks a field the pattern asks for.
            val formatter = DateTimeFormatter.ofPattern(resText, Locale.getDefault())
            return formatter.format(temporal)
        }

        override fun hashCode(): Int {
            var result = temporal.hashCode()
            result = 31 * result + patternResId
            result = 31 * result + (formatArgs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TemporalText(temporal=$temporal, patternResId=$patternResId, formatArgs=$formatArgs)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The temporal is written with writeValue, so it has to be a type Parcel can write;
            // the java.time classes are Serializable and go through that path, and the Creator
            // casts the value back to TemporalAccessor.
            out.writeValue(temporal)
            out.writeInt(patternResId)
            if (formatArgs == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(formatArgs.size)
                formatArgs.forEach {
                    out.writeValue(it)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TemporalText) return false

            if (temporal != other.temporal) return false
            if (patternResId != other.patternResId) return false
            if (formatArgs != other.formatArgs) return false

            return true
        }

        private class Creator : Parcelable.Creator<TemporalText> {
            override fun createFromParcel(source: Parcel): TemporalText {
                val temporal =
                    source.readValue(TemporalText::class.java.classLoader) as TemporalAccessor
                val patternResId = source.readInt()
                val hasArgs = source.readInt() != 0
                val formatArgs = if (hasArgs) {
                    val size = source.readInt()
                    val list = ArrayList<Any?>(size)
                    for (i in 0 until size) {
                        val arg = source.readValue(TemporalText::class.java.classLoader)
                        list.add(arg)
                    }
                    list
                } else {
                    null
                }

                return TemporalText(temporal, patternResId, formatArgs)
            }

            override fun newArray(size: Int): Array<TemporalText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<TemporalText> = Creator()
        }
    }

    /**
     * Clock time of day rendered in 12- or 24-hour style; periodIndicator selects how the AM/PM
     * marker is shown in 12-hour mode.
     */
    class TimeText(
        private val hour: Int,
        private val minute: Int?,
        @PeriodIndicator private val periodIndicator: Int
    ) : Text() {
        /**
         * LocalTime.of throws DateTimeException while the object is being built if hour is outside
         * 0..23 or minute outside 0..59; a missing minute counts as zero.
         */
        private val localTime = LocalTime.of(hour, minute ?: 0)

        /**
         * Null means render follows the device's 24-hour setting; this flag is not part of the
         * parcel, equals or hashCode, so a recreated instance always starts with null.
         */
        var is24HourFormat: Boolean? = null

        constructor(
            hour: Int,
            minute: Int?,
            @PeriodIndicator periodIndicator: Int,
            is24HourFormat: Boolean
        ) : this(hour, minute, periodIndicator) {
            this.is24HourFormat = is24HourFormat
        }

        override fun render(context: Context): CharSequence {
            // A forced value wins; otherwise the user's system preference decides.
            val is24HourFormat = this.is24HourFormat ?: DateFormat.is24HourFormat(context)

            // Minutes appear only when given: hour 14 with minute 5 in 24-hour mode gives "H:mm"
            // and renders "14:05", while a null minute gives just "H" or "h".
            val patternBuilder = StringBuilder().apply {
                if (is24HourFormat) append("H") else append("h")
                if (minute != null) append(":mm")
            }

            // 1 shows no period, 4 shows it in lower case, 8 in upper case after a space
            val periodPart = when {
                is24HourFormat -> ""
                periodIndicator == 1 -> ""
                else -> {
                    // An unrecognised indicator throws only in 12-hour mode, because the two
                    // branches above return first.
                    val pattern = when (periodIndicator) {
                        4 -> "a"
                        8 -> " a"
                        else -> throw IllegalStateException("unknown periodIndicator value: $periodIndicator")
                    }
                    // The marker is formatted on its own so its case can be forced; for 14:05 with
                    // indicator 8 in an English locale, " a" yields " PM".
                    DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
                        .format(localTime)
                        .run {
                            when (periodIndicator) {
                                4 -> lowercase(Locale.ROOT)
                                8 -> uppercase(Locale.ROOT)
                                else -> this
                            }
                        }
                }
            }

            // The marker is quoted as a literal in the final pattern, so 14:05 with indicator 4
            // becomes "h:mm'pm'" and renders "2:05pm", and with indicator 8 becomes "h:mm' PM'"
            // and renders "2:05 PM".
            if (periodPart.isNotEmpty()) patternBuilder.append("'$periodPart'")

            // A second formatter applies the hour and minute part together with the quoted marker
            // to the same LocalTime.
            return DateTimeFormatter.ofPattern(patternBuilder.toString(), Locale.getDefault())
                .format(localTime)
        }

        override fun toString(): String {
            return "TimeText(hour=$hour, minute=$minute, periodIndicator=$periodIndicator)"
        }

        override fun describeContents(): Int = 0

        /**
         * Layout is hour, then a 1 followed by the minute when it is present or a lone 0 when it
         * is absent, then periodIndicator.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(hour)
            // The branch writes the presence flag 1 as a side effect before the minute itself is
            // written on the next line.
            val minute2 = if (minute != null) {
                out.writeInt(1)
                minute
            } else 0
            out.writeInt(minute2)
            out.writeInt(periodIndicator)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeText) return false

            if (hour != other.hour) return false
            if (minute != other.minute) return false
            if (periodIndicator != other.periodIndicator) return false

            return true
        }

        override fun hashCode(): Int {
            var result = hour.hashCode()
            result = 31 * result + (minute?.hashCode() ?: 0)
            result = 31 * result + periodIndicator.hashCode()
            return result
        }

        /**
         * Kept at runtime but with no targets or values declared here; the values render accepts
         * are 1, 4 and 8.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class PeriodIndicator

        private class Creator : Parcelable.Creator<TimeText> {
            override fun createFromParcel(source: Parcel): TimeText {
                val hour = source.readInt()
                // The first int is the presence flag; the minute is read only when that flag is
                // non-zero, which matches the writer's 1-then-value or lone 0.
                val minute = if (source.readInt() == 0) null else source.readInt()
                val periodIndicator = source.readInt()
                return TimeText(hour, minute, periodIndicator)
            }

            override fun newArray(size: Int): Array<TimeText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimeText> = Creator()
        }
    }

    /**
     * Renders the child text followed by an image drawn in place of one trailing space.
     */
    class ImageSuffixText(
        private val text: Text,
        private val image: Image
    ) : Text() {
        override fun render(context: Context): CharSequence {
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(text.render(context))
            // ImageSpan draws the drawable at its bounds, so they are set to the intrinsic size;
            // unset bounds would leave the image with no size.
            val drawable = image.toDrawable(context).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            // Taken before the space is appended, so the span covers exactly that one space
            // character.
            val start = stringBuilder.length
            stringBuilder.apply {
                append(" ")
                // The image replaces the space when drawn, and its bottom is aligned with the text
                // baseline because of ALIGN_BASELINE.
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            return SpannedString(stringBuilder)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Child text first, then the image; the Creator reads them back in that order.
            out.writeParcelable(text, flags)
            out.writeParcelable(image, flags)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageSuffixText) return false

            if (text != other.text) return false
            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

        override fun toString(): String {
            return "ImageSuffixText(text=$text, image=$image)"
        }

        private class Creator : Parcelable.Creator<ImageSuffixText> {
            override fun createFromParcel(source: Parcel): ImageSuffixText {
                @Suppress("DEPRECATION")
                val text = source.readParcelable<Text>(ImageSuffixText::class.java.classLoader)
                val image = source.readParcelable<Image>(ImageSuffixText::class.java.classLoader)
                // Both values were written as non-null parcelables, so the assertions hold for
                // parcels this class produces.
                return ImageSuffixText(text!!, image!!)
            }

            override fun newArray(size: Int): Array<ImageSuffixText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ImageSuffixText> = Creator()
        }
    }

    /**
     * Applies a text appearance style resource to the whole rendered child.
     */
    class AppearanceText(val appearance: Int, private val text: Text) : Text() {
        override fun render(context: Context): CharSequence {
            val stringBuilder = SpannableStringBuilder()
            // The appearance resource is resolved against the context when the text is rendered,
            // not when the object is built.
            val span = TextAppearanceSpan(context, appearance)
            val start = stringBuilder.length
            stringBuilder.apply {
                append(text.render(context))
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Returns the mutable builder itself rather than a SpannedString copy, as do
            // StrikeThroughText and BoldText.
            return stringBuilder
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(appearance)
            out.writeParcelable(text, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppearanceText) return false

            if (appearance != other.appearance) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appearance.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppearanceText(appearance=$appearance, text=$text)"
        }

        private class Creator : Parcelable.Creator<AppearanceText> {
            override fun createFromParcel(source: Parcel): AppearanceText {
                val appearance = source.readInt()
                // Read as a plain Parcelable and then cast, so a parcel that holds some other
                // Parcelable fails here with ClassCastException.
                val styledText = source
                    .readParcelable<Parcelable>(AppearanceText::class.java.classLoader) as Text
                return AppearanceText(appearance, styledText)
            }

            override fun newArray(size: Int): Array<AppearanceText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AppearanceText> = Creator()
        }
    }

    /**
     * Draws a line through the whole rendered child, keeping any spans the child already had.
     */
    class StrikeThroughText(private val text: Text) : Text() {
        override fun render(context: Context): CharSequence {
            val stringBuilder = SpannableStringBuilder()
            val span = StrikethroughSpan()
            val start = stringBuilder.length
            stringBuilder.apply {
                append(text.render(context))
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return stringBuilder
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(text, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StrikeThroughText) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "StrikeThroughText(text=$text)"
        }

        private class Creator : Parcelable.Creator<StrikeThroughText> {
            override fun createFromParcel(source: Parcel): StrikeThroughText {
                val text = source.readParcelable<Text>(StrikeThroughText::class.java.classLoader)!!
                return StrikeThroughText(text)
            }

            override fun newArray(size: Int): Array<StrikeThroughText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<StrikeThroughText> = Creator()
        }
    }

    /**
     * Makes the whole rendered child bold by adding a StyleSpan over it.
     */
    class BoldText(private val text: Text) : Text() {
        override fun render(context: Context): CharSequence {
            val stringBuilder = SpannableStringBuilder()
            // StyleSpan(BOLD) combines with the child's existing styles when drawn, so italic text
            // becomes bold italic.
            val span = StyleSpan(Typeface.BOLD)
            val start = stringBuilder.length
            stringBuilder.apply {
                append(text.render(context))
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return stringBuilder
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(text, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BoldText) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "BoldText(text=$text)"
        }

        private class Creator : Parcelable.Creator<BoldText> {
            override fun createFromParcel(source: Parcel): BoldText {
                val text = source.readParcelable<Text>(BoldText::class.java.classLoader)!!
                return BoldText(text)
            }

            override fun newArray(size: Int): Array<BoldText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<BoldText> = Creator()
        }
    }

    /**
     * Replaces chosen characters of the rendered child with a mask character; the indices function
     * decides which positions are hidden and receives the rendered string.
     */
    class MaskedText(
        private val text: Text,
        private val indices: (String) -> IntArray,
        private val mask: Char
    ) : Text() {
        override fun render(context: Context): CharSequence {
            val stringBuilder = SpannableStringBuilder(text.render(context))
            indices(stringBuilder.toString()).forEach {
                // Each replacement swaps one character for one character, so later indices still
                // point at the same positions; an index outside the string makes replace throw.
                stringBuilder.replace(it, it + 1, mask.toString())
            }
            return stringBuilder
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(text, flags)
            // The cast throws ClassCastException unless the function is also Serializable, as
            // EmailMaskIndices and PhoneMaskIndices are.
            out.writeSerializable(indices as Serializable)
            out.writeInt(mask.code)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaskedText) return false

            if (text != other.text) return false
            // The function is compared with its own equals, which for the Kotlin objects above is
            // identity.
            if (indices != other.indices) return false
            if (mask != other.mask) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + indices.hashCode()
            result = 31 * result + mask.hashCode()
            return result
        }

        override fun toString(): String {
            return "MaskedText(text=$text, indices=$indices, mask=$mask)"
        }

        private class Creator : Parcelable.Creator<MaskedText> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): MaskedText {
                val text = source.readParcelable<Text>(MaskedText::class.java.classLoader)!!
                val indices = source.readSerializable() as ((String) -> IntArray)
                // The mask was written as its UTF-16 code, so converting the int back gives the
                // same Char.
                val mask = source.readInt().toChar()
                return MaskedText(text, indices, mask)
            }

            override fun newArray(size: Int): Array<MaskedText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<MaskedText> = Creator()
        }
    }

    /**
     * Colours the whole rendered child; the Color value is turned into an ARGB int only at render
     * time, using the given context.
     */
    class ColoredText(val color: Color, private val text: Text) : Text() {
        override fun render(context: Context): CharSequence {
            val stringBuilder = SpannableStringBuilder()
            val span = ForegroundColorSpan(color.toColorInt(context))
            val start = stringBuilder.length
            stringBuilder.apply {
                append(text.render(context))
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Unlike the other single-span wrappers, this one returns an immutable SpannedString
            // copy.
            return SpannedString(stringBuilder)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Color first, then the child text; the Creator reads them in that order, and both
            // must come back non-null or the assertions below throw.
            out.writeParcelable(color, flags)
            out.writeParcelable(text, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColoredText) return false

            if (color != other.color) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = color.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "ColoredText(color=$color, text=$text)"
        }

        private class Creator : Parcelable.Creator<ColoredText> {
            override fun createFromParcel(source: Parcel): ColoredText {
                @Suppress("DEPRECATION")
                val color = source.readParcelable<Color>(ColoredText::class.java.classLoader)
                @Suppress("DEPRECATION")
                val colorFallbackText = source.readParcelable<Text>(ColoredText::class.java.classLoader)
                return ColoredText(
                    color!!,
                    colorFallbackText!!
                )
            }

            override fun newArray(size: Int): Array<ColoredText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ColoredText> = Creator()
        }
    }
}
