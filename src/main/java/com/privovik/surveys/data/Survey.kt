/*
 * Holds a named survey and its questions as Parcelable values with structural equality. Survey
 * writes its name, the question count, then each question inline, and its CREATOR reads the count
 * back to rebuild that many questions from the same parcel. Each Question keeps its raw type
 * string and derives type from it.
 */
package com.privovik.surveys.data

import android.os.Parcel
import android.os.Parcelable

class Survey(val name: String, val questions: List<Question>) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Survey> {
    override fun createFromParcel(parcel: Parcel): Survey {
      val name = parcel.readString()
      // Builds exactly as many questions as the count written before them; each call consumes one
      // question's fields.
      val questions = MutableList(parcel.readInt()) { Question.CREATOR.createFromParcel(parcel) }
      return Survey(name!!, questions)
    }

    override fun newArray(size: Int) = arrayOfNulls<Survey>(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(name)
      writeInt(questions.size)
      questions.forEach { it.writeToParcel(out, flags) }
    }
  }

  override fun equals(other: Any?) = when {
    this === other -> true
    other !is Survey -> false
    else -> name == other.name && questions == other.questions
  }

  override fun hashCode() = name.hashCode() * 31 + questions.hashCode()

  override fun toString() = "Survey(name=$name, questions=$questions)"

  data class Question(
    val id: String,
    val question: String,
    val answer: String?,
    val typeAsString: String,
    val required: Boolean,
    val hints: List<String> = emptyList(),
  ) : Parcelable {
    // Stores the single string key registered for the given type.
    constructor(id: String, question: String, answer: String?, type: QuestionType, required: Boolean, hints: List<String> = emptyList()) : this(id, question, answer, typesByName.entries.single { it.value == type }.key, required, hints)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeString(id)
        writeString(question)
        writeString(answer)
        writeString(typeAsString)
        // Stored as 1 or 0 and read back as readInt() != 0.
        writeInt(if (required) 1 else 0)
        writeStringList(hints)
      }
    }

    companion object CREATOR : Parcelable.Creator<Question> {
      /**
       * The new instance parses typeAsString again, so type stays in step with it.
       */
      @JvmStatic fun withAnswer(question: Question, answer: String?) = Question(question.id, question.question, answer, question.typeAsString, question.required, question.hints)

      /**
       * Reads in the order writeToParcel writes; only answer may be null, and the !! calls throw
       * on any other null.
       */
      override fun createFromParcel(parcel: Parcel) = with(parcel) { Question(readString()!!, readString()!!, readString(), readString()!!, readInt() != 0, createStringArrayList()!!) }

      override fun newArray(size: Int) = arrayOfNulls<Question>(size)
    }

    /**
     * Derived at construction and not part of equals; "SCALE_5" gives SCALE_5, an unmapped
     * "rating" gives UNKNOWN, and typeAsString keeps the original spelling.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val type = parseQuestionType(typeAsString)
  }
}
