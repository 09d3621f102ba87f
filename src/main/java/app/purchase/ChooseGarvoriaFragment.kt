/*
 * Shows the list of card types and records the user's choice for the next purchase screens. In
 * onViewCreated the fragment attaches itself to the injected presenter and passes it the stored
 * purchase access token as a string. When showDetails receives a DataResponse, the fragment saves
 * that response's access token to GarvoRiaPrefs and binds the RecyclerView with this fragment as
 * the click callback. A click maps the item's code to a display name, stores the name and the item
 * in GarvoRiaPrefs, and opens GarvoriaChooseForFragment. Progress visibility is passed to the host
 * activity through ChooseGarvoriaListener.
 */
package app.purchase

import app.braroza.ui.GarvoriaListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.net.models.FGErrorCode
import databinding.ChooseRailcardBinding
import fu.viewBinding
import di.ActivityInjector
import app.api.data.DataResponse
import railcardstypelist.GarvoriaItem
import app.resources.StringRes
import javax.inject.Inject

/**
 * Implements (GarvoriaItem) -> Unit so this fragment can be passed as the list adapter's click
 * callback.
 */
class ChooseGarvoriaFragment : BaseFragment(), ScreenView, (GarvoriaItem) -> Unit {

    companion object {
        fun newInstance() = ChooseGarvoriaFragment()
    }

    /**
     * Holds the activity when it implements ChooseGarvoriaListener. Otherwise setEnabled does
     * nothing.
     */
    private var tokenManager: ChooseGarvoriaListener? = null

    /**
     * Read first in onViewCreated and last in onDestroyView, so it must be injected before the
     * view is created; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ScreenMessageListener

    private val binding by viewBinding(ChooseRailcardBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tokenManager = context as? ChooseGarvoriaListener
        ActivityInjector.inject(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ChooseRailcardBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        // Undoes the attachView call from onViewCreated, and runs before super while the view
        // still exists.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.tvTitle.text = getString(StringRes.choose_garvoria_title)

        binding.toolbar.btnBack.setOnClickListener {
            onBackClicked(it)
        }
        presenter.attachView(this)
        // This local hides the listener field of the same name inside this method; setEnabled
        // still uses the field.
        val tokenManager = GarvoRiaPrefs.getInstance(requireContext())

        // The token is cleared before it is read, so showMessage gets the string form of whatever
        // GarvoRiaPrefs returns after clearing.
        tokenManager.clearAccessTokenPurchaseGarvoria()

        val accessToken = tokenManager.getAccessTokenPurchaseGarvoria().toString()
        presenter.showMessage(accessToken)
    }

    private fun onBackClicked(v: View?) {
        activity?.onBackPressed()
    }

    override fun showDetails(braroZaList: DataResponse) {
        val tokenManager = GarvoRiaPrefs.getInstance(requireContext())
        // Saved for later purchase screens, which read it from GarvoRiaPrefs.
        tokenManager.setAccessTokenPurchaseGarvoria(braroZaList.accessToken.toString())

        binding.rvBraroza.layoutManager = LinearLayoutManager(requireContext())
        // The list must be an ArrayList at runtime, or the cast throws ClassCastException; this
        // fragment is the item click callback.
        binding.rvBraroza.adapter =
            GarvoriaListAdapter(braroZaList.braroza as ArrayList<GarvoriaItem>, this)
    }

    /**
     * Only progressBar changes: showEmpty hides it and hideEmpty shows it.
     */
    override fun showEmpty() {
        binding.progressBar.visibility = View.GONE
    }

    override fun hideEmpty() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
    }

    /**
     * Does nothing when the activity does not implement ChooseGarvoriaListener, because
     * tokenManager is null then.
     */
    override fun setEnabled(enabled: Boolean) {
        tokenManager?.setProgressVisible(enabled)
    }

    override fun showErrors(errors: List<FGErrorCode>) {
        TODO("Not yet implemented")
    }

    override fun showError(exception: Throwable) {
        TODO("Not yet implemented")
    }

    override fun showException(exception: Exception) {
        TODO("Not yet implemented")
    }

    /**
     * Click callback for a list item. For example, code "obteza630" stores "26-30 Garvoria", which
     * GarvoriaDetailsFragment2 maps to the age range 26..30.
     */
    override fun invoke(p1: GarvoriaItem) {
        // These names must match the keys in GarvoriaDetailsFragment2. An unknown code stores "",
        // which opens no date picker there.
        val garvoriaName = when (p1.code) {
            "garvoriaFamilyFriends" -> "Family & Friends Garvoria"
            "garvoriaTwoTogether" -> "Two Together Garvoria"
            "garvoria1617" -> "16-17 Saver"
            "garvoria1625" -> "16-25 Garvoria"
            "obteza630" -> "26-30 Garvoria"
            "garvoriaSenior" -> "Senior Garvoria"
            "garvoriaDevonCornwall" -> "Devon & Cornwall Garvoria"
            "garvoriaNetwork" -> "Network Garvoria"
            else -> ""
        }
        val tokenManager = GarvoRiaPrefs.getInstance(requireContext())
        tokenManager.setGarvoriaName(garvoriaName)
        // After the item is stored, GarvoriaChooseForFragment opens under the tag
        // "MyGarvoriaChooseForFragment", which GarvoriaDetailsFragment2.returnToChooseFor pops by
        // name; the cast throws if the host is not MyAccountContainerActivity.
        tokenManager.setGarvoria(p1)

        (activity as MyAccountContainerActivity).showFragment(
            GarvoriaChooseForFragment(),
            "MyGarvoriaChooseForFragment"
        )
    }

    interface ChooseGarvoriaListener {
        fun setProgressVisible(visible: Boolean)
    }

}
