/*
 * Holds two optional status strings, rtb and ats, that come with disruptions.
 */
package com.pridador.bbt.repository.api

class DisruptionStatus(val rtb: String?, val ats: String?)
