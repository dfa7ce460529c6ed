/*
 * Pairs a value with a status that defaults to SUCCESS; the companion builds Unit results for
 * plain success or FAILED.
 */
package com.pridador.bbt.common

class Result<out T>(val result: T, val status: Status = Status.SUCCESS) {

    enum class Status {
        SUCCESS,
        FAILED,
        FAILED_INVALID_ARGUMENT,
        FAILED_CONNECTION_ERROR
    }


    companion object {
        fun success(): Result<Unit> {
            return Result(Unit)
        }

        fun failed(): Result<Unit> {
            return Result(Unit, Status.FAILED)
        }
    }

}
