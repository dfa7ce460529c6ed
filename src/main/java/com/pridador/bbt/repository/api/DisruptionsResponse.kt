/*
 * Groups scheduled and realtime disruptions with their status. Both lists default to empty when
 * omitted.
 */
package com.pridador.bbt.repository.api

class DisruptionsResponse(
    val scheduled: List<DisruptionDto> = emptyList(),
    val realtime: List<DisruptionDto> = emptyList(),
    val status: DisruptionStatus,
)
