package com.pridador.bbt.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

fun downloadTicketFromBrowser(context: Context, url: String?) {
    // Create download request
    val request = DownloadManager.Request(Uri.parse(url))
    // This flag shows download progress writing to phone storage
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    // Customize Title
    request.setTitle("SightseeingApp")
    // Customize description
    request.setDescription("Downloading file...")

    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    downloadManager?.enqueue(request)
}
