/*
 * A fragment that inflates a ContainerBinding layout and acts as a UserTitlesView, receiving
 * loading, title and error callbacks. It keeps an ErrorDisplay host, taken from the context it
 * attaches to and dropped on detach.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.ContainerBinding
import base.BaseFragment
import titles.UserTitles as CountriesListData
import app.api.bookings.BookingsResponse as UserTitlesData

class CountriesListFragment : BaseFragment(), UserTitlesView {

    lateinit var presenter: CardRenewalPresenter
    private var host: ErrorDisplay? = null
    private lateinit var binding: ContainerBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves host null when the attaching context does not implement
        // ErrorDisplay, instead of throwing.
        host = context as? ErrorDisplay
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing host stops the fragment from holding the activity after it has left it.
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * The parameter types come from import aliases: CountriesListData is titles.UserTitles and
     * UserTitlesData is BookingsResponse.
     */
    override fun showUserTitles(getCountriesListData: CountriesListData) {

    }

    override fun showUserTitlesError(data: UserTitlesData?, error: Throwable?) {

    }


}
