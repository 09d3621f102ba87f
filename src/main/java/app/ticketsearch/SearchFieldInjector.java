/*
 * Static setters that assign collaborators into fields of a TicketSearchFragment. Setter and
 * parameter names do not match the fields they write. setStateHandler fills flavourProvider,
 * setMapper fills parentController, setNavigator stores a SeasonTicketsView as presenter,
 * setAnalytics fills recentTicketSearchesAdapter, setPreferences fills remoteConfigProvider and
 * setClock fills resourceProvider.
 */
package app.ticketsearch;

import flavour.FlavourProvider;
import providers.ResourceProvider;
import providers.RemoteConfigProvider;

import recentsearches.TicketSearchAdapter;

import controllers.ParentController;

public final class SearchFieldInjector {
    public static void setStateHandler(TicketSearchFragment $this$setStateHandler, FlavourProvider stateHandler) {
        $this$setStateHandler.flavourProvider = stateHandler;
    }

    public static void setMapper(TicketSearchFragment $this$setMapper, ParentController mapper) {
        $this$setMapper.parentController = mapper;
    }

    public static void setNavigator(TicketSearchFragment $this$setNavigator, SeasonTicketsView navigator) {
        $this$setNavigator.presenter = navigator;
    }

    public static void setAnalytics(TicketSearchFragment $this$setAnalytics, TicketSearchAdapter analytics) {
        $this$setAnalytics.recentTicketSearchesAdapter = analytics;
    }

    public static void setPreferences(TicketSearchFragment $this$setPreferences, RemoteConfigProvider preferences) {
        $this$setPreferences.remoteConfigProvider = preferences;
    }

    public static void setClock(TicketSearchFragment $this$setClock, ResourceProvider clock) {
        $this$setClock.resourceProvider = clock;
    }
}
