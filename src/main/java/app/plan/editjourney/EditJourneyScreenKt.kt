/*
 * Renders the edit-journey form from one EditJourneyUiState and sends every user input to
 * callbacks in EditJourneyActions, keeping no form state of its own beyond the scroll position and
 * a bring-into-view requester. editJourneyScreen picks the sections to draw from the trip type.
 * Season trips get a passenger-type switch and fixed garvoria toggles, while other trips get
 * passenger counters, a removable braroza list, optional discounts and an optional train filter.
 * Each private section reads only the values it is given and passes events on unchanged, except
 * the filter toggle, which also writes to GarvoRiaPrefs. The confirm button sits below the
 * scrolling area, so it stays on screen.
 */
package app.plan.editjourney

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonState
import button.buttonPadding
import com.firsthulltrains.R
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import components.AppCounter
import components.AppExpiryRow
import components.AppPromoField
import components.AppTicketTypes
import components.PassengerTypeSwitch
import components.TicketTypeSelector
import dates.formatDate
import flavour.FlavourProvider
import rows.AppActionRow
import rows.AppToggleRow
import rows.RowStyle
import screen.ScreenSetup
import shadow.dropShadow
import text.AppText
import theme.AppTheme
import topbar.TitleTopBar

/**
 * Screen entry point: the form is drawn from state.state, while promoLocked and stationsSelected
 * are read from the outer UI state. With a null flavourProvider the train filter section is never
 * shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun editJourneyScreen(
    state: EditJourneyUiState,
    modifier: Modifier = Modifier,
    actions: EditJourneyActions = EditJourneyActions(),
    flavourProvider: FlavourProvider? = null
) {
    val scrollState = rememberScrollState()
    // Remembered across recompositions and shared by two places: the effect below and the last row
    // in brarozaDynamicSection, which attaches it. The effect can only scroll to a row that
    // carries this requester.
    val garvoriaBringIntoView = remember { BringIntoViewRequester() }
    // True only when the trip type reports isOneWay and a promo is available. It is read only in
    // the season branch, where it decides whether the passenger-type switch is shown.
    val showPromoSection = state.state.tripType.isOneWay && state.state.isPromoAvailable

    // The requester is attached only to the last garvoria row, so the effect runs only when such a
    // row exists. It restarts on the first composition with braroza and whenever the list
    // changes.
    if (state.state.braroza.isNotEmpty()) {
        // Scrolls the last garvoria row into view whenever the braroza change
        LaunchedEffect(state.state.braroza) {
            garvoriaBringIntoView.bringIntoView()
        }
    }

    ScreenSetup()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
    ) {
        // weight(1f) gives this column all the height left after the button section. The button
        // therefore stays at the bottom, and only the inner column scrolls.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            topBar(
                isValid = state.state.isValid,
                actions = actions
            )
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
                ticketTypesSection(state.state, actions, state.state.ticketTypes)
                outwardSection(state.state, actions)
                // The return section appears only for the RETURN trip type, not for every trip
                // type that isn't a season.
                if (state.state.tripType == TripType.RETURN) {
                    returnSection(state.state, actions)
                }

                // Season trips replace the counters, the dynamic braroza list, the discounts and
                // the filter with the predefined garvoria toggles. The trailing 24 dp spacer is
                // added only on the non-season path.
                if (state.state.tripType.isSeason) {
                    if (showPromoSection) {
                        passengersSwitchSection(
                            passengerType = state.state.passengerType,
                            actions = actions
                        )
                    }
                    brarozaPredefinedSection(
                        state = state.state,
                        actions = actions,
                        seasonGarvoria = state.state.isSeasonGarvoriaSelected,
                        flexiGarvoria = state.state.isFlexiGarvoriaSelected
                    )
                } else {
                    passengersCountSection(state.state, actions)
                    brarozaDynamicSection(state.state, actions, garvoriaBringIntoView)
                    if (state.state.isDiscountAvailable) {
                        discountSection(state.state, state.promoLocked, actions)
                    }
                    // Both checks are false when the provider is null, so the section is skipped.
                    // The filter needs a provider that reports one of the two flavours.
                    if (flavourProvider?.isHullTrains() == true || flavourProvider?.isLumo() == true) {
                        filterTrainsSection(state.state, actions, flavourProvider)
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
        // Drawn outside the scrolling column, so it never scrolls away. Whether it is enabled
        // follows isValid, and its text and click action follow stationsSelected.
        buttonSection(state.state.isValid, state.stationsSelected, actions)
    }
}

/**
 * The check icon is enabled only when isValid is true, and it calls onConfirm. It has no content
 * description.
 */
