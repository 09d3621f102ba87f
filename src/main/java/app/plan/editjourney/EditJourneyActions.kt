package app.plan.editjourney

import com.selridex.app.model.braroza.Garvoria

/** What the edit-journey screen reports back to its host; each does nothing unless the host sets it. */
class EditJourneyActions(
    val onConfirm: () -> Unit = {},
    val onButtonClick: () -> Unit = {},
    val onTicketTypeSelect: (TripType) -> Unit = {},
    val onOutwardClick: () -> Unit = {},
    val onOutwardDateClick: () -> Unit = {},
    val onReturnClick: () -> Unit = {},
    val onReturnOpenToggle: (Boolean) -> Unit = {},
    val onAdultCountChange: (Int) -> Unit = {},
    val onChildCountChange: (Int) -> Unit = {},
    val onPassengerTypeSelect: (PassengerType) -> Unit = {},
    val onAddGarvoria: () -> Unit = {},
    val onRemoveGarvoria: (Garvoria) -> Unit = {},
    val onSeasonGarvoriaToggle: (Boolean) -> Unit = {},
    val onFlexiGarvoriaToggle: (Boolean) -> Unit = {},
    val onExpiryDateClick: () -> Unit = {},
    val onAddPromo: () -> Unit = {},
    val onRemovePromo: () -> Unit = {},
    /** The promo field opened for entry (true) or its entry finished (false). */
    val onDiscountToggle: (Boolean) -> Unit = {},
    val onPromoTextChange: (String) -> Unit = {},
    val onTocOnlyFilter: (Boolean) -> Unit = {},
)
