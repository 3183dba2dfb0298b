/*
 * Packs thirty unrelated one-argument operations into one Function1 type, chosen by the integer id
 * fixed at construction. invoke casts the argument to the type its id expects. It then either
 * computes a result inline or delegates to applyToString, applyToFile or testNode, which branch on
 * the same id. The companion holds one shared instance for each id from 0 to 29, so callers use
 * those constants instead of building new instances. An argument of the wrong type for an id fails
 * with ClassCastException.
 */
package app.bridge

import android.view.MotionEvent
import android.view.View
import com.badoo.mvicore.android.lifecycle.`ResumePauseBinderLifecycle$1$1`
import com.badoo.mvicore.android.lifecycle.`StartStopBinderLifecycle$1$1`
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import core.ValueHolder
import graphics.Color
import metrics.EventSize
import ribs.NodeType
import ribs.RibNode
import theme.ThemeColors
import timing.TimeEvent
import transition.TransitionEvent
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Shared single-argument functions; [id] selects which one an instance performs.
 */
class SwitchFunctions(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        @JvmField val RESUME_PAUSE_LIFECYCLE = SwitchFunctions(0)
        @JvmField val START_STOP_LIFECYCLE = SwitchFunctions(1)
        @JvmField val WISH_IDENTITY = SwitchFunctions(2)
        @JvmField val HOLDER_VALUE = SwitchFunctions(3)
        @JvmField val PARENT_NODE_FILTER = SwitchFunctions(4)
        @JvmField val PARENT_NODE_CHECK = SwitchFunctions(5)
        @JvmField val ANY_NODE = SwitchFunctions(6)
        @JvmField val ANY_TRANSITION = SwitchFunctions(7)
        @JvmField val ANY_TRANSITION_EVENT = SwitchFunctions(8)
        @JvmField val LOWERCASE = SwitchFunctions(9)
        @JvmField val LETTER_START = SwitchFunctions(10)
        @JvmField val REPLACE_ILLEGAL_CHARS = SwitchFunctions(11)
        @JvmField val TRIM_TRAILING_COLON = SwitchFunctions(12)
        @JvmField val TRUNCATE = SwitchFunctions(13)
        @JvmField val CAN_READ = SwitchFunctions(14)
        @JvmField val CAN_WRITE = SwitchFunctions(15)
        @JvmField val DELETE = SwitchFunctions(16)
        @JvmField val EXISTS = SwitchFunctions(17)
        @JvmField val IS_DIRECTORY = SwitchFunctions(18)
        @JvmField val IS_FILE = SwitchFunctions(19)
        @JvmField val LENGTH = SwitchFunctions(20)
        @JvmField val LIST_FILES = SwitchFunctions(21)
        @JvmField val MKDIRS = SwitchFunctions(22)
        @JvmField val SERIALIZE_EVENT_SIZE = SwitchFunctions(23)
        @JvmField val DESERIALIZE_EVENT_SIZE = SwitchFunctions(24)
        @JvmField val ANY_TIME_EVENT = SwitchFunctions(25)
        @JvmField val IS_CLEARED = SwitchFunctions(26)
        @JvmField val COPY_MOTION_EVENT = SwitchFunctions(27)
        @JvmField val COMPOSITE_TINT = SwitchFunctions(28)
        @JvmField val IS_VISIBLE = SwitchFunctions(29)
    }

    /**
     * Any id outside 14 to 19 falls through to mkdirs, so calling this directly with such an id
     * creates directories.
     */
    fun applyToFile(file: File): Boolean = when (id) {
        14 -> file.canRead()
        15 -> file.canWrite()
        16 -> file.delete()
        17 -> file.exists()
        18 -> file.isDirectory()
        19 -> file.isFile()
        else -> file.mkdirs()
    }

    /**
     * Any id outside 9 to 12 truncates: a 250-character string comes back as its first 200
     * characters, and shorter strings are returned unchanged.
     */
    fun applyToString(value: String): String? = when (id) {
        9 -> value.lowercase(Locale.US)
        10 -> {
            // Kept only when it starts with a lowercase ASCII letter.
            val first = value.getOrNull(0)
            if (first != null && first in 'a'..'z') value else null
        }
        // Anything other than lowercase ASCII letters, digits, underscore, colon, dot, slash or
        // hyphen becomes an underscore, e.g. "Foo Bar" becomes "_oo__ar".
        11 -> Regex("[^a-z0-9_:./-]").replace(value, "_")
        // Drops only one trailing colon, e.g. "a::" becomes "a:".
        12 -> if (value.endsWith(':')) value.substring(0, value.lastIndex) else value
        else -> value.take(200)
    }

    /**
     * Only ids 4 and 5 require a PARENT node; every other id accepts any node.
     */
    fun testNode(node: RibNode): Boolean = when (id) {
        4 -> node.type == NodeType.PARENT
        5 -> node.type == NodeType.PARENT
        else -> true
    }

    /**
     * Any id without its own branch, including 29, treats the argument as a View and reports
     * whether it is VISIBLE.
     */
    override fun invoke(arg: Any?): Any? = when (id) {
        // Wraps the argument callback in the mvicore binder-lifecycle class named here; the
        // argument must be a Function1.
        0 -> `ResumePauseBinderLifecycle$1$1`(arg as Function1<Any?, Unit>)
        1 -> `StartStopBinderLifecycle$1$1`(arg as Function1<Any?, Unit>)
        2 -> arg
        3 -> (arg as ValueHolder).value()
        4 -> testNode(arg as RibNode)
        5 -> testNode(arg as RibNode)
        6 -> testNode(arg as RibNode)
        // The cast rejects anything that is not a TransitionEvent; any TransitionEvent yields
        // true.
        7 -> {
            arg as TransitionEvent
            true
        }
        8 -> {
            arg as TransitionEvent
            true
        }
        9 -> applyToString(arg as String)
        10 -> applyToString(arg as String)
        11 -> applyToString(arg as String)
        12 -> applyToString(arg as String)
        13 -> applyToString(arg as String)
        14 -> applyToFile(arg as File)
        15 -> applyToFile(arg as File)
        16 -> applyToFile(arg as File)
        17 -> applyToFile(arg as File)
        18 -> applyToFile(arg as File)
        19 -> applyToFile(arg as File)
        20 -> (arg as File).length()
        // listFiles returns null when the file is not a directory or cannot be read.
        21 -> (arg as File).listFiles()
        22 -> applyToFile(arg as File)
        // Records only the array length, e.g. a 5-byte array becomes the UTF-8 bytes of
        // {"ev_size":5}.
        23 -> {
            val data = arg as ByteArray
            val eventSize = EventSize(data.size)
            val json = JsonObject()
            json.addProperty("ev_size", eventSize.size)
            json.toString().toByteArray(Charsets.UTF_8)
        }
        // Reverses case 23. A non-object document, a missing ev_size key or a non-numeric string
        // value raises one of the caught exceptions, which is rethrown as JsonParseException.
        24 -> {
            val data = arg as ByteArray
            try {
                val json = JsonParser.parseString(String(data, Charsets.UTF_8)).asJsonObject
                EventSize(json.get("ev_size").asInt)
            } catch (e: IllegalStateException) {
                throw JsonParseException(e)
            } catch (e: ClassCastException) {
                throw JsonParseException(e)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e)
            } catch (e: NullPointerException) {
                throw JsonParseException(e)
            }
        }
        25 -> {
            arg as TimeEvent
            true
        }
        // True once the referent has been cleared or collected.
        26 -> (arg as WeakReference<*>).get() === null
        // Returns a new event copied from the argument, which the caller then owns.
        27 -> MotionEvent.obtain(arg as MotionEvent)
        28 -> {
            // Wraps whatever the call on ThemeColors.tint and this color's value returns in a new
            // Color.
            val color = (arg as Color).value
            Color(androidx.compose.ui.graphics.a_2.i(ThemeColors.tint, color))
        }
        else -> (arg as View).visibility == View.VISIBLE
    }
}