@Composable
private fun topBar(
    isValid: Boolean,
    actions: EditJourneyActions,
    modifier: Modifier = Modifier
) {
    TitleTopBar(stringResource(R.string.edit_journey_title), modifier, false) {
        IconButton(onClick = actions.onConfirm, enabled = isValid) {
            Icon(imageVector = Icons.Default.Check, contentDescription = null)
        }
    }
}

/**
 * ticketTypes supplies the options shown, and state.tripType marks which one is selected. A tap
 * goes straight to onTicketTypeSelect.
 */
@Composable
private fun ticketTypesSection(
    state: EditJourneyState,
    actions: EditJourneyActions,
    ticketTypes: List<TripType>
) {
    AppText(text = stringResource(R.string.edit_journey_description))
    AppTicketTypes(
        selector = TicketTypeSelector(ticketTypes, state.tripType),
        onSelect = actions.onTicketTypeSelect
    )
}

@Composable
private fun outwardSection(state: EditJourneyState, actions: EditJourneyActions) {
    // The formatted text is cached and rebuilt only when outwardDate or tripType changes. A change
    // to any other state field on its own does not rebuild it.
    val outwardText by remember(state.outwardDate, state.tripType) {
        mutableStateOf(state.formatOutward(capitalize = true, includeLabel = true))
    }
    // Season trips show the start-date label and send taps to onOutwardDateClick. All other trips
    // use the outward label and onOutwardClick.
    val label = if (state.tripType.isSeason) {
        R.string.tickets_journey_start_date
    } else {
        R.string.tickets_journey_outward
    }
    val outwardClick = if (state.tripType.isSeason) {
        actions.onOutwardDateClick
    } else {
        actions.onOutwardClick
    }

    AppText(text = stringResource(label), style = AppTheme.typography.sectionTitle)
    AppActionRow(
        title = outwardText,
        actionText = stringResource(R.string.edit_journey_change_text),
        showDivider = true,
        actionColor = AppTheme.colors.textSecondary,
        wrapTitle = true,
        onClick = outwardClick
    )
}

