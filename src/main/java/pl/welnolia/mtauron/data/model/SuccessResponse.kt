package pl.welnolia.mtauron.data.model

import wa.c_2

data class SuccessResponse(
    @c_2("isSuccess")
    var isSuccess: Boolean
)
