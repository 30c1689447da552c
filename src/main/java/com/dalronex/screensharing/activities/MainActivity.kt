/*
 * Lists the device's video, audio and image entries from MediaStore once storage reading is
 * allowed, and casts a tapped entry to the TV held in App.device, opening the device picker first
 * when none is chosen. The first cast starts an HttpServer on a free port that serves an entry by
 * its index in the list. The TV is then handed that entry's address through the Connect SDK media
 * player. The server is reused for later casts and lives until the activity is destroyed.
 */
package com.dalronex.screensharing.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.dalronex.screensharing.App
import com.dalronex.screensharing.dialogs.AvailableDevicesDialog
import com.dalronex.screensharing.helpers.HttpServer

/**
 * The gallery that casts the phone's videos, audio and images to the TV. A TV can't read a
 * content:// address, so the picked file is served over HTTP from the phone's network address.
 */
class MainActivity : SimpleActivity() {
    /**
     * A listed entry; toString gives the name that the ArrayAdapter shows in each row.
     */
    class Media(val name: String, val uri: Uri, val mimeType: String) {
        override fun toString() = name
    }

    /**
     * Backs the adapter directly, and an entry's index here is the number in its served /media/
     * path, so reloading the list changes what an address serves.
     */
    private val media = mutableListOf<Media>()
    private lateinit var adapter: ArrayAdapter<Media>
    /**
     * Created on the first cast and reused by every later one.
     */
    private var server: HttpServer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, media)
        val list = ListView(this)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> cast(media[position]) }
        setContentView(list)
        // Without the permission the list stays empty until the request's result arrives.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadMedia()
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since one permission was asked for; a cancelled
        // request gives an empty array, so nothing loads.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) loadMedia()
    }

    private fun loadMedia() {
        // Cleared first so that loading twice doesn't list entries twice.
        media.clear()
        for (collection in listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE)
            // Sorted by name within each collection, so all videos come before audio and audio
            // before images; a null cursor skips that collection.
            contentResolver.query(collection, columns, null, null, MediaStore.MediaColumns.DISPLAY_NAME)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indexes follow the columns array: 0 is the id, 1 the name, 2 the
                    // type; the entry's uri is the collection's uri with the id appended.
                    media.add(Media(cursor.getString(1), Uri.withAppendedPath(collection, cursor.getLong(0).toString()), cursor.getString(2)))
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun cast(item: Media) {
        // With no TV chosen the tap only opens the picker; the user must tap again to cast.
        val device = App.device ?: return showDevicesDialog()
        // The first non-loopback IPv4 address is the one put in the address sent to the TV.
        val address = HttpServer.localAddresses().firstOrNull()
            ?: return Toast.makeText(this, "No network address: connect to Wi-Fi", Toast.LENGTH_LONG).show()
        // Port 0 lets the system choose a free port. The handler maps a path such as /media/3 to
        // media[3]; a path that isn't a number becomes -1, which getOrNull turns into a 404, as
        // does an entry whose stream can't be opened.
        val server = server ?: HttpServer(0) { request, output ->
            val served = media.getOrNull(request.path.removePrefix("/media/").toIntOrNull() ?: -1)
            val input = served?.let { contentResolver.openInputStream(it.uri) }
            if (input == null) {
                HttpServer.respond(output, "404 Not Found", "text/plain", "Not found".toByteArray())
            } else input.use {
                // Sent as it is read, without a length: the connection's close ends the file.
                output.write("HTTP/1.0 200 OK\r\nContent-Type: ${served.mimeType}\r\nConnection: close\r\n\r\n".toByteArray())
                it.copyTo(output)
            }
        }.also { server = it }
        // For example, the third entry in the list is served at /media/2 on the server's chosen
        // port.
        val url = "http://$address:${server.port}/media/${media.indexOf(item)}"
        // A TV without the media player capability gives null here, and the tap does nothing.
        device.getCapability(MediaPlayer::class.java)?.playMedia(MediaInfo.Builder(url, item.mimeType).build(), false,
            object : MediaPlayer.LaunchListener {
                override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject?) {}

                // The error callback may come off the UI thread, so the toast is posted to it.
                override fun onError(error: ServiceCommandError?) {
                    runOnUiThread { Toast.makeText(this@MainActivity, "Cast failed: ${error?.message}", Toast.LENGTH_LONG).show() }
                }
            })
    }

    private fun showDevicesDialog() {
        // The chosen TV is only stored; casting waits for the next tap.
        AvailableDevicesDialog(this) { App.device = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_YOUTUBE, 0, "YouTube")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the YouTube item is handled here; every other item goes to the base class.
        if (item.itemId != MENU_YOUTUBE) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, WebActivity::class.java).putExtra("URL", "https://m.youtube.com"))
        return true
    }

    override fun onDestroy() {
        // Closing the server socket ends its accept loop.
        server?.stop()
        super.onDestroy()
    }

    companion object {
        /**
         * Both are 1, but they key different things: a permission request and a menu item.
         */
        private const val REQUEST_STORAGE = 1
        private const val MENU_YOUTUBE = 1
    }
}
