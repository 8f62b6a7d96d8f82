/*
 * Round-trips Response<String> through Moshi's generated adapter, covering defaults for absent
 * keys, skipped unknown keys and a rejected null success.
 */
package io.bravovia

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.bravovia.api.models.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ResponseJsonAdapterTest {

    /**
     * No reflection factory is added, so Moshi must use the generated adapter. The parameterized
     * type keeps String, which erasure would lose.
     */
    private val adapter = Moshi.Builder().build()
        .adapter<Response<String>>(Types.newParameterizedType(Response::class.java, String::class.java))

    @Test
    fun readsAndWritesAllKeys() {
        val json = """{"error":"late","result":"done","success":true}"""
        assertEquals(Response("late", "done", true), adapter.fromJson(json))
        assertEquals(json, adapter.toJson(Response("late", "done", true)))
    }

    @Test
    fun absentKeysTakeDefaultsAndUnknownKeysAreSkipped() {
        assertEquals(Response<String>(success = true), adapter.fromJson("""{"success":true}"""))
        // Absent result and success become null and false, and the nested extra object is skipped
        // whole.
        assertEquals(Response<String>(error = "bad"), adapter.fromJson("""{"error":"bad","extra":{"a":[1]}}"""))
    }

    @Test
    fun explicitNullSuccessThrows() {
        // success is a non-null Boolean, so an explicit JSON null is rejected, not defaulted.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"success":null}""") }
    }

}
