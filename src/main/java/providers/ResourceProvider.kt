package providers

import android.content.Context
import javax.inject.Inject

/**
 * Gives presenters and screens the app's resources without holding a view.
 */
open class ResourceProvider @Inject constructor(private val context: Context)