@Composable
private fun returnSection(state: EditJourneyState, actions: EditJourneyActions) {
    // Keyed only on returnDate, so the text is rebuilt when the date changes but not when other
    // fields change on their own.
    val returnText by remember(state.returnDate) {
        mutableStateOf(state.formatReturn(capitalize = true, includeLabel = true))
    }
    AppText(text = stringResource(R.string.tickets_journey_return), style = AppTheme.typography.sectionTitle)
    AppToggleRow(
        title = stringResource(R.string.tickets_journey_open),
        checked = state.isReturnOpen,
        showDivider = true,
        onCheckedChange = actions.onReturnOpenToggle
    )
    // A null returnDate counts as not selected, so the row is drawn in the secondary colour. The
    // row is hidden entirely while the return is marked open.
    val returnSelected = state.returnDate != null
    if (!state.isReturnOpen) {
        AppExpiryRow(
            text = returnText,
            isSet = returnSelected,
            color = if (returnSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
            onClick = actions.onReturnClick
        )
    }
}

/**
 * When isHullTrains() is true the hull_trains_only label is used. Otherwise, including when the
 * provider is null, lumo_trains_only is used.
 */
@Composable
fun filterTrainsSection(
    state: EditJourneyState,
    actions: EditJourneyActions,
    flavourProvider: FlavourProvider?
) {
    AppText(text = stringResource(R.string.filter), style = AppTheme.typography.sectionTitle)
    // The composition's context serves both the string lookups and the GarvoRiaPrefs instance used
    // in the toggle callback.
    val context: Context = LocalContext.current
    val brandLabel = if (flavourProvider?.isHullTrains() == true) {
        context.getString(R.string.hull_trains_only)
    } else {
        context.getString(R.string.lumo_trains_only)
    }
    // The change is sent to the actions first and then saved to GarvoRiaPrefs, so the choice
    // persists beyond this screen's state.
    AppToggleRow(
        title = brandLabel,
        checked = state.trainsOnlyFilter,
        showDivider = true,
        onCheckedChange = {
            actions.onTocOnlyFilter(it)
            GarvoRiaPrefs.getInstance(context).setTocOnlyFilter(it)
        }
    )
}

@Composable
private fun discountSection(
    state: EditJourneyState,
    promoLocked: Boolean,
    actions: EditJourneyActions
) {
    AppText(text = stringResource(R.string.edit_journey_discounts), style = AppTheme.typography.sectionTitle)
    // The cases are checked in order. A null promoCode shows the add row. A non-empty code such as
    // "ABC" with promoLocked false shows the code with a remove action. An empty code, or any code
    // while promoLocked is true, shows AppPromoField.
    when {
        state.promoCode == null -> AppActionRow(
            title = stringResource(R.string.edit_journey_add_promo),
            actionText = stringResource(R.string.edit_journey_option_action_add),
            showDivider = true,
            actionColor = AppTheme.colors.textSecondary,
            onClick = actions.onAddPromo
        )

        // Reached only with a non-null promoCode, because the null case is matched first.
        !promoLocked && state.promoCode.isNotEmpty() -> AppActionRow(
            title = state.promoCode,
            actionText = stringResource(R.string.action_remove),
            style = RowStyle.ACTION,
            showDivider = true,
            actionColor = AppTheme.colors.textSecondary,
            onClick = actions.onRemovePromo
        )

        else -> AppPromoField(
            value = state.promoCode,
            locked = promoLocked,
            onToggle = actions.onDiscountToggle,
            onValueChange = actions.onPromoTextChange
        )
    }
}

@Composable
private fun buttonSection(
    enabled: Boolean,
    stationsSelected: Boolean,
    actions: EditJourneyActions
) {
    // The drop shadow is applied before the background colour, so the shadow is drawn around the
    // box that holds the button.
    Box(
        modifier = Modifier
            .dropShadow(blurRadius = 4.dp, offsetY = 1.dp)
            .background(AppTheme.colors.background)
    ) {
        // With stations selected, the button shows the edit text and calls onButtonClick.
        // Otherwise it shows the select-stations text and calls onConfirm, the same callback as
        // the top-bar check icon.
        val buttonText = if (stationsSelected) {
            stringResource(R.string.edit_journey_button_text)
        } else {
            stringResource(R.string.edit_journey_select_stations)
        }
        val buttonAction = if (stationsSelected) {
            actions.onButtonClick
        } else {
            actions.onConfirm
        }
        // In both cases the button is disabled whenever enabled is false, whatever the text or
        // action.
        AppButton(
            text = buttonText,
            modifier = Modifier.buttonPadding(),
            state = if (enabled) ButtonState.DEFAULT else ButtonState.DISABLED,
            onClick = buttonAction
        )
    }
}

/**
 * Both counters are disabled together while isPassengersLocked is true. Count changes go straight
 * to the actions, with no limit checks here.
 */
@Composable
private fun passengersCountSection(state: EditJourneyState, actions: EditJourneyActions) {
    passengersSectionHeader()
    AppCounter(
        title = stringResource(R.string.tickets_type_adult),
        count = state.adultCount,
        enabled = !state.isPassengersLocked,
        onCountChange = actions.onAdultCountChange
    )
    AppCounter(
        title = stringResource(R.string.ticket_search_child_label),
        count = state.childCount,
        enabled = !state.isPassengersLocked,
        onCountChange = actions.onChildCountChange
    )
}

@Composable
private fun passengersSectionHeader() {
    AppText(text = stringResource(R.string.edit_journey_passengers), style = AppTheme.typography.sectionTitle)
}

/**
 * Shares the passengers header with the counter section. The switch marks passengerType as
 * selected and reports a new choice through onPassengerTypeSelect.
 */
@Composable
private fun passengersSwitchSection(
    passengerType: PassengerType,
    actions: EditJourneyActions
) {
    passengersSectionHeader()
    val switchModifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    PassengerTypeSwitch(
        modifier = switchModifier,
        selected = passengerType,
        onSelect = actions.onPassengerTypeSelect
    )
}

@Composable
private fun brarozaPredefinedSection(
    state: EditJourneyState,
    actions: EditJourneyActions,
    seasonGarvoria: Boolean,
    flexiGarvoria: Boolean
) {
    // If neither garvoria kind applies, nothing is drawn, not even the section title.
    if (!flexiGarvoria && !seasonGarvoria) return

    brarozaSectionTitle()
    // A row appears only when the flag is set and garvoria data is present.
    if (seasonGarvoria && state.seasonGarvoria != null) {
        AppToggleRow(
            title = stringResource(R.string.ticket_search_season_16_17_saver_garvoria),
            checked = state.seasonGarvoria.isSelected(),
            showDivider = true,
            onCheckedChange = actions.onSeasonGarvoriaToggle
        )
        // The expiry row appears only for a selected season garvoria, and only when showExpiry
        // allows it.
        if (state.showExpiry() && state.seasonGarvoria.isSelected()) {
            // The expiry counts as set whenever expiryDate is non-null. formatDate supplies the
            // text for a set date, and a prompt string is shown when there is none.
            val isExpirySelected = state.seasonGarvoria.expiryDate != null
            val expiryText = state.seasonGarvoria.expiryDate?.let { formatDate(it) }
                ?: stringResource(R.string.garvoria_select_expiry_date)

            AppExpiryRow(
                text = expiryText,
                isSet = isExpirySelected,
                color = when {
                    // The colour cases are checked in order: no date gives the secondary colour,
                    // and a date failing isExpiryDateValid gives the error colour. Any other date
                    // gives the primary colour, so a set but invalid date stays visible and is
                    // marked rather than hidden.
                    !isExpirySelected -> AppTheme.colors.textSecondary
                    !state.isExpiryDateValid() -> AppTheme.colors.textError
                    else -> AppTheme.colors.textPrimary
                },
                onClick = actions.onExpiryDateClick
            )
        }
    }
    // The flexi row does not depend on the season row. Both can appear under the one title when
    // both flags and both data objects are present.
    if (flexiGarvoria && state.flexiGarvoria != null) {
        AppToggleRow(
            title = stringResource(R.string.ticket_search_flexi_jcp_garvoria),
            checked = state.flexiGarvoria.isSelected(),
            showDivider = true,
            onCheckedChange = actions.onFlexiGarvoriaToggle
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun brarozaDynamicSection(
    state: EditJourneyState,
    actions: EditJourneyActions,
    bringIntoViewRequester: BringIntoViewRequester
) {
    // The title and the add row are drawn even when braroza is empty. In that case no row carries
    // the requester, and editJourneyScreen launches no scroll effect.
    brarozaSectionTitle()
    AppActionRow(
        title = stringResource(R.string.edit_journey_add_garvoria),
        actionText = stringResource(R.string.edit_journey_option_action_add),
        showDivider = true,
        actionColor = AppTheme.colors.textSecondary,
        onClick = actions.onAddGarvoria
    )
    // For example, with three items only index 2, the lastIndex, gets the requester, so the effect
    // in editJourneyScreen scrolls that row into view. Each remove tap passes its own item to
    // onRemoveGarvoria.
    state.braroza.forEachIndexed { index, garvoria ->
        val rowModifier = if (index == state.braroza.lastIndex) {
            Modifier.bringIntoViewRequester(bringIntoViewRequester)
        } else {
            Modifier
        }
        AppActionRow(
            title = garvoria.name,
            actionText = stringResource(R.string.action_remove),
            modifier = rowModifier,
            style = RowStyle.ACTION,
            iconRes = R.drawable.ic_garvoria_wide,
            actionColor = AppTheme.colors.textSecondary,
            iconTint = AppTheme.colors.iconPrimary,
            onClick = { actions.onRemoveGarvoria(garvoria) }
        )
    }
}

/**
 * Used by both braroza sections, so the season and non-season layouts show the same heading.
 */
@Composable
private fun brarozaSectionTitle() {
    AppText(text = stringResource(R.string.edit_journey_braroza), style = AppTheme.typography.sectionTitle)
}
