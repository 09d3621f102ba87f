/*
 * Builds a trip-planning screen from a PlanViewState: a top bar with an account icon and a numeric
 * badge, a stations section with a header and a selector, journey options, a search button, an
 * optional row of recent searches, an optional journey card and offer card, bottom banners laid
 * over the foot of a root box, and a loading overlay. PlanScreen calls each of the other
 * composable functions here, LogoAccountTopBar hands its badge count to MyAccountBadgeIcon, and
 * OfferCard gets the same PlanActions instance as PlanScreen. Each function takes a composer and a
 * changed bit set, plus a defaults bit set where it has defaultable parameters, and hands a lambda
 * that calls itself again with changed or 1 to the value returned by m(). The only state shared
 * across runs is bottomHeightState: the banners' positioning lambda writes it, and the spacer that
 * ends the scrolling column reads it.
 */
package dashboard

import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.t0_2
import androidx.compose.ui.platform.w3_2

import buttons.ButtonState
import buttons.PrimaryButton

import c0.l2_2
import c0.u0_2
import c0.v0_2

import com.selridex.app.persistence.model.RecentTicketSearch

import e2.r_2

import features.PlanFeatures

import h0.i2_2
import h0.l1_2
import h0.n1_2
import h0.s0_2
import h0.v1_2

import j2.o_2
import j2.q_2
import j2.s_2

import l1.h0_2
import l1.x_2

import loading.LoadingOverlay

import palette.Palette

import q.g1_2

import t1.g0_2

import theme.AppTheme

import topbar.LogoTopBar

import u.d0_2
import u.l0_2
import u.l_2
import u.m_2
import u.n0_2
import u.q0_2
import u.z_2

import v.b0_2

import widgets.BannerItem
import widgets.BottomBanners
import widgets.JourneyCard
import widgets.JourneyOptions
import widgets.RecentSearchChip
import widgets.StationSelector
import widgets.StationSelectorActions

import x0.i1_2

import y1.y_2

/**
 * Shows title in a full-width box using the theme's headline style and primary text color, with
 * spacing small and medium passed to the text's padding and a box padding taken from the screen
 * height.
 */
fun JourneyStationsHeader(title: String, composer: h0.i_2, changed: Int) {
	// Bits 1 to 3 of changed (mask 0xe) are title's slot; only when the caller left that slot at
	// zero does dirty get 4 or 2 from P(title), so changed 0 ends as dirty 2 or 4.
	var dirty = changed
	val restartComposer = composer.i(-2065179628)
	if ((changed and 0xe) == 0) {
		dirty = (if (restartComposer.P(title)) 4 else 2) or changed
	}
	// The body is skipped only when dirty masked with 0xb is exactly 2 and j() is true: dirty 2
	// passes the mask, 4 gives 0, and 3 (from the restart lambda's changed or 1) gives 3, so a
	// restarted call always runs the body.
	if ((dirty and 0xb) == 2 && restartComposer.j()) {
		restartComposer.I()
	} else {
		if (h0.k_2.O()) {
			h0.k_2.Z(
				-2065179628, dirty, -1,
				"com.selridex.main.tabs.plan.wordline.dashboard.mvi.JourneyStationsHeader (PlanScreen.kt:348)",
			)
		}
		val modifierCompanion = s0.g_2.K
		// The padding value is screenHeightDp times 0.05, converted by j2.g_2.n, so a
		// screenHeightDp of 800 gives 40 and of 640 gives 32.
		val boxModifier = d0_2.m(
			n0_2.n(modifierCompanion, 0.0f, 1, null),
			0.0f,
			j2.g_2.n(restartComposer.a(c0_2.f()).screenHeightDp * 0.05f),
			0.0f,
			0.0f,
			13,
			null,
		)
		// From here to d() the box is opened: z, z, E, then x(nodeFactory) or q() depending on
		// g(), F, four updater writes (measure policy, density, layout direction, view
		// configuration) and d. The closing run O, O, s, O, O mirrors these together with the two
		// z calls after d. Every box and column in this file repeats this shape, so new content
		// has to go between the two runs.
		restartComposer.z(733328855)
		val alignment = s0.b_2.a
		val measurePolicy: h0_2 = u.e_2.h(alignment.o(), false, restartComposer, 0)
		restartComposer.z(-1323940314)
		val density: j2.d_2 = restartComposer.a(t0_2.e())
		val layoutDirection: q_2 = restartComposer.a(t0_2.k())
		val viewConfiguration: w3_2 = restartComposer.a(t0_2.p())
		val nodeCompanion = n1.f_2.I
		val nodeFactory = nodeCompanion.a()
		val nodeContent = x_2.a(boxModifier)
		if (restartComposer.l() !is h0.e_2) {
			h0.h_2.c()
		}
		restartComposer.E()
		if (restartComposer.g()) {
			restartComposer.x(nodeFactory)
		} else {
			restartComposer.q()
		}
		restartComposer.F()
		val updater = i2_2.a(restartComposer)
		i2_2.b(updater, measurePolicy, nodeCompanion.d())
		i2_2.b(updater, density, nodeCompanion.b())
		i2_2.b(updater, layoutDirection, nodeCompanion.c())
		i2_2.b(updater, viewConfiguration, nodeCompanion.f())
		restartComposer.d()
		nodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
		restartComposer.z(2058660585)
		restartComposer.z(-2137368960)
		val boxScope: u.f_2 = u.g_2.a
		val themeStability = AppTheme.stability
		val headerStyle: g0_2 = AppTheme.typography(restartComposer, themeStability).headline
		// dirty and 0xe forwards title's slot unchanged, because title is also the first argument
		// of this text call.
		l2_2.c(
			title,
			boxScope.c(
				d0_2.m(
					modifierCompanion,
					0.0f,
					AppTheme.spacing(restartComposer, themeStability).small,
					0.0f,
					AppTheme.spacing(restartComposer, themeStability).medium,
					5,
					null,
				),
				alignment.h(),
			),
			AppTheme.colors(restartComposer, themeStability).textPrimary,
			0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, headerStyle, restartComposer,
			dirty and 0xe,
			0,
			32760,
		)
		restartComposer.O()
		restartComposer.O()
		restartComposer.s()
		restartComposer.O()
		restartComposer.O()
		if (h0.k_2.O()) {
			h0.k_2.Y()
		}
	}
	// When m() returns non-null, a lambda that repeats this call with the same title, the next
	// composer and changed or 1 is passed to its a; with null nothing is registered.
	val scopeUpdater: l1_2? = restartComposer.m()
	if (scopeUpdater != null) {
		scopeUpdater.a { nextComposer: h0.i_2, _: Int ->
			JourneyStationsHeader(title, nextComposer, changed or 1)
		}
	}
}

