/*
 * Converts a ListEvent's items with a function, keeping its type and position.
 */
@file:JvmName("ListEventKt")

package com.pridador.bbt.common

inline fun <T, R> ListEvent<T>.map(transform: (T) -> R): ListEvent<R> = ListEvent(type, pos, items.map(transform))
