/*
 * Copies an Inbox.Message into a parcelable value so its data can be written into a Parcel.
 */
package com.pridador.bbt.inbox.model

import android.os.Parcelable
import com.pridador.bbt.user.inbox.Inbox
import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxDetailsMessage(
        val id: String,
        val title: String,
        val content: String,
        val image: String,
        val link: String,
        val linkText: String,
        val date: Long,
        val attractionId: Long?,
        val isOpened: Boolean,
        val isServiceMessage: Boolean
) : Parcelable

/**
 * Arguments are positional, so reordering the constructor's properties would silently swap
 * same-typed values such as title and content.
 */
fun Inbox.Message.toInboxDetailsMessage() = InboxDetailsMessage(
    id,
    this.title,
    this.content,
    this.image,
    this.link,
    this.linkText,
    this.date,
    this.attractionId,
    this.isOpened,
    this.isServiceMessage
)