/**
 * Draws LogoTopBar with the given or default modifier. Inside it, u0_2.a receives onAccountClicked
 * and content showing MyAccountBadgeIcon for the badge count; a defaulted or null count becomes 0,
 * which draws no badge.
 */
fun LogoAccountTopBar(
	onAccountClicked: () -> Unit,
	modifier: s0.g_2?,
	badgeCount: Int?,
	composer: h0.i_2,
	changed: Int,
	defaults: Int,
) {
	var currentModifier = modifier
	var currentBadgeCount = badgeCount
	val restartComposer = composer.i(1047634795)
	var dirty: Int
	// Defaults bits 1, 2 and 4 stand for onAccountClicked, modifier and badgeCount. A defaulted
	// slot is filled with 6, 0x30 or 0x180 without calling P. Otherwise, if the caller left that
	// slot at zero, it gets 4 or 2, 32 or 16, or 256 or 128 from P.
	if ((defaults and 1) != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (restartComposer.P(onAccountClicked)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	val modifierDefault = defaults and 2
	if (modifierDefault != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or (if (restartComposer.P(currentModifier)) 32 else 16)
	}
	val badgeCountDefault = defaults and 4
	if (badgeCountDefault != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or (if (restartComposer.P(currentBadgeCount)) 256 else 128)
	}
	// The mask 0x2db keeps bit 0 and two bits of each three-bit slot, and gives 146 only when the
	// slots hold 2, 16 and 128 (a defaulted 6, 0x30 or 0x180 masks to the same values). For
	// example, 2|16|128 = 146 can skip, while 4|16|128 = 148 masks to 144 and runs the body.
	if ((dirty and 0x2db) == 146 && restartComposer.j()) {
		restartComposer.I()
	} else {
		// Defaults are applied only inside the body branch. The restart lambda passes defaults
		// unchanged, so a re-run applies them again rather than relying on the captured values.
		if (modifierDefault != 0) {
			currentModifier = s0.g_2.K
		}
		if (badgeCountDefault != 0) {
			currentBadgeCount = 0
		}
		if (h0.k_2.O()) {
			h0.k_2.Z(
				1047634795, dirty, -1,
				"com.selridex.main.tabs.plan.wordline.dashboard.mvi.LogoAccountTopBar (PlanScreen.kt:244)",
			)
		}
		val contentDirty = dirty
		val contentBadgeCount = currentBadgeCount
		val topBarContent: (l0_2, h0.i_2, Int) -> Unit = { _: l0_2, barComposer: h0.i_2, barChanged: Int ->
			if ((barChanged and 0x51) == 16 && barComposer.j()) {
				barComposer.I()
			} else {
				if (h0.k_2.O()) {
					h0.k_2.Z(
						-608906902, barChanged, -1,
						"com.selridex.main.tabs.plan.wordline.dashboard.mvi.LogoAccountTopBar.<anonymous> (PlanScreen.kt:251)",
					)
				}
				val iconContent: (h0.i_2, Int) -> Unit = { iconComposer: h0.i_2, iconChanged: Int ->
					if ((iconChanged and 0xb) == 2 && iconComposer.j()) {
						iconComposer.I()
					} else {
						if (h0.k_2.O()) {
							h0.k_2.Z(
								994162254, iconChanged, -1,
								"com.selridex.main.tabs.plan.wordline.dashboard.mvi.LogoAccountTopBar.<anonymous>.<anonymous> (PlanScreen.kt:252)",
							)
						}
						// The ?: 0 covers a null passed explicitly with the default bit clear;
						// MyAccountBadgeIcon draws no badge for 0.
						MyAccountBadgeIcon(contentBadgeCount ?: 0, iconComposer, 0)
						if (h0.k_2.O()) {
							h0.k_2.Y()
						}
					}
				}
				// (contentDirty and 0xe) passes on onAccountClicked's slot, which is the first
				// argument here too. The icon lambda is wrapped with key 994162254, the same
				// number its trace call uses.
				u0_2.a(
					onAccountClicked,
					null,
					false,
					null,
					o0.c_2.b(barComposer, 994162254, true, iconContent) as (h0.i_2, Int) -> Unit,
					barComposer,
					(contentDirty and 0xe) or 0x6000,
					14,
				)
				if (h0.k_2.O()) {
					h0.k_2.Y()
				}
			}
		}
		// (dirty shr 3 and 0xe) moves the modifier slot from bits 4-6 down to bits 1-3, the
		// first-argument slot of LogoTopBar, so a defaulted modifier's 0x30 arrives as 6.
		LogoTopBar(
			currentModifier,
			o0.c_2.b(restartComposer, -608906902, true, topBarContent) as (l0_2, h0.i_2, Int) -> Unit,
			restartComposer,
			(dirty shr 3 and 0xe) or 0x30,
			0,
		)
		if (h0.k_2.O()) {
			h0.k_2.Y()
		}
	}
	// finalModifier holds s0.g_2.K when the default was applied; because defaults is also passed
	// unchanged, the default is applied again on the next run.
	val finalModifier = currentModifier
	val finalBadgeCount = currentBadgeCount
	val scopeUpdater: l1_2? = restartComposer.m()
	if (scopeUpdater != null) {
		scopeUpdater.a { nextComposer: h0.i_2, _: Int ->
			LogoAccountTopBar(onAccountClicked, finalModifier, finalBadgeCount, nextComposer, changed or 1, defaults)
		}
	}
}

/**
 * Draws a 24-size painter from the ic_my_account drawable, described as "My Account", inside an
 * 8-padded box. When count is positive, it also shows count as 12-size text in a badgeSize element
 * of 18, offset by 6 in both directions.
 */
fun MyAccountBadgeIcon(count: Int, composer: h0.i_2, changed: Int) {
	val restartComposer = composer.i(-475308033)
	// dirty is computed inline and not stored: count's slot becomes 4 or 2 from e(count) when the
	// caller left it zero, and the body is skipped only if the masked value is 2 and j() holds.
	// The trace call below receives changed, not this computed value.
	if (((if ((changed and 0xe) == 0) (if (restartComposer.e(count)) 4 else 2) or changed else changed) and 0xb) == 2 &&
		restartComposer.j()
	) {
		restartComposer.I()
	} else {
		if (h0.k_2.O()) {
			h0.k_2.Z(
				-475308033, changed, -1,
				"com.selridex.main.tabs.plan.wordline.dashboard.mvi.MyAccountBadgeIcon (PlanScreen.kt:261)",
			)
		}
		val alignment = s0.b_2.a
		val centerAlignment = alignment.n()
		val modifierCompanion = s0.g_2.K
		val boxModifier = d0_2.i(modifierCompanion, j2.g_2.n(8f))
		restartComposer.z(733328855)
		val measurePolicy: h0_2 = u.e_2.h(centerAlignment, false, restartComposer, 6)
		restartComposer.z(-1323940314)
		val density: j2.d_2 = restartComposer.a(t0_2.e())
		val layoutDirection: q_2 = restartComposer.a(t0_2.k())
		val viewConfiguration: w3_2 = restartComposer.a(t0_2.p())
		val nodeCompanion = n1.f_2.I
		val nodeFactory = nodeCompanion.a()
		val nodeContent = x_2.a(boxModifier)
		if (restartComposer.l() !is h0.e_2) {
			h0.h_2.c()
		}
		restartComposer.E()
		if (restartComposer.g()) {
			restartComposer.x(nodeFactory)
		} else {
			restartComposer.q()
		}
		restartComposer.F()
		val updater = i2_2.a(restartComposer)
		i2_2.b(updater, measurePolicy, nodeCompanion.d())
		i2_2.b(updater, density, nodeCompanion.b())
		i2_2.b(updater, layoutDirection, nodeCompanion.c())
		i2_2.b(updater, viewConfiguration, nodeCompanion.f())
		restartComposer.d()
		nodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
		restartComposer.z(2058660585)
		restartComposer.z(-2137368960)
		val boxScope: u.f_2 = u.g_2.a
		val accountPainter = q1.c_2.d(com.firsthulltrains.R.drawable.ic_my_account, restartComposer, 0)
		val colorCompanion = i1_2.b
		val iconTint = colorCompanion.g()
		v0_2.a(accountPainter, "My Account", n0_2.t(modifierCompanion, j2.g_2.n(24f)), iconTint, restartComposer, 3512, 0)
		// z(1712695124) opens a group around the badge check; the first O() after the if closes
		// it, whether or not the badge was drawn.
		restartComposer.z(1712695124)
		// Zero and negative counts draw no badge. Positive counts are shown through
		// count.toString() with no cap, so 120 appears as "120" in the same 18-size badge.
		if (count > 0) {
			val badgeSize = n0_2.t(modifierCompanion, j2.g_2.n(18f))
			val badgeOffset = 6f
			val badgeModifier = boxScope.c(
				q.g_2.c(
					z_2.b(badgeSize, j2.g_2.n(badgeOffset), j2.g_2.n(badgeOffset)),
					colorCompanion.d(),
					z.g_2.f(),
				),
				alignment.c(),
			)
			val badgeAlignment = alignment.e()
			restartComposer.z(733328855)
			val badgeMeasurePolicy: h0_2 = u.e_2.h(badgeAlignment, false, restartComposer, 6)
			restartComposer.z(-1323940314)
			val badgeDensity: j2.d_2 = restartComposer.a(t0_2.e())
			val badgeLayoutDirection: q_2 = restartComposer.a(t0_2.k())
			val badgeViewConfiguration: w3_2 = restartComposer.a(t0_2.p())
			val badgeNodeFactory = nodeCompanion.a()
			val badgeNodeContent = x_2.a(badgeModifier)
			if (restartComposer.l() !is h0.e_2) {
				h0.h_2.c()
			}
			restartComposer.E()
			if (restartComposer.g()) {
				restartComposer.x(badgeNodeFactory)
			} else {
				restartComposer.q()
			}
			restartComposer.F()
			val badgeUpdater = i2_2.a(restartComposer)
			i2_2.b(badgeUpdater, badgeMeasurePolicy, nodeCompanion.d())
			i2_2.b(badgeUpdater, badgeDensity, nodeCompanion.b())
			i2_2.b(badgeUpdater, badgeLayoutDirection, nodeCompanion.c())
			i2_2.b(badgeUpdater, badgeViewConfiguration, nodeCompanion.f())
			restartComposer.d()
			badgeNodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
			restartComposer.z(2058660585)
			restartComposer.z(-2137368960)
			l2_2.c(
				count.toString(), null, colorCompanion.g(), s_2.e(12), null, y_2.e.a(), null, 0L, null, null, 0L, 0,
				false, 0, null, null, restartComposer, 200064, 0, 65490,
			)
			restartComposer.O()
			restartComposer.O()
			restartComposer.s()
			restartComposer.O()
			restartComposer.O()
		}
		// The first O() closes the badge-check group; the O, O, s, O, O that follow close the
		// outer box.
		restartComposer.O()
		restartComposer.O()
		restartComposer.O()
		restartComposer.s()
		restartComposer.O()
		restartComposer.O()
		if (h0.k_2.O()) {
			h0.k_2.Y()
		}
	}
	val scopeUpdater: l1_2? = restartComposer.m()
	if (scopeUpdater != null) {
		scopeUpdater.a { nextComposer: h0.i_2, _: Int ->
			MyAccountBadgeIcon(count, nextComposer, changed or 1)
		}
	}
}

/**
 * Shows an offer as a card bordered by Palette.border and padded by the theme's horizontal
 * spacing. The card holds the offer image and, for a non-blank title, a title strip built with 40
 * and Palette.overlay. A click forwards the link through actions.
 */
fun OfferCard(
	modifier: s0.g_2?,
	state: OfferViewState,
	actions: PlanActions,
	composer: h0.i_2,
	changed: Int,
	defaults: Int,
) {
	// Defaults bits 1, 2 and 4 stand for modifier, state and actions, with the same slot filling
	// and 0x2db == 146 skip test as LogoAccountTopBar; only the modifier default has a value,
	// s0.g_2.K.
	var dirty = changed
	val restartComposer = composer.i(-579546750)
	val modifierDefault = defaults and 1
	var currentModifier = modifier
	if (modifierDefault != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (restartComposer.P(modifier)) 4 else 2) or changed
	}
	if ((defaults and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or (if (restartComposer.P(state)) 32 else 16)
	}
	if ((defaults and 4) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or (if (restartComposer.P(actions)) 256 else 128)
	}
	if ((dirty and 0x2db) == 146 && restartComposer.j()) {
		restartComposer.I()
	} else {
		if (modifierDefault != 0) {
			currentModifier = s0.g_2.K
		}
		if (h0.k_2.O()) {
			h0.k_2.Z(
				-579546750, dirty, -1,
				"com.selridex.main.tabs.plan.wordline.dashboard.mvi.OfferCard (PlanScreen.kt:299)",
			)
		}
		val cardModifier = d0_2.k(
			n0_2.n(currentModifier, 0.0f, 1, null),
			AppTheme.spacing(restartComposer, AppTheme.stability).horizontal,
			0.0f,
			2,
			null,
		)
		val border = q.k_2.a(j2.g_2.n(1f), Palette.border)
		// The click lambda is cached in the slot read by A(). It is rebuilt and stored with r()
		// when P(state) or P(actions) is true or the slot equals h0.i_2.a.a(), and is reused
		// otherwise. Both P calls always run, because the Boolean or does not short-circuit as ||
		// would.
		restartComposer.z(511388516)
		val inputsChanged = restartComposer.P(state) or restartComposer.P(actions)
		var onCardClick: Any? = restartComposer.A()
		if (inputsChanged || onCardClick === h0.i_2.a.a()) {
			// Only offers with a link react to clicks
			val offerClick: () -> Unit = {
				if (!state.link.isNullOrBlank()) {
					actions.onOfferClicked.invoke(state.link)
				}
			}
			onCardClick = offerClick
			restartComposer.r(onCardClick)
		}
		restartComposer.O()
		val cardContent: (h0.i_2, Int) -> Unit = { contentComposer: h0.i_2, contentChanged: Int ->
			if ((contentChanged and 0xb) == 2 && contentComposer.j()) {
				contentComposer.I()
			} else {
				if (h0.k_2.O()) {
					h0.k_2.Z(
						373972712, contentChanged, -1,
						"com.selridex.main.tabs.plan.wordline.dashboard.mvi.OfferCard.<anonymous> (PlanScreen.kt:310)",
					)
				}
				val modifierCompanion = s0.g_2.K
				val boxModifier = n0_2.n(modifierCompanion, 0.0f, 1, null)
				val offerState = state
				contentComposer.z(733328855)
				val alignment = s0.b_2.a
				val measurePolicy: h0_2 = u.e_2.h(alignment.o(), false, contentComposer, 0)
				contentComposer.z(-1323940314)
				val density: j2.d_2 = contentComposer.a(t0_2.e())
				val layoutDirection: q_2 = contentComposer.a(t0_2.k())
				val viewConfiguration: w3_2 = contentComposer.a(t0_2.p())
				val nodeCompanion = n1.f_2.I
				val nodeFactory = nodeCompanion.a()
				val nodeContent = x_2.a(boxModifier)
				if (contentComposer.l() !is h0.e_2) {
					h0.h_2.c()
				}
				contentComposer.E()
				if (contentComposer.g()) {
					contentComposer.x(nodeFactory)
				} else {
					contentComposer.q()
				}
				contentComposer.F()
				val updater = i2_2.a(contentComposer)
				i2_2.b(updater, measurePolicy, nodeCompanion.d())
				i2_2.b(updater, density, nodeCompanion.b())
				i2_2.b(updater, layoutDirection, nodeCompanion.c())
				i2_2.b(updater, viewConfiguration, nodeCompanion.f())
				contentComposer.d()
				nodeContent.invoke(n1_2.a(n1_2.b(contentComposer)), contentComposer, 0)
				contentComposer.z(2058660585)
				contentComposer.z(-2137368960)
				val boxScope: u.f_2 = u.g_2.a
				val imageUrl = offerState.imageUrl
				val imageDescription = offerState.title
				val contentScale = l1.f_2.a.a()
				// The image gets imageUrl, with the title as its description, so an offer with no
				// title also has no description here.
				w4.i_2.a(
					imageUrl, imageDescription, n0_2.n(modifierCompanion, 0.0f, 1, null), null, null, null, contentScale,
					0.0f, null, 0, contentComposer, 1573248, 952,
				)
				// z(-1455477990) opens a group around the title check, and the first O() after the
				// if closes it. A null or blank title skips the whole strip, leaving only the
				// image.
				contentComposer.z(-1455477990)
				if (!offerState.title.isNullOrBlank()) {
					val titleBoxModifier = q.g_2.d(
						boxScope.c(n0_2.o(n0_2.n(modifierCompanion, 0.0f, 1, null), j2.g_2.n(40f)), alignment.b()),
						Palette.overlay,
						null,
						2,
						null,
					)
					val titleAlignment = alignment.h()
					contentComposer.z(733328855)
					val titleMeasurePolicy: h0_2 = u.e_2.h(titleAlignment, false, contentComposer, 6)
					contentComposer.z(-1323940314)
					val titleDensity: j2.d_2 = contentComposer.a(t0_2.e())
					val titleLayoutDirection: q_2 = contentComposer.a(t0_2.k())
					val titleViewConfiguration: w3_2 = contentComposer.a(t0_2.p())
					val titleNodeFactory = nodeCompanion.a()
					val titleNodeContent = x_2.a(titleBoxModifier)
					if (contentComposer.l() !is h0.e_2) {
						h0.h_2.c()
					}
					contentComposer.E()
					if (contentComposer.g()) {
						contentComposer.x(titleNodeFactory)
					} else {
						contentComposer.q()
					}
					contentComposer.F()
					val titleUpdater = i2_2.a(contentComposer)
					i2_2.b(titleUpdater, titleMeasurePolicy, nodeCompanion.d())
					i2_2.b(titleUpdater, titleDensity, nodeCompanion.b())
					i2_2.b(titleUpdater, titleLayoutDirection, nodeCompanion.c())
					i2_2.b(titleUpdater, titleViewConfiguration, nodeCompanion.f())
					contentComposer.d()
					titleNodeContent.invoke(n1_2.a(n1_2.b(contentComposer)), contentComposer, 0)
					contentComposer.z(2058660585)
					contentComposer.z(-2137368960)
					val titleModifier = d0_2.m(modifierCompanion, j2.g_2.n(16f), 0.0f, 0.0f, 0.0f, 14, null)
					val titleText = offerState.title
					val themeStability = AppTheme.stability
					val titleColor = AppTheme.colors(contentComposer, themeStability).textOnImage
					val titleStyle: g0_2 = AppTheme.typography(contentComposer, themeStability).subtitle
					l2_2.c(
						titleText, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, r_2.a.b(), false, 1,
						null, titleStyle, contentComposer, 48, 3120, 22520,
					)
					contentComposer.O()
					contentComposer.O()
					contentComposer.s()
					contentComposer.O()
					contentComposer.O()
				}
				contentComposer.O()
				contentComposer.O()
				contentComposer.O()
				contentComposer.s()
				contentComposer.O()
				contentComposer.O()
				if (h0.k_2.O()) {
					h0.k_2.Y()
				}
			}
		}
		// onCardClick is cast back from the Any? slot; it is the lambda built or reused above, so
		// the click always sees the state and actions of the run that last rebuilt it.
		c0.i_2.b(
			onCardClick as () -> Unit, cardModifier, false, null, 0L, 0L, border, 0.0f, null,
			o0.c_2.b(restartComposer, 373972712, true, cardContent) as (h0.i_2, Int) -> Unit,
			restartComposer, 805306368, 444,
		)
		if (h0.k_2.O()) {
			h0.k_2.Y()
		}
	}
	// finalModifier is read after the body, so it holds s0.g_2.K when the default applied;
	// defaults is still passed on unchanged.
	val scopeUpdater: l1_2? = restartComposer.m()
	if (scopeUpdater != null) {
		val finalModifier = currentModifier
		scopeUpdater.a { nextComposer: h0.i_2, _: Int ->
			OfferCard(finalModifier, state, actions, nextComposer, changed or 1, defaults)
		}
	}
}

/**
 * Lays out the screen as a root box that holds a column (the top bar, then a scrolling column) and
 * the bottom banners; the loading overlay follows the box when state.isLoading is true.
 */
fun PlanScreen(
	state: PlanViewState,
	actions: PlanActions?,
	modifier: s0.g_2?,
	stationSelectorActions: StationSelectorActions?,
	features: PlanFeatures?,
	composer: h0.i_2,
	changed: Int,
	defaults: Int,
) {
	// Unlike the other functions here there is no skip test: every call runs the whole body,
	// whatever changed holds.
	val restartComposer = composer.i(88689079)
	val currentActions: PlanActions
	var dirty: Int
	// Defaults bit 2 builds a fresh PlanActions() and clears actions' slot (0x70) from dirty. With
	// the bit clear, actions must not be null, because !! throws for null. Bit 4 swaps in
	// s0.g_2.K, bit 8 a fresh StationSelectorActions() with slot 0x1c00 cleared, and bit 0x10
	// forces features to null; state has no default bit.
	if ((defaults and 2) != 0) {
		currentActions = PlanActions()
		dirty = changed and 0x70.inv()
	} else {
		currentActions = actions!!
		dirty = changed
	}
	val currentModifier: s0.g_2?
	if ((defaults and 4) != 0) {
		currentModifier = s0.g_2.K
	} else {
		currentModifier = modifier
	}
	val currentSelectorActions: StationSelectorActions?
	if ((defaults and 8) != 0) {
		currentSelectorActions = StationSelectorActions()
		dirty = dirty and 0x1c00.inv()
	} else {
		currentSelectorActions = stationSelectorActions
	}
	val currentFeatures: PlanFeatures?
	if ((defaults and 0x10) != 0) {
		currentFeatures = null
	} else {
		currentFeatures = features
	}
	if (h0.k_2.O()) {
		h0.k_2.Z(
			88689079, dirty, -1,
			"com.selridex.main.tabs.plan.wordline.dashboard.mvi.PlanScreen (PlanScreen.kt:89)",
		)
	}
	val screenDensity: j2.d_2 = restartComposer.a(t0_2.e())
	// The height state is created with 0 and stored with r() only when the slot read by A() equals
	// composerCompanion.a(). Later runs read back the same object, so the measured banner height
	// outlives re-runs of PlanScreen.
	restartComposer.z(-492369756)
	var rememberedState: Any? = restartComposer.A()
	val composerCompanion = h0.i_2.a
	if (rememberedState === composerCompanion.a()) {
		rememberedState = v1_2.g(j2.g_2.k(j2.g_2.n(0f)), null, 2, null)
		restartComposer.r(rememberedState)
	}
	restartComposer.O()
	// Height of the bottom banners, reserved at the end of the scrolling content
	val bottomHeightState = rememberedState as s0_2<j2.g_2>
	val rootModifier = n0_2.l(currentModifier, 0.0f, 1, null)
	restartComposer.z(733328855)
	val alignment = s0.b_2.a
	val rootMeasurePolicy: h0_2 = u.e_2.h(alignment.o(), false, restartComposer, 0)
	restartComposer.z(-1323940314)
	val rootDensity: j2.d_2 = restartComposer.a(t0_2.e())
	val rootLayoutDirection: q_2 = restartComposer.a(t0_2.k())
	val rootViewConfiguration: w3_2 = restartComposer.a(t0_2.p())
	val nodeCompanion = n1.f_2.I
	val rootNodeFactory = nodeCompanion.a()
	val rootNodeContent = x_2.a(rootModifier)
	if (restartComposer.l() !is h0.e_2) {
		h0.h_2.c()
	}
	restartComposer.E()
	if (restartComposer.g()) {
		restartComposer.x(rootNodeFactory)
	} else {
		restartComposer.q()
	}
	restartComposer.F()
	val rootUpdater = i2_2.a(restartComposer)
	i2_2.b(rootUpdater, rootMeasurePolicy, nodeCompanion.d())
	i2_2.b(rootUpdater, rootDensity, nodeCompanion.b())
	i2_2.b(rootUpdater, rootLayoutDirection, nodeCompanion.c())
	i2_2.b(rootUpdater, rootViewConfiguration, nodeCompanion.f())
	restartComposer.d()
	rootNodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
	restartComposer.z(2058660585)
	restartComposer.z(-2137368960)
	val boxScope: u.f_2 = u.g_2.a
	restartComposer.z(-483455358)
	val modifierCompanion = s0.g_2.K
	val arrangement = u.c_2.a
	val topColumnMeasurePolicy: h0_2 = u.k_2.a(arrangement.f(), alignment.k(), restartComposer, 0)
	restartComposer.z(-1323940314)
	val topColumnDensity: j2.d_2 = restartComposer.a(t0_2.e())
	val topColumnLayoutDirection: q_2 = restartComposer.a(t0_2.k())
	val topColumnViewConfiguration: w3_2 = restartComposer.a(t0_2.p())
	val topColumnNodeFactory = nodeCompanion.a()
	val topColumnNodeContent = x_2.a(modifierCompanion)
	if (restartComposer.l() !is h0.e_2) {
		h0.h_2.c()
	}
	restartComposer.E()
	if (restartComposer.g()) {
		restartComposer.x(topColumnNodeFactory)
	} else {
		restartComposer.q()
	}
	restartComposer.F()
	val topColumnUpdater = i2_2.a(restartComposer)
	i2_2.b(topColumnUpdater, topColumnMeasurePolicy, nodeCompanion.d())
	i2_2.b(topColumnUpdater, topColumnDensity, nodeCompanion.b())
	i2_2.b(topColumnUpdater, topColumnLayoutDirection, nodeCompanion.c())
	i2_2.b(topColumnUpdater, topColumnViewConfiguration, nodeCompanion.f())
	restartComposer.d()
	topColumnNodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
	restartComposer.z(2058660585)
	restartComposer.z(-1163856341)
	val columnScope: l_2 = m_2.a
	// Only onAccountClicked and state.badgeCount are passed on; defaults 2 makes LogoAccountTopBar
	// use its own modifier default, so the null passed here is replaced.
	LogoAccountTopBar(currentActions.onAccountClicked, null, state.badgeCount, restartComposer, 0, 2)
	val fillModifier = n0_2.l(modifierCompanion, 0.0f, 1, null)
	val themeStability = AppTheme.stability
	val scrollModifier = g1_2.d(
		q.g_2.d(fillModifier, AppTheme.colors(restartComposer, themeStability).background, null, 2, null),
		g1_2.a(0, restartComposer, 0, 1),
		false,
		null,
		false,
		14,
		null,
	)
	restartComposer.z(-483455358)
	val scrollColumnMeasurePolicy: h0_2 = u.k_2.a(arrangement.f(), alignment.k(), restartComposer, 0)
	restartComposer.z(-1323940314)
	val scrollColumnDensity: j2.d_2 = restartComposer.a(t0_2.e())
	val scrollColumnLayoutDirection: q_2 = restartComposer.a(t0_2.k())
	val scrollColumnViewConfiguration: w3_2 = restartComposer.a(t0_2.p())
	val scrollColumnNodeFactory = nodeCompanion.a()
	val scrollColumnNodeContent = x_2.a(scrollModifier)
	if (restartComposer.l() !is h0.e_2) {
		h0.h_2.c()
	}
	restartComposer.E()
	if (restartComposer.g()) {
		restartComposer.x(scrollColumnNodeFactory)
	} else {
		restartComposer.q()
	}
	restartComposer.F()
	val scrollColumnUpdater = i2_2.a(restartComposer)
	i2_2.b(scrollColumnUpdater, scrollColumnMeasurePolicy, nodeCompanion.d())
	i2_2.b(scrollColumnUpdater, scrollColumnDensity, nodeCompanion.b())
	i2_2.b(scrollColumnUpdater, scrollColumnLayoutDirection, nodeCompanion.c())
	i2_2.b(scrollColumnUpdater, scrollColumnViewConfiguration, nodeCompanion.f())
	restartComposer.d()
	scrollColumnNodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
	restartComposer.z(2058660585)
	restartComposer.z(-1163856341)
	// The stations column uses the theme's surface color and horizontal spacing, and holds the
	// header, the selector and the journey options.
	val stationsModifier = d0_2.k(
		q.g_2.d(
			n0_2.n(modifierCompanion, 0.0f, 1, null),
			AppTheme.colors(restartComposer, themeStability).surface,
			null,
			2,
			null,
		),
		AppTheme.spacing(restartComposer, themeStability).horizontal,
		0.0f,
		2,
		null,
	)
	restartComposer.z(-483455358)
	val stationsMeasurePolicy: h0_2 = u.k_2.a(arrangement.f(), alignment.k(), restartComposer, 0)
	restartComposer.z(-1323940314)
	val stationsDensity: j2.d_2 = restartComposer.a(t0_2.e())
	val stationsLayoutDirection: q_2 = restartComposer.a(t0_2.k())
	val stationsViewConfiguration: w3_2 = restartComposer.a(t0_2.p())
	val stationsNodeFactory = nodeCompanion.a()
	val stationsNodeContent = x_2.a(stationsModifier)
	if (restartComposer.l() !is h0.e_2) {
		h0.h_2.c()
	}
	restartComposer.E()
	if (restartComposer.g()) {
		restartComposer.x(stationsNodeFactory)
	} else {
		restartComposer.q()
	}
	restartComposer.F()
	val stationsUpdater = i2_2.a(restartComposer)
	i2_2.b(stationsUpdater, stationsMeasurePolicy, nodeCompanion.d())
	i2_2.b(stationsUpdater, stationsDensity, nodeCompanion.b())
	i2_2.b(stationsUpdater, stationsLayoutDirection, nodeCompanion.c())
	i2_2.b(stationsUpdater, stationsViewConfiguration, nodeCompanion.f())
	restartComposer.d()
	stationsNodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
	restartComposer.z(2058660585)
	restartComposer.z(-1163856341)
	JourneyStationsHeader(q1.f_2.c(com.firsthulltrains.R.string.where_are_you_going, restartComposer, 0), restartComposer, 0)
	// (dirty shr 3 and 0x380) moves stationSelectorActions' slot from bits 10-12 (0x1c00) to bits
	// 7-9, its third-argument slot in StationSelector. When the default was taken that slot was
	// cleared above, so 0 is sent; 0x30 fills the modifier slot.
	StationSelector(
		state.journeyStations,
		d0_2.m(modifierCompanion, 0.0f, j2.g_2.n(8f), 0.0f, 0.0f, 13, null),
		currentSelectorActions,
		restartComposer,
		(dirty shr 3 and 0x380) or 0x30,
		0,
	)
	// The same 12 gap is placed before and after JourneyOptions.
	val sectionSpacing = 12f
	q0_2.a(n0_2.o(modifierCompanion, j2.g_2.n(sectionSpacing)), restartComposer, 6)
	val optionsModifier = columnScope.c(modifierCompanion, alignment.g())
	// currentFeatures may be null here, either from defaults bit 0x10 or from the caller.
	JourneyOptions(state.journeyOptions, optionsModifier, currentActions.onJourneyOptionsClicked, currentFeatures, restartComposer, 4104, 0)
	q0_2.a(n0_2.o(modifierCompanion, j2.g_2.n(sectionSpacing)), restartComposer, 6)
	restartComposer.O()
	restartComposer.O()
	restartComposer.s()
	restartComposer.O()
	restartComposer.O()
	// This box holds both the surface-colored strip and the search button, so the strip's 24
	// covers half of the button's 48.
	val buttonBoxModifier = n0_2.n(modifierCompanion, 0.0f, 1, null)
	restartComposer.z(733328855)
	val buttonBoxMeasurePolicy: h0_2 = u.e_2.h(alignment.o(), false, restartComposer, 0)
	restartComposer.z(-1323940314)
	val buttonBoxDensity: j2.d_2 = restartComposer.a(t0_2.e())
	val buttonBoxLayoutDirection: q_2 = restartComposer.a(t0_2.k())
	val buttonBoxViewConfiguration: w3_2 = restartComposer.a(t0_2.p())
	val buttonBoxNodeFactory = nodeCompanion.a()
	val buttonBoxNodeContent = x_2.a(buttonBoxModifier)
	if (restartComposer.l() !is h0.e_2) {
		h0.h_2.c()
	}
	restartComposer.E()
	if (restartComposer.g()) {
		restartComposer.x(buttonBoxNodeFactory)
	} else {
		restartComposer.q()
	}
	restartComposer.F()
	val buttonBoxUpdater = i2_2.a(restartComposer)
	i2_2.b(buttonBoxUpdater, buttonBoxMeasurePolicy, nodeCompanion.d())
	i2_2.b(buttonBoxUpdater, buttonBoxDensity, nodeCompanion.b())
	i2_2.b(buttonBoxUpdater, buttonBoxLayoutDirection, nodeCompanion.c())
	i2_2.b(buttonBoxUpdater, buttonBoxViewConfiguration, nodeCompanion.f())
	restartComposer.d()
	buttonBoxNodeContent.invoke(n1_2.a(n1_2.b(restartComposer)), restartComposer, 0)
	restartComposer.z(2058660585)
	restartComposer.z(-2137368960)
	// Upper half of the button sits on the stations' background
	u.e_2.a(
		n0_2.o(
			n0_2.n(q.g_2.d(modifierCompanion, AppTheme.colors(restartComposer, themeStability).surface, null, 2, null), 0.0f, 1, null),
			j2.g_2.n(24f),
		),
		restartComposer,
		0,
	)
	// The button state is DISABLED whenever state.isSearchEnabled is false and DEFAULT otherwise;
	// onSearchClicked is passed in both cases.
	PrimaryButton(
		q1.f_2.c(com.firsthulltrains.R.string.tickets_search_button_text, restartComposer, 0),
		d0_2.m(
			n0_2.o(n0_2.n(modifierCompanion, 0.0f, 1, null), j2.g_2.n(48f)),
			AppTheme.spacing(restartComposer, themeStability).horizontal,
			0.0f,
			AppTheme.spacing(restartComposer, themeStability).horizontal,
			0.0f,
			10,
			null,
		),
		if (state.isSearchEnabled) ButtonState.DEFAULT else ButtonState.DISABLED,
		currentActions.onSearchClicked,
		restartComposer,
		0,
		0,
	)
	restartComposer.O()
	restartComposer.O()
	restartComposer.s()
	restartComposer.O()
	restartComposer.O()
	// The recent-search row and its 16 gap appear only for a non-empty state.recentSearches. Items
	// use the theme's horizontal spacing as content padding and a gap of 8 between them.
	restartComposer.z(1089153311)
	if (!state.recentSearches.isEmpty()) {
		q0_2.a(n0_2.o(modifierCompanion, j2.g_2.n(16f)), restartComposer, 6)
		val contentPadding: u.f0_2 = d0_2.c(AppTheme.spacing(restartComposer, themeStability).horizontal, 0.0f, 2, null)
		val horizontalArrangement = arrangement.m(j2.g_2.n(8f))
		val recentActions = currentActions
		val recentSearchesContent: (b0_2) -> Unit = { lazyRowScope: b0_2 ->
			val searches: List<RecentTicketSearch> = state.recentSearches
			val rowActions = recentActions
			val contentType: (RecentTicketSearch) -> Any? = { null }
			val itemContent: (v.g_2, Int, h0.i_2, Int) -> Unit =
				{ itemScope: v.g_2, index: Int, itemComposer: h0.i_2, itemChanged: Int ->
					var itemDirty: Int
					if ((itemChanged and 0xe) == 0) {
						itemDirty = (if (itemComposer.P(itemScope)) 4 else 2) or itemChanged
					} else {
						itemDirty = itemChanged
					}
					if ((itemChanged and 0x70) == 0) {
						itemDirty = itemDirty or (if (itemComposer.e(index)) 32 else 16)
					}
					if ((itemDirty and 0x2db) == 146 && itemComposer.j()) {
						itemComposer.I()
					} else {
						if (h0.k_2.O()) {
							h0.k_2.Z(
								-632812321, itemDirty, -1,
								"androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)",
							)
						}
						// searches is the list captured when the row content was built, and
						// lazyRowScope.c is given searches.size, so index runs from 0 to size
						// minus 1. Each chip click hands that RecentTicketSearch to
						// onRecentSearchClicked, and contentType is null for every item.
						val search = searches[index]
						RecentSearchChip(search, null, { rowActions.onRecentSearchClicked.invoke(search) }, itemComposer, 8, 2)
						if (h0.k_2.O()) {
							h0.k_2.Y()
						}
					}
				}
			lazyRowScope.c(
				searches.size,
				null,
				{ index: Int -> contentType(searches[index]) },
				o0.c_2.c(-632812321, true, itemContent) as (v.g_2, Int, h0.i_2, Int) -> Unit,
			)
		}
		v.f_2.b(
			null, null, contentPadding, false, horizontalArrangement, null, null, false, recentSearchesContent,
			restartComposer, 24576, 235,
		)
	}
	restartComposer.O()
	restartComposer.z(1089153972)
	// The 24 gap before the cards depends only on state: it is added when either journeyCard or
	// offer is non-null.
	if (state.journeyCard != null || state.offer != null) {
		q0_2.a(n0_2.o(modifierCompanion, j2.g_2.n(24f)), restartComposer, 6)
	}
	restartComposer.O()
	restartComposer.z(1089154124)
	// The journey card is hidden only when features is non-null and hideJourneyCard is true; null
	// features shows it. Its five callbacks all come from currentActions.
	if (state.journeyCard != null && !(currentFeatures != null && currentFeatures.hideJourneyCard)) {
		JourneyCard(
			state.journeyCard,
			currentActions.onJourneyCardClicked,
			currentActions.onJourneyCardTicketClicked,
			currentActions.onJourneyCardDetailsClicked,
			currentActions.onJourneyCardShareClicked,
			currentActions.onJourneyCardDismissed,
			restartComposer,
			8,
		)
		q0_2.a(n0_2.o(modifierCompanion, j2.g_2.n(24f)), restartComposer, 6)
	}
	restartComposer.O()
	restartComposer.z(1089154816)
	if (state.offer != null) {
		// dirty shl 3 and 0x380 moves PlanScreen's actions slot (0x70) to OfferCard's third slot;
		// when PlanActions was defaulted that slot was cleared, so 0 goes. defaults 1 makes
		// OfferCard use its own modifier for the null passed.
		OfferCard(null, state.offer, currentActions, restartComposer, dirty shl 3 and 0x380, 1)
		q0_2.a(n0_2.o(modifierCompanion, j2.g_2.n(32f)), restartComposer, 6)
	}
	restartComposer.O()
	// The last spacer is the stored banner height plus the theme's large spacing. On the first run
	// it is just the large spacing; if large were 16 and the stored height 120, it would be 136.
	q0_2.a(
		n0_2.o(
			modifierCompanion,
			j2.g_2.n(getBottomContentHeight(bottomHeightState) + AppTheme.spacing(restartComposer, themeStability).large),
		),
		restartComposer,
		0,
	)
	// The first run closes the scrolling column and the second the top column, in reverse order of
	// opening.
	restartComposer.O()
	restartComposer.O()
	restartComposer.s()
	restartComposer.O()
	restartComposer.O()
	restartComposer.O()
	restartComposer.O()
	restartComposer.s()
	restartComposer.O()
	restartComposer.O()
	restartComposer.z(712319013)
	// Banners are drawn only for a non-null list, inside the root box after the column, placed
	// with alignment.b() and the theme's medium spacing; an empty list is still passed to
	// BottomBanners.
	if (state.bottomBanners != null) {
		val banners: List<BannerItem> = state.bottomBanners
		val bannersModifier = boxScope.c(
			d0_2.m(
				n0_2.n(modifierCompanion, 0.0f, 1, null),
				0.0f,
				0.0f,
				0.0f,
				AppTheme.spacing(restartComposer, themeStability).medium,
				7,
				null,
			),
			alignment.b(),
		)
		// The positioning lambda is cached like OfferCard's click lambda, keyed on screenDensity
		// and the height state; the non-short-circuit or runs both P calls. A reused lambda keeps
		// the screenDensity captured when it was built.
		restartComposer.z(511388516)
		val densityChanged = restartComposer.P(screenDensity)
		val heightState = bottomHeightState
		val inputsChanged = densityChanged or restartComposer.P(heightState)
		var onPositioned: Any? = restartComposer.A()
		if (inputsChanged || onPositioned === composerCompanion.a()) {
			// Keeps the largest height the banners have been measured at
			val positionedAction: (l1.r_2) -> Unit = { coordinates: l1.r_2 ->
				val measuredHeight = screenDensity.w(o_2.f(coordinates.a()))
				setBottomContentHeight(
					heightState,
					if (j2.g_2.m(measuredHeight, getBottomContentHeight(heightState)) <= 0) {
						getBottomContentHeight(heightState)
					} else {
						measuredHeight
					},
				)
			}
			onPositioned = positionedAction
			restartComposer.r(onPositioned)
		}
		restartComposer.O()
		// onPositioned is cast back from Any? and attached to bannersModifier through l1.q0_2.a;
		// banner clicks go to onBannerClicked.
		BottomBanners(
			banners,
			l1.q0_2.a(bannersModifier, onPositioned as (l1.r_2) -> Unit),
			currentActions.onBannerClicked,
			null,
			restartComposer,
			8,
			8,
		)
	}
	// The first O() closes the z(712319013) group around the banners check; the rest close the
	// root box.
	restartComposer.O()
	restartComposer.O()
	restartComposer.O()
	restartComposer.s()
	restartComposer.O()
	restartComposer.O()
	// The overlay comes after the root box has been closed, so it is emitted next to the box
	// rather than inside it.
	if (state.isLoading) {
		LoadingOverlay(restartComposer, 0)
	}
	if (h0.k_2.O()) {
		h0.k_2.Y()
	}
	// The lambda captures the resolved actions, modifier, selector actions and features but passes
	// defaults unchanged. Any defaulted ones are therefore rebuilt on the re-run, for example a
	// new PlanActions() and a new StationSelectorActions().
	val scopeUpdater: l1_2? = restartComposer.m()
	if (scopeUpdater != null) {
		val finalActions = currentActions
		val finalModifier = currentModifier
		val finalSelectorActions = currentSelectorActions
		val finalFeatures = currentFeatures
		scopeUpdater.a { nextComposer: h0.i_2, _: Int ->
			PlanScreen(
				state,
				finalActions,
				finalModifier,
				finalSelectorActions,
				finalFeatures,
				nextComposer,
				changed or 1,
				defaults,
			)
		}
	}
}

/**
 * Reads the stored value and returns it as a Float through s(); the final spacer and the
 * positioning lambda both read the height through this.
 */
private fun getBottomContentHeight(heightState: s0_2<j2.g_2>): Float {
	return heightState.value.s()
}

/**
 * Wraps height with j2.g_2.k and replaces the stored value; its only caller here is the banners'
 * positioning lambda.
 */
private fun setBottomContentHeight(heightState: s0_2<j2.g_2>, height: Float) {
	heightState.value = j2.g_2.k(height)
}
