package app.operators

import android.content.Context
import com.firsthulltrains.R

/**
 * Compares train operators with the train operating company this app is for.
 */
object OperatorUtils {

    /** Whether operator (a name or a code) is the current train operating company. */
    @JvmStatic
    fun isCurrentToc(operator: String?, context: Context): Boolean {
        val name = operator?.trim() ?: return false
        return name.equals(context.getString(R.string.current_toc_name), ignoreCase = true) ||
            name.equals(context.getString(R.string.current_toc_code), ignoreCase = true)
    }

    /** Which group the operators of a service fall in. */
    @JvmStatic
    fun determineOperatorGroup(operators: Collection<String>?, context: Context): OperatorGroup {
        if (operators.isNullOrEmpty()) return OperatorGroup.NONE
        val current = operators.count { isCurrentToc(it, context) }
        return when {
            current == operators.size -> OperatorGroup.EXCLUSIVELY_CURRENT_TOC
            current > 0 -> OperatorGroup.CURRENT_TOC_PLUS_OTHERS
            else -> OperatorGroup.NOT_CURRENT_TOC
        }
    }
}
