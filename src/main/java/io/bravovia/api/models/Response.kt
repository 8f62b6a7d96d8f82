package io.bravovia.api.models

import com.squareup.moshi.JsonClass

/**
 * The API's envelope; Moshi reads and writes it through ResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Response<T>(
    val error: Any? = null,
    val result: T? = null,
    val success: Boolean = false
)
