/*
 * Single success flag, bound by Gson to the JSON field isSuccess.
 */
package pl.welnolia.mtauron.data.model

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("isSuccess")
    var isSuccess: Boolean
)
