package com.selridex.myaccount;

import communication.CommunicationPreferencesFragment;
import login.LoginFragment;
import nectar.NectarFragment;

/**
 * Injects the My Account container and the account screens it shows.
 */
public interface MyAccountComponent {

    void inject(MyAccountContainerActivity activity);

    void inject(LoginFragment fragment);

    void inject(NectarFragment fragment);

    void inject(CommunicationPreferencesFragment fragment);

    void inject(registration.RegistrationFragment fragment);

    void inject(app.directory.DirectoryFragment fragment);
}
