/*
 * Opens an email chooser prefilled with the recipient, an optional CC, the subject and the body.
 * Without attachments it uses a mailto SENDTO intent. With attachments it first requests the
 * storage permissions, then copies each file to the external storage root. It attaches the copies'
 * URIs to a SEND_MULTIPLE intent and only then starts the chooser.
 */
package com.prirevo.x_utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import java.io.File

class X_MailComposer {
    companion object {

        public fun customEmail(context: Context, filePathArray: ArrayList<String> = ArrayList(), emailTo: String = "support@mail.example", emailCC: String = "", subject: String = "", emailText: String = "") {
            val emailIntent = if (filePathArray.size > 0) Intent(Intent.ACTION_SEND_MULTIPLE).setType("message/rfc822").putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
                else Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailTo, null))
            // The CC extra is added only when a CC address is given.
            if (emailCC.isNotEmpty()) emailIntent.putExtra(Intent.EXTRA_CC, arrayOf(emailCC))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText)
            if (filePathArray.size > 0) {
                val uris = ArrayList<Uri>()
                // The chooser is started only from onGranted. This handler overrides no other
                // callback, so nothing is sent if the permissions are not granted.
                Permissions.check(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        for (path in filePathArray) {
                            val file = File(path)
                            var dest: File? = null
                            try {
                                // The copy keeps only the file name, so two source paths with the
                                // same name land on the same destination file.
                                dest = File(Environment.getExternalStorageDirectory(), file.getName())
                                X_Utils.copyFile(file, dest)
                            } catch (e: Exception) {
                                // A file that fails to copy is skipped. The mail still goes out
                                // with whatever files did copy, even if that is none.
                                continue
                            }

                            val uri = Uri.fromFile(dest)
                            uris.add(uri)
                        }
                        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                        context.startActivity(Intent.createChooser(emailIntent, "Sending Mail Using :"))
                    }

                })
            } else {
                context.startActivity(Intent.createChooser(emailIntent, "Sending Mail Using :"))
            }
        }
    }
}
