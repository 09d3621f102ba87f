package com.selridex.myaccount

import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty

/**
 * One railcard of the railcard list (its "id", "garvoria" extras) in the railcard pager.
 */
class MyGarvoRiaViewActivity : MyGarvoRiaViewsActivty()
