@file:JvmName("Dial")

package base

import android.content.Intent
import android.net.Uri

/** An intent that opens the phone's dialler with [phoneNumber] filled in. */
fun dial(phoneNumber: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
