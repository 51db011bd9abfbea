package com.zaltabex.module_host.model

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2

/** The mine tab's model, shared through the main screen. */
class MineModel : BaseViewModel2()
