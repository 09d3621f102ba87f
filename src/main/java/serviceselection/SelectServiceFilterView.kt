package serviceselection

/**
 * The service filter screen as its presenter drives it.
 */
interface SelectServiceFilterView {
    /** The filters were kept: the screen closes with RESULT_OK. */
    fun onFiltersApplied()

    /** Shows the summary of the filters now chosen. */
    fun showFilterText(text: String)

    /** The changes were dropped: the screen closes with RESULT_CANCELED. */
    fun onClose()
}
