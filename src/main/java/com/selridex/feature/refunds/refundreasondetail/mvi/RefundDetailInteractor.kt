package com.selridex.feature.refunds.refundreasondetail.mvi

import postsales.PostSalesRepository
import providers.ResourceProvider
import refundflow.RefundRequest

/** The reason screen's presenter as RefundDetailProviderFactory hands it to the module. */
class RefundDetailInteractor(repository: PostSalesRepository, refundRequest: RefundRequest, resources: ResourceProvider) :
    RefundReasonDetailPresenter(repository, refundRequest, resources)
