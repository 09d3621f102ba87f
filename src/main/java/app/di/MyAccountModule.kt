/*
 * Dagger module that supplies empty sets of TicketCallback and RefreshCallback and builds the
 * customer API from the injected Retrofit.Builder.
 */
package app.di

import app.account.RefreshCallback
import app.account.TicketCallback
import app.account2.CustomerApi as MyAccountApi
import dagger.Provides
import retrofit2.Retrofit

class MyAccountModule {

    @Provides
    fun getRequestInterceptors(): Set<@JvmSuppressWildcards TicketCallback> = setOf()

    @Provides
    fun getResponseInterceptors(): Set<@JvmSuppressWildcards RefreshCallback> = setOf()


    @Provides
    fun createMyAccountApi(builder: Retrofit.Builder): MyAccountApi = builder.build().create(
        MyAccountApi::class.java
    )

}
