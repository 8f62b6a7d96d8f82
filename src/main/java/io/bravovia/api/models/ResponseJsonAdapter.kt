/*
 * Moshi adapter that reads and writes Response objects as JSON with error, result and success
 * fields, resolving the result adapter from the first type argument. fromJson records which fields
 * appeared in a bit mask and builds the object through Response's defaults constructor, looked up
 * once and cached; toJson always writes all three fields.
 */
package io.bravovia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<Response<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "result", "success")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "error")

  private val nullableTAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  @Volatile
  private var constructorRef: Constructor<Response<T>>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Response").append(')') }

  override fun fromJson(reader: JsonReader): Response<T> {
    var error: Any? = null
    var result: T? = null
    var success: Boolean = false
    // Each cleared bit marks a field present in the JSON (bit 0 error, bit 1 result, bit 2
    // success); set bits let the constructor use the property's default. For example, JSON holding
    // only success gives -1 and 0xfffffffb, that is -5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result = nullableTAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null for success is rejected instead of being read as false.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The volatile cache lets concurrent first calls each look the constructor up; the last write
    // is kept.
    val localConstructor: Constructor<Response<T>>? = this.constructorRef
    return if (localConstructor == null) {
      @Suppress("UNCHECKED_CAST")
      val constructor = Response::class.java.getDeclaredConstructor(Any::class.java,
          Any::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Response<T>>
      this.constructorRef = constructor
      constructor.newInstance(error, result, success, mask0, null)
    } else {
      localConstructor.newInstance(error, result, success, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Response<T>?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableAnyAdapter.toJson(writer, value_.error)
    writer.name("result")
    nullableTAnyAdapter.toJson(writer, value_.result)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
