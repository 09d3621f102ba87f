/*
 * Member-injection helpers that assign a FlavourProvider and a PostSalesRepository straight to
 * RefundsActivity fields. Each static method sets one field and does nothing else.
 */
package app.refunds.wiring;

import flavour.FlavourProvider;

import com.selridex.feature.refunds.parent.RefundsActivity;

import postsales.PostSalesRepository;

public final class RefundsActivityInjector {
  public RefundsActivityInjector() {
  }

  public static void injectService(RefundsActivity refundsActivity, FlavourProvider service) {
    refundsActivity.flavourProvider = service;
  }

  public static void injectPaymentService(RefundsActivity refundsActivity,
      PostSalesRepository paymentService) {
    refundsActivity.postSalesRepository = paymentService;
  }
}
